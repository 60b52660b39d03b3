package app.scanner

import android.content.Context
import app.motion2.ServiceFactory
import com.google.mlkit.vision.barcode.BarcodeScanner

/**
 * The QR code scanner the TV pairing view model holds (a Koin singleton). The ML Kit client is
 * created on first use: ServiceFactory kind 21 builds it for the QR code format only.
 * TelroVikViewModel closes it when the view model is cleared.
 */
class QrCodeScanner(private val context: Context) {
    @Suppress("UNCHECKED_CAST")
    val scanner: Lazy<BarcodeScanner> = lazy(ServiceFactory(21) as () -> BarcodeScanner)
}
