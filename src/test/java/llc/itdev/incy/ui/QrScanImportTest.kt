/*
 * Walks the app from a start past the onboarding through the servers tab's add sheet to the QR
 * scanner, shows the camera a generated QR code of a server link, confirms the import and checks
 * the server that was stored. The setup lambda marks the app as launched before, so the start
 * skips the onboarding.
 */
package llc.itdev.incy.ui

import android.Manifest
import androidx.datastore.preferences.core.edit
import app.animation.ExportUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The add sheet's QR button opens the scanner (CameraPermissionPanel, whose BarcodeScanTask
 * sets the app's BarcodeAnalyzer on the camera's analysis); the camera sees a share link's QR code,
 * the link is imported and stored.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class QrScanImportTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun aScannedLinkIsImportedAndStored() {
        // The camera permission is granted before the window opens, so the scanner can reach the
        // camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.tap(text(R.string.add_server))
        // Picks the add sheet's QR button by its place in the input row.
        tapInputRowButton(window, 2)
        val link = "vless://0b5b3a7e-3c2f-4a4e-9a55-0d3f1f2b6c12@scan.example.org:443?security=tls&type=tcp#Scanned"
        // A 640-pixel QR bitmap of the link is the camera's frame; the non-null assertion fails
        // the test if no bitmap could be made.
        window.camera(ExportUtils.createQrBitmap(640, link)!!)
        window.awaitText(text(R.string.import_confirm))
        window.tap(text(R.string.import_confirm))
        // Waits on a worker until the server list is non-empty; single() then also fails if the
        // import stored more than one server.
        val stored = onWorker { window.entry.servers.serverState.first { it.isNotEmpty() } }.single()
        // The address comes from the link's host part and the name from its fragment after the
        // hash.
        assertEquals("scan.example.org", stored.address)
        assertEquals("Scanned", stored.name)
    }
}
