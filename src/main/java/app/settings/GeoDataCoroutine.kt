package app.settings

import androidx.compose.runtime.MutableState
import app.animation.AppLog
import app.subscription.RoutingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The routing editor's geo-data fetch that the first commit's ProfileLaunchAction launches (no tree
 * holds its coroutine class; its lines named it SectionHeader, a name the first commit's
 * app.settings.SectionHeader, a text-field hint, already has): [kind] 1 is the update of data already
 * downloaded (step 2: the fetch is forced), 2 the first download (step 3). [downloading] is raised while
 * it runs (SettingsLambda variant 1 shows the spinner); the files come from the URLs the editor's GeoIP
 * and GeoSite rows hold ([geoipUrl], [geositeUrl]) into [profile]'s geo directory
 * (RoutingProfileRepository.prepareGeoFiles), and the outcome is reported as the app's deep-link geo
 * download reports it. Kind 0 (step 1) is reached by no caller the tree holds.
 */
class GeoDataCoroutine(
    private val profile: RoutingProfile,
    private val viewModel: RoutingViewModel,
    private val downloading: MutableState<Any?>,
    private val geoipUrl: MutableState<Any?>,
    private val geositeUrl: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val force = when (kind) {
            1 -> true
            2 -> false
            else -> throw UnsupportedOperationException("ProfileLaunchAction step 1 has no caller")
        }
        return suspend { fetch(force) }.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun fetch(force: Boolean) {
        downloading.value = true
        try {
            val sources = profile.copy(
                geoipURL = (geoipUrl.value as String).trim(),
                geositeURL = (geositeUrl.value as String).trim(),
            ).withGeoSourcesFrom(profile)
            viewModel.settings.prepareGeoFiles(sources, force)
                .onSuccess { AppLog.logSuccess(R.string.toast_geo_loaded) }
                .onFailure { error -> AppLog.logError(R.string.toast_loading_error_detail, error.localizedMessage ?: "") }
        } finally {
            downloading.value = false
        }
    }
}

/** ProfileLaunchAction's step 0, which no caller the tree holds reaches; its work is unknown. */
class PlainDnsContinuation(
    @Suppress("UNUSED_PARAMETER") profile: RoutingProfile,
    @Suppress("UNUSED_PARAMETER") viewModel: RoutingViewModel,
    @Suppress("UNUSED_PARAMETER") downloading: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") geoipUrl: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") geositeUrl: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        throw UnsupportedOperationException("ProfileLaunchAction step 0 has no caller")
}
