/*
 * Records the active proxy config and builds a SOCKS Proxy for it.
 */
package app.telrovik;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyController {
    public static final ProxyController INSTANCE = new ProxyController();
    public static final SocksAuthenticator AUTHENTICATOR = new SocksAuthenticator();
    public static volatile ProxyConfig activeConfig = null;

    public final synchronized Proxy createProxy(ProxyConfig proxyConfig) {

        // Set before the authenticator is installed, so any credential request already sees the
        // new config; synchronized orders concurrent calls, though the static field and the
        // default authenticator are shared by the whole process.
        activeConfig = proxyConfig;
        // The default authenticator supplies the SOCKS5 credentials of the active config.
        Authenticator.setDefault(AUTHENTICATOR);
        Proxy socksProxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(proxyConfig.host, proxyConfig.port));
        return socksProxy;
    }
}
