/*
 * Asks the server whether a subscription may move from its original host to another host, and
 * returns the new URL only when approved. resolve takes an explicit target URL or builds one from
 * a target host. It sends SHA-256 hashes of the original, target and current hosts to the resolve
 * endpoint. It accepts the target only if the reply echoes all three hashes. Failures during the
 * request give null, and cancellation is rethrown.
 */
package app.subscription2

import app.keys.UrlUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.CancellationException

class SubscriptionResolveTask(
    private val originalUrl: String,
    private val currentUrl: String,
    private val targetUrl: String?,
    private val targetHost: String?,
    private val api: ConfigClient
) {
    suspend fun resolve(): String? {
        val original = UrlUtils.parse(originalUrl)
        // Both the original and current URLs must parse, and an explicit targetUrl takes
        // precedence over targetHost.
        val derived: String? = if (original != null && UrlUtils.parse(currentUrl) != null) {
            val candidate: String? = if (targetUrl != null) {
                targetUrl.trim()
            } else {
                deriveTarget(originalUrl, targetHost)
            }
            // Only a target that parses and points to another host is accepted
            candidate?.takeIf {
                val parsed = UrlUtils.parse(it)
                parsed != null && parsed.host != original.host
            }
        } else {
            null
        }
        if (derived == null) return null
        val hashUrl = hashHost(originalUrl)
        val hashResolved = hashHost(derived)
        val hashCurrentUrl = hashHost(currentUrl)
        return try {
            val url = "${api.baseUrl}/api/subscription/resolve".toHttpUrlOrNull()!!
                .newBuilder()
                .addQueryParameter("h", hashUrl)
                .addQueryParameter("target", hashResolved)
                .addQueryParameter("origin", hashCurrentUrl)
                .build()

            val request = Request.Builder()
                .url(url)
                .header("Cache-Control", "no-cache, no-store")
                .build()

            // A non-200 status, or a final URL that differs from the one built (as after a
            // redirect), counts as not approved.
            api.client.newCall(request).execute().use { response ->
                if (response.code != 200 || response.request.url != url) {
                    null
                } else {
                    // A missing body parses as an empty object, which fails every check below.
                    val obj = Json.parseToJsonElement(response.body?.string() ?: "{}").jsonObject

                    // The server must echo all three hashes and approve the target
                    val approved = obj["success"]?.jsonPrimitive?.booleanOrNull == true &&
                        obj["approved"]?.jsonPrimitive?.booleanOrNull == true &&
                        obj["sourceHash"]?.jsonPrimitive?.contentOrNull == hashUrl &&
                        obj["targetHash"]?.jsonPrimitive?.contentOrNull == hashResolved &&
                        obj["originHash"]?.jsonPrimitive?.contentOrNull == hashCurrentUrl
                    if (approved) derived else null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Accepts hosts of at most 253 characters whose dot-separated labels have 1 to 63 letters,
     * digits or inner hyphens. For example, " cdn.example.org " trims to cdn.example.org and goes
     * into the original URL. Hosts like "a-.org" or "x.org." (empty last label) give null.
     */
    private fun deriveTarget(original: String, host: String?): String? {
        if (host == null) return null
        val trimmed = host.trim()
        if (trimmed.length > 253) return null

        val labels = trimmed.split('.')
        val domainOk = labels.all { label ->
            label.length in 1..63 && Regex("[A-Za-z0-9](?:[A-Za-z0-9-]*[A-Za-z0-9])?").matches(label)
        }
        return if (domainOk) UrlUtils.withHost(original, trimmed) else null
    }

    companion object {
        // Lower-case hex SHA-256 of the URL's lower-cased host
        @JvmStatic
        fun hashHost(url: String): String {
            val digest = MessageDigest.getInstance("SHA-256")
            // The !! throws when okhttp cannot parse the URL. A host like Example.COM becomes
            // example.com before hashing, so letter case never changes the hash.
            val host = url.toHttpUrlOrNull()!!.host.lowercase(Locale.ROOT)
            return digest.digest(host.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
    }
}
