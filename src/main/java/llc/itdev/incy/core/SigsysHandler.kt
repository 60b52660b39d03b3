/*
 * Loads the sigsys_handler native library when the object is first used, and runs its install
 * routine only below API 31.
 */
package llc.itdev.incy.core

import android.os.Build

object SigsysHandler {

    init {
        System.loadLibrary("sigsys_handler")
    }

    fun installOnLegacy() {
        // Only installed below Android 12 (API 31)
        if (Build.VERSION.SDK_INT < 31) {
            nativeInstall()
        }
    }

    @JvmName("nativeInstall")
    private external fun nativeInstall()
}
