package app.keys

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** URL helpers for subscription host moves. */
object UrlUtils {

    /** The parsed http(s) URL, or null when the text is no such URL. */
    fun parse(url: String): HttpUrl? = url.trim().toHttpUrlOrNull()

    /** The same URL with its host replaced, or null when the URL or host is not valid. */
    fun withHost(url: String, host: String): String? =
        runCatching { parse(url)?.newBuilder()?.host(host)?.build()?.toString() }.getOrNull()
}
