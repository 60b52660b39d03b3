package standin.engine;

import android.os.ParcelFileDescriptor;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Stand-in for ParcelFileDescriptor.detachFd() on the host JVM, where libcore's raw descriptor access
 * does not exist: the tun stand-in's descriptor is handed over as a fresh number (the engine stand-in
 * only records it). Everything else stays Robolectric's ShadowParcelFileDescriptor.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowTunPfd extends ShadowParcelFileDescriptor {
    private static final AtomicInteger nextFd = new AtomicInteger(1000);

    @Implementation
    protected int detachFd() {
        return nextFd.incrementAndGet();
    }
}
