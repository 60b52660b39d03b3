// Stand-in for libsigsys_handler (the SIGSYS handler the app installs below Android 12): a Robolectric
// shadow of llc.itdev.incy.core.SigsysHandler's native install, which only records that it ran.
package standin.engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "llc.itdev.incy.core.SigsysHandler", isInAndroidSdk = false)
public class ShadowSigsysHandler {
    public static volatile boolean installed;

    @Implementation
    protected void nativeInstall() {
        installed = true;
    }
}
