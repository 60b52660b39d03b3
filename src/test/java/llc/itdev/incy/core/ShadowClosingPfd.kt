package llc.itdev.incy.core

import android.os.ParcelFileDescriptor
import java.io.RandomAccessFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowParcelFileDescriptor
import standin.engine.ShadowTunPfd

/**
 * Closing a ParcelFileDescriptor on the host JVM: Robolectric's own close goes through libcore's
 * IoBridge, whose descriptor interceptor needs java.io opened to it (JDK 17 module rules). This closes
 * the file the shadow opened instead, so the ping services can read and close the config descriptor
 * they are handed. Everything else stays ShadowTunPfd / ShadowParcelFileDescriptor.
 */
@Implements(ParcelFileDescriptor::class)
class ShadowClosingPfd : ShadowTunPfd() {
    @Implementation
    override fun close() {
        val fileField = ShadowParcelFileDescriptor::class.java.getDeclaredField("file").apply { isAccessible = true }
        val closedField = ShadowParcelFileDescriptor::class.java.getDeclaredField("closed").apply { isAccessible = true }
        if (closedField.getBoolean(this)) return
        closedField.setBoolean(this, true)
        (fileField.get(this) as RandomAccessFile?)?.close()
    }
}
