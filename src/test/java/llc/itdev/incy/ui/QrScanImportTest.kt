package llc.itdev.incy.ui

import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import app.animation.ExportUtils
import app.config.ui.onQrScanned
import app.settings.ScanResultHandler
import app.subscription.TelroVikViewModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J19: the QR scanner from the home screen; a scanned share link is imported and stored. */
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
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_servers))
        // A frame holding the link's QR code, read by the scanner (ML Kit's stand-in) as a camera
        // frame is; the codes go the scanner's result path: ScanResultHandler kind 5 takes the first
        // supported link and hands it to the QR overlay's onResult (onQrScanned).
        val link = "vless://0b5b3a7e-3c2f-4a4e-9a55-0d3f1f2b6c12@scan.example.org:443?security=tls&type=tcp#Scanned"
        val frame = ExportUtils.createQrBitmap(640, link)!!
        val codes = BarcodeScanning.getClient().process(InputImage.fromBitmap(frame, 0)).result
        val telroVik = window.activity.getViewModel<TelroVikViewModel>()
        ScanResultHandler({ scanned: Any? -> telroVik.onQrScanned(scanned as String, telroVik) }, mutableStateOf<String?>(null), 5)
            .invoke(codes)
        window.awaitText(text(R.string.import_confirm))
        window.tap(text(R.string.import_confirm))
        val stored = onWorker { window.entry.servers.serverState.first { it.isNotEmpty() } }.single()
        assertEquals("scan.example.org", stored.address)
        assertEquals("Scanned", stored.name)
    }
}
