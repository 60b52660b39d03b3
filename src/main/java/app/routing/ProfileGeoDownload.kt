package app.routing

import androidx.compose.runtime.mutableStateOf
import app.animation.AppLog
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import org.koin.java.KoinJavaComponent

/**
 * The routing editor's geo download (ConfigListScreens.EditProfileScreen's geo row): the work of the
 * first commit's ProfileLaunchAction steps 2 (update) and 3 (download), whose coroutine class no tree
 * holds and whose caller (SettingsLambda variant 1, over RoutingProfileContentBuilder) can't build
 * yet. [downloading] is raised while the fetch runs; [lastUpdate] is the time of the profile's geo
 * files (RoutingProfileRepository.getLastUpdate), null before any download. A fetch
 * (RoutingProfileRepository.prepareGeoFiles; an update forces it) stores geoip.dat and geosite.dat
 * in the profile's geo directory and reports the outcome as the app's deep-link geo download does.
 */
class ProfileGeoDownload(profile: RoutingProfile) {
    private val repository: RoutingProfileRepository =
        KoinJavaComponent.get(RoutingProfileRepository::class.java)
    val downloading = mutableStateOf(false)
    val lastUpdate = mutableStateOf(repository.getLastUpdate(profile))

    suspend fun download(profile: RoutingProfile, force: Boolean) {
        downloading.value = true
        try {
            repository.prepareGeoFiles(profile, force)
                .onSuccess {
                    lastUpdate.value = repository.getLastUpdate(profile)
                    AppLog.logSuccess(R.string.toast_geo_loaded)
                }.onFailure { error ->
                    AppLog.logError(R.string.toast_loading_error_detail, error.localizedMessage ?: "")
                }
        } finally {
            downloading.value = false
        }
    }
}
