package app.subscription

import app.animation.AppLog
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * RoutingViewModel.importConfig: [text] is a routing profile (JSON or share link), an incy://
 * routing link wrapping one. The profile is saved, not selected. (A profile behind an http(s) URL is
 * fetched through the add-content flow: AddContentViewModel2 and ImportRoutingProfileJob.)
 */
internal class RoutingTextLambda(
    private val host: RoutingViewModel,
    private val text: String,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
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
