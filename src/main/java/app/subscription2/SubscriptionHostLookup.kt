package app.subscription2

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The subscription URL [url] with its host replaced by [domain] (app.datastore.BackgroundTask kind 8: the host
 * the config server names for a subscription); null when either is not a valid URL host.
 */
fun SubscriptionService.Companion.replaceHost(url: String, domain: String): String? = try {
    url.toHttpUrlOrNull()?.newBuilder()?.host(domain.trim())?.build()?.toString()
} catch (e: IllegalArgumentException) {
    null
}
