package app.routing

import android.util.Log
import app.animation.AppLog
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Fetches a routing profile from [url] (its JSON, its share link, or an incy:// routing link
 * wrapping either), stores it with [url] as its source and, with [select], makes it active.
 */
suspend fun RoutingProfileRepository.importFromUrl(url: String, select: Boolean): Boolean {
    val text = try {
        withContext(Dispatchers.IO) { URL(url).readText().trim() }
    } catch (e: Exception) {
        Log.w("RoutingProfileRepository", "Routing profile fetch failed: ${e.javaClass.simpleName}")
        AppLog.logError(R.string.toast_routing_profile_url_fetch_failed)
        return false
    }
    val lower = text.lowercase()
    val payload = listOf("://autorouting/onadd/", "://autorouting/add/", "://routing/onadd/", "://routing/add/", "://onadd/", "://routing/")
        .firstNotNullOfOrNull { prefix ->
            lower.indexOf(prefix).takeIf { it >= 0 }?.let { text.substring(it + prefix.length).trim() }?.takeIf { it.isNotEmpty() }
        } ?: text
    val profile = RoutingProfile.fromJson(payload) ?: RoutingProfile.fromShareLink(payload)
    if (profile == null) {
        AppLog.logError(R.string.toast_routing_profile_decode_failed)
        return false
    }
    addProfile(profile.copy(sourceURL = profile.sourceURL ?: url, sourceLastUpdated = System.currentTimeMillis()), select)
    AppLog.logSuccess(R.string.toast_routing_profile_imported_name, profile.name)
    return true
}
