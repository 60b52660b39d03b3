// Stand-in for the tun2socks library libhev-socks5-tunnel behind hev.htproxy.TProxyService: a
// Robolectric shadow keeping its started/stopped state and counters in EngineState.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "hev.htproxy.TProxyService", isInAndroidSdk = false)
public class ShadowTProxyService {
    @Implementation
    protected static boolean TProxyStartService(String config, int tunFd) {
        EngineState.tun2socksRunning = true;
        EngineState.tun2socksConfig = config;
        return true;
    }

    @Implementation
    protected static boolean TProxyStopService() {
        boolean was = EngineState.tun2socksRunning;
        EngineState.tun2socksRunning = false;
        return was;
    }

    @Implementation
    protected static boolean TProxyIsRunning() {
        return EngineState.tun2socksRunning;
    }

    /** tx packets, tx bytes, rx packets, rx bytes. */
    @Implementation
    protected static long[] TProxyGetStats() {
        synchronized (EngineState.class) {
            return new long[] {0L, EngineState.uplink, 0L, EngineState.downlink};
        }
    }
}
