package app.animation

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import app.settings.ScanResultHandler
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Hands each camera frame to the barcode [scanner] until a code is read: the first code's raw
 * text goes to [onResult] once and [scanState] turns true, after which frames are dropped.
 */
class BarcodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val onResult: (String) -> Unit,
    private val scanState: MutableState<Boolean>,
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        if (scanState.value) {
            image.close()
            return
        }
        val input = InputImage.fromBitmap(image.toBitmap(), image.imageInfo.rotationDegrees)
        scanner.process(input).addOnCompleteListener({ it.run() }) { task ->
            try {
                val raw = if (task.isSuccessful) task.result.firstNotNullOfOrNull { it.rawValue } else null
                // ScanResultHandler kind 2 is the one-shot guard: the first code reaches onResult.
                if (raw != null) ScanResultHandler(onResult, scanState, 2).invoke(raw)
            } finally {
                image.close()
            }
        }
    }
}
