package app.settings

import app.animation.AppLog
import androidx.compose.runtime.MutableState
import app.subscription.RoutingViewModel
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

// Applies the edited geo values to a copy of the profile; the variant picks the force (geo re-download) flag and whether a toast follows.
class GeoDownloadLambda(
    val profile: RoutingProfile,
    val profileRepository: RoutingViewModel,
    val busyState: MutableState<Boolean>,
    val valueState: MutableState<String>,
    val valueState1: MutableState<String>,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // busyState is set before the suspending apply and cleared in each branch only after
        // applyProfile returns.
        busyState.value = true
        // Only geositeURL and geositeHash change; the passed profile stays as it was and the copy
        // is what gets applied.
        val downloadedProfile = profile.copy(
            geositeURL = valueState.value,
            geositeHash = valueState1.value
        )
        when (variant) {
            0 -> {
                // Only variant 0 reports the outcome; a failure with a null message is logged with
                // an empty context.
                val result = profileRepository.applyProfile(downloadedProfile, force = false)
                busyState.value = false
                result
                    .onSuccess {
                        AppLog.logSuccess(R.string.toast_geo_downloaded)
                    }
                    .onFailure {
                        AppLog.logError(
                            R.string.toast_error_generic,
                            it.message ?: ""
                        )
                    }
            }
            1 -> {
                // Variant 1 forces the geo download but ignores the result, so no toast follows.
                profileRepository.applyProfile(downloadedProfile, force = true)
                busyState.value = false
            }
            else -> {
                profileRepository.applyProfile(downloadedProfile, force = false)
                busyState.value = false
            }
        }
    }
}
