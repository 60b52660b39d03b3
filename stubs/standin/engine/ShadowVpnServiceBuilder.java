// Stand-in for the system side of VpnService.Builder.establish() (the tun interface the VPN service
// gets from the platform): a Robolectric shadow that hands out a descriptor of a fresh temp file,
// since no tun device exists on this machine. Everything else of the Builder runs as it is.
package standin.engine;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** How many tun descriptors were handed out (for the tests). */
    public static volatile int established;

    @Implementation
    protected ParcelFileDescriptor establish() {
        try {
            File tun = File.createTempFile("incy-tun", ".dev");
            tun.deleteOnExit();
            established++;
            return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            return null;
        }
    }
}
