package app.subscription

import app.animation.AppLog
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * RoutingViewModel.importConfig: [text] is either a known profile's id (the routing screen's rows,
 * RoutingProfileCallback kinds 0 and 4 and the default, pass one on a tap) or a routing profile
 * (JSON or share link, or an incy:// routing link wrapping one). A known id selects that profile and
 * applies it (RoutingViewModel.applyProfile: the selection is stored, the profile's geo data
 * prepared, routing profiles switched on). A profile is saved, not selected. (A profile behind an
 * http(s) URL is fetched through the add-content flow: AddContentViewModel2 and
 * ImportRoutingProfileJob.)
 */
internal class RoutingTextLambda(
    private val host: RoutingViewModel,
    private val text: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.settings.findProfile(text.trim())?.let { known ->
            host.applyProfile(known, false)
            return
        }
        host._isLoading.value = true
        host._errorMessage.value = null
        try {
            val trimmed = text.trim()
            val lower = trimmed.lowercase()
            val payload = listOf("://autorouting/onadd/", "://autorouting/add/", "://routing/onadd/", "://routing/add/", "://routing/")
                .firstNotNullOfOrNull { prefix ->
                    lower.indexOf(prefix).takeIf { it >= 0 }?.let { trimmed.substring(it + prefix.length).trim() }
                } ?: trimmed
            val profile = RoutingProfile.fromJson(payload) ?: RoutingProfile.fromShareLink(payload)
            if (profile == null) {
                host._errorMessage.value = "invalid"
                AppLog.logError(R.string.toast_routing_invalid_format)
                return
            }
            host.settings.addProfile(profile, false)
            AppLog.logSuccess(R.string.toast_routing_profile_imported_name, profile.name)
        } finally {
            host._isLoading.value = false
        }
    }
}
