package app.launch

import androidx.activity.result.ActivityResultLauncher

/**
 * The add sheet's QR button (kind 14): asks for the camera permission through [permissionLauncher],
 * whose result opens the scanner ([scannerLauncher] is kept for that callback's owner).
 */
class LauncherAction(
    @Suppress("unused") private val kind: Int,
    private val permissionLauncher: ActivityResultLauncher<*>,
    @Suppress("unused") private val scannerLauncher: ActivityResultLauncher<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (permissionLauncher as ActivityResultLauncher<String>).launch(android.Manifest.permission.CAMERA)
    }
}
