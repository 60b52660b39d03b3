/*
 * Checks ProfileParser. parseProfile turns a map of subscription response headers into profile
 * metadata, and decodeText undoes the body's prefixed encodings. Header names match regardless of
 * case: the first test uses capitalised names, the others lowercase ones. The cases cover the
 * user-info header's missing and edge values, the fallbacks for the profile name, an unknown
 * per-app mode, and base64 and gzip prefixes in either order and case.
 */
package llc.itdev.incy.domain.model

import android.app.Application
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a subscription response's headers and body encodings give (ProfileParser). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionHeadersTest {
    /**
     * NO_WRAP keeps the encoded text on one line, as a header value must be.
     */
    private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Test
    fun userInfoAndProfileHeadersGiveExpiryTrafficNameAndRefresh() {
        val meta = ProfileParser.parseProfile(linkedMapOf(
            "Subscription-Userinfo" to "upload=1024; download=2048; total=10737418240; expire=1893456000",
            "Profile-Title" to "base64:" + b64("Provider One\nFast servers\n"),
            "Profile-Update-Interval" to "12",
            "Support-Url" to "https://t.me/support",
            "Per-App-Proxy-List" to "org.example.a, org.example.b\norg.example.c",
        ))
        assertEquals(SubscriptionUserInfo(1024, 2048, 10737418240, 1893456000), meta.userInfo)
        assertTrue(meta.hasUserInfoHeader)
        // The base64: prefix is decoded first. The first line becomes the name, the second the
        // description, and the trailing newline adds nothing.
        assertEquals("Provider One", meta.profileName)
        assertEquals("Fast servers", meta.profileDescription)
        // The header counts hours and the result counts milliseconds: 12 × 3,600,000 = 43,200,000.
        assertEquals(12 * 3_600_000L, meta.updateInterval)
        assertEquals("https://t.me/support", meta.supportUrl)
        // List entries are split on commas and on newlines and trimmed, so three names come out of
        // two lines.
        assertEquals(listOf("org.example.a", "org.example.b", "org.example.c"), meta.perAppProxyList)
    }

    @Test
    fun userInfoEdgeValues() {
        fun info(value: String) = ProfileParser.parseProfile(linkedMapOf("subscription-userinfo" to value)).userInfo
        // An expire given in milliseconds is scaled down to seconds: 1893456000000 / 1000 =
        // 1893456000.
        assertEquals(1_893_456_000L, info("expire=1893456000000")?.expire)
        // An expire of 0 means no expiry and becomes null.
        assertNull(info("upload=1; expire=0")?.expire)
        // A missing upload reads as 0, while a missing total or expire stays null.
        assertEquals(SubscriptionUserInfo(0, 5, null, null), info("download=5"))
        // A value with no key=value pairs gives no user info at all.
        assertNull(info("0"))
        assertNull(ProfileParser.parseProfile(linkedMapOf()).userInfo)
        assertFalse(ProfileParser.parseProfile(linkedMapOf()).hasUserInfoHeader)
    }

    @Test
    fun nameFallsBackToSubscriptionNameThenFileName() {
        // subscription-name comes before the content-disposition file name.
        assertEquals("Plain", ProfileParser.parseProfile(linkedMapOf("subscription-name" to "Plain",
            "content-disposition" to "attachment; filename=\"file.txt\"")).profileName)
        // The filename* form with its UTF-8'' prefix also works, and the extension is stripped.
        assertEquals("my-list", ProfileParser.parseProfile(linkedMapOf(
            "content-disposition" to "attachment; filename*=UTF-8''my-list.yaml")).profileName)
        // A per-app mode value that is not recognised gives null.
        assertNull(ProfileParser.parseProfile(linkedMapOf("per-app-proxy-mode" to "everything")).perAppProxyMode)
    }

    @Test
    fun bodyEncodingsDecode() {
        val links = "vless://id@127.0.0.1:443#A\nvless://id@127.0.0.1:8443#B"
        val gz = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(links.toByteArray()) } }.toByteArray()
        assertEquals(links, ProfileParser.decodeText("base64:" + b64(links)))
        // The prefixes are read regardless of case, and base64 and gzip may come in either order.
        assertEquals(links, ProfileParser.decodeText("BASE64:GZIP:" + Base64.encodeToString(gz, Base64.NO_WRAP)))
        assertEquals(links, ProfileParser.decodeText("gzip:base64:" + Base64.encodeToString(gz, Base64.NO_WRAP)))
        // A payload that is not gzip is returned unchanged, prefix included.
        assertEquals("gzip:not gzip", ProfileParser.decodeText("gzip:not gzip"))
        // UTF-8 bytes that were read as ISO-8859-1 are turned back into the original text.
        assertEquals("Привет", ProfileParser.decodeText(String("Привет".toByteArray(), Charsets.ISO_8859_1)))
    }
}
