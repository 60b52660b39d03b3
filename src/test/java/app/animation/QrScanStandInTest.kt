/*
 * Drives a QR image through BarcodeAnalyzer with no camera: qrBitmap renders text into a bitmap,
 * Frame wraps that bitmap as an ImageProxy, and the one test feeds a single frame to analyze. It
 * then checks three effects of that one call: the callback got the encoded text exactly once, the
 * shared scanned state was set, and the frame was closed.
 */
package app.animation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.compose.runtime.mutableStateOf
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The QR scanner path without a camera: a frame made from a QR image goes through the app's
 * analyzer (BarcodeAnalyzer) and the ML Kit stand-in, and the share link comes out once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrScanStandInTest {

    /**
     * Renders [text] as black modules on white; the bitmap takes the matrix's own width and
     * height, so it matches whatever size the writer returns for the requested 300 by 300.
     */
    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // BitMatrix.get takes the column first and the row second, matching setPixel's argument
        // order.
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }

    /** The camera stand-in: one frame holding [bitmap]. */
    private class Frame(private val bitmap: Bitmap) : ImageProxy {
        /**
         * Set by close; the test reads it to prove the analyzer releases the frame after analysing
         * it.
         */
        var closed = false
        override fun close() { closed = true }
        /**
         * The crop covers the whole bitmap, so no part of the code is cut off.
         */
        override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = 1
        override fun getHeight() = bitmap.height
        override fun getWidth() = bitmap.width
        /**
         * There are no planes, so the pixels can only be reached through toBitmap.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        /**
         * Rotation 0, timestamp 0 and an identity sensor matrix: the frame counts as upright and
         * unrotated.
         */
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        /**
         * No android.media.Image backs this frame.
         */
        override fun getImage() = null
        override fun toBitmap(): Bitmap = bitmap
    }

    @Test
    fun qrFrameYieldsTheShareLink() {
        val link = "vless://0b3c2f5e-0000-4000-8000-000000000001@203.0.113.5:443?security=tls#nl-1"
        val scanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(256).build())
        // Each value the analyzer reports is appended here, so a second delivery of the same link
        // would make the list longer and fail the first assertion.
        val results = mutableListOf<String>()
        val scanned = mutableStateOf(false)
        val analyzer = BarcodeAnalyzer(scanner, { results.add(it) }, scanned)

        val first = Frame(qrBitmap(link))
        // The assertions run right after analyze returns, so the result must already be delivered
        // by then.
        analyzer.analyze(first)

        assertEquals(listOf(link), results)
        assertTrue(scanned.value)
        assertTrue(first.closed)
    }
}
