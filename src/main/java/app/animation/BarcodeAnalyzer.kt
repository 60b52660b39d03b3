package app.animation

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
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
                if (raw != null && !scanState.value) {
                    scanState.value = true
                    onResult(raw)
                }
            } finally {
                image.close()
            }
        }
    }
}
