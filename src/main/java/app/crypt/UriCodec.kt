package app.crypt

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.keys.DeviceUtils
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import llc.itdev.incy.R
import org.json.JSONObject

object UriCodec {

    /**
     * Holds the 32-byte key after the first derivation and is null until then. It is volatile so
     * the unlocked read in deriveKey sees a fully published array.
     */
    @JvmField
    @Volatile
    var cachedKey: ByteArray? = null

    @JvmStatic
    fun quoteJson(s: String): String {
        val b = StringBuilder(s.length + 2)
        b.append('"')
        for (ch in s) {
            when (ch) {
                '\\' -> b.append("\\\\")
                '"' -> b.append("\\\"")
                '\b' -> b.append("\\b")
                '\u000c' -> b.append("\\f")
                '\n' -> b.append("\\n")
                '\r' -> b.append("\\r")
                '\t' -> b.append("\\t")
                else -> if (ch.code < 0x20) b.append("\\u").append("%04x".format(ch.code)) else b.append(ch)
            }
        }
        b.append('"')
        return b.toString()
    }

    /**
     * Returns the 32 bytes at offsets size through size+31 of the raw resource. An unreadable
     * resource, or one shorter than size+32 bytes, raises ProtocolException2; for example, size
     * 1024 needs at least 1056 bytes.
     */
    @JvmStatic
    fun loadKeyMaterial(c: Context, resId: Int, size: Int, assetName: String): ByteArray {
        val raw = try { c.resources.openRawResource(resId).use { it.readBytes() } } catch (e: Exception) { throw ProtocolException2("missing asset: $assetName") }
        if (size + 32 > raw.size) throw ProtocolException2("keymat out of bounds: $assetName")
        return raw.copyOfRange(size, size + 32)
    }

    fun parseLink(c: Context, uri: Uri): Pair<String, String?> {
        // The host match ignores case, and the scheme is not checked.
        if (uri.host?.lowercase() != "crypt1") {
            throw InvalidPayloadException.INVALID_PAYLOAD
        }
        // Only the last non-empty segment is used, so any earlier segments are ignored.
        val tail = uri.pathSegments.filter { it.isNotEmpty() }.lastOrNull()
            ?.takeIf { !it.isNullOrBlank() }
            ?: throw InvalidPayloadException.INVALID_PAYLOAD
        val clean = tail.trim().replace("\n", "").replace("\r", "")
        // URL-safe unpadded Base64 is tried first and standard Base64 second. If both fail, the
        // result is INVALID_PAYLOAD.
        val raw = try { Base64.decode(clean, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) } catch (e: Exception) {
            try { Base64.decode(clean, Base64.DEFAULT) } catch (e2: Exception) { throw InvalidPayloadException.INVALID_PAYLOAD }
        }
        // A 12-byte IV plus a 16-byte tag make 28, so at least 29 bytes are needed.
        if (raw.size <= 28) throw InvalidPayloadException.INVALID_PAYLOAD
        val iv = raw.copyOfRange(0, 12)
        val ct = raw.copyOfRange(12, raw.size)
        // Failures in deriveKey are outside the try blocks and propagate unchanged.
        val k = deriveKey(c)
        val pt = try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A wrong key or altered bytes fail the 128-bit tag check and surface as
            // DECRYPT_FAILED.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(k, "AES"), GCMParameterSpec(128, iv))
            cipher.doFinal(ct)
        } catch (e: Exception) {
            throw DecryptFailedException.DECRYPT_FAILED
        }
        try {
            val json = JSONObject(pt.toString(Charsets.UTF_8))
            // optString gives "" for a missing key, so a missing or blank url is malformed, while
            // a blank name becomes null.
            val url = json.optString("url").takeIf { !it.isNullOrBlank() }
                ?: throw MalformedPlaintextException.MALFORMED_PLAINTEXT
            val name = json.optString("n").takeIf { !it.isNullOrBlank() }
            return Pair(url, name)
        } catch (e: CryptoException) {
            throw e
        } catch (e: Exception) {
            throw MalformedPlaintextException.MALFORMED_PLAINTEXT
        }
    }

    fun deriveKey(c: Context): ByteArray {
        // Double-checked locking for safe concurrent access
        val cached = cachedKey
        if (cached != null) return cached
        return synchronized(this) {
            cachedKey ?: run {
                val idx = intArrayOf(41,9,87,45,107,82)
                // Each idx entry is XOR-ed with XpamKey at index i mod 16, which gives a
                // six-character salt.
                val salt = buildString { for (i in idx.indices) append((idx[i] xor DeviceUtils.XpamKey[i % 16].code).toChar()) }
                val nm = loadKeyMaterial(c, R.raw.incy_assets_a, 1024, "incy_assets_a")
                val tm = loadKeyMaterial(c, R.raw.incy_assets_b, 2048, "incy_assets_b")
                // Changing any input or the order of the update calls changes the key, and links
                // built earlier would no longer decrypt.
                val md = MessageDigest.getInstance("SHA-256")
                md.update("incy".toByteArray(Charsets.UTF_8))
                md.update("deep".toByteArray(Charsets.UTF_8))
                md.update(salt.toByteArray(Charsets.UTF_8))
                md.update("v2026.06".toByteArray(Charsets.UTF_8))
                md.update(nm)
                md.update(tm)
                val k = md.digest()
                cachedKey = k
                k
            }
        }
    }

    fun buildLink(c: Context, url: String, name: String): Uri {
        val k = deriveKey(c)
        val json = buildString {
            append("{")
            // An empty name leaves out "n"; "v":1 is always written.
            if (name.isNotEmpty()) { append("\"n\":"); append(quoteJson(name)); append(",") }
            append("\"url\":"); append(quoteJson(url)); append(",\"v\":1}")
        }
        val pt = json.toByteArray(Charsets.UTF_8)
        val iv = ByteArray(12)
        // A new random IV on each call means the same input produces a different link each time.
        SecureRandom().nextBytes(iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(k, "AES"), GCMParameterSpec(128, iv))
        val ct = cipher.doFinal(pt)
        // The IV comes first, then the ciphertext with its tag, matching the split at offset 12 in
        // parseLink.
        val raw = ByteArray(12 + ct.size)
        System.arraycopy(iv, 0, raw, 0, 12)
        System.arraycopy(ct, 0, raw, 12, ct.size)
        val b64 = Base64.encodeToString(raw, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return Uri.parse("incy://crypt1/$b64")
    }
}
