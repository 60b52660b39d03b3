/*
 * Sets the TV view model's port and pairing code by hand, starts its pairing loop and waits up to
 * 10 s for the QR bitmap. The bitmap's pixels are decoded with ZXing, and the JSON inside is
 * checked for type, port and code. The view model is put in a ViewModelStore, so clearing the
 * store in tearDown also clears the view model.
 */
package app.subscription

import android.content.Context
import androidx.lifecycle.ViewModelStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import llc.itdev.incy.receiver.AppEntry
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * TV pairing, the TV's side: once its socket is bound, the pairing screen's QR code (the first commit's
 * PairingTask kind 16) holds the "incy_pairing" JSON a phone reads: port and pairing code.
 */
@RunWith(RobolectricTestRunner::class)
class TelroVikQrTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private val store = ViewModelStore()

    @Before fun setUp() { app = AppEntry(context) }

    @After fun tearDown() { store.clear(); app.close() }

    @Test
    fun thePairingQrHoldsThePortAndCode() {
        val vm: TelroVikViewModel = GlobalContext.get().get()
        store.put("tv", vm)
        // Set before the loop starts, so the QR code it builds carries exactly these values.
        vm.localPort = 45123
        vm.session.pairingCode = "482913"
        vm.launchPairingLoop()
        val end = System.currentTimeMillis() + 10_000
        while (vm.qrBitmap.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        // If the loop produced no bitmap within 10 s, !! throws NullPointerException here rather
        // than giving a timeout message.
        val bitmap = vm.qrBitmap.value!!
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // RGBLuminanceSource takes the ARGB ints from getPixels; HybridBinarizer and QRCodeReader
        // then recover the encoded string.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        val json = JSONObject(text)
        assertEquals("incy_pairing", json.getString("type"))
        assertEquals(45123, json.getInt("port"))
        assertEquals("482913", json.getString("code"))
    }
}
