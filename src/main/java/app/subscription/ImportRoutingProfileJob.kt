package app.subscription

import android.util.Log
import app.animation.AppLog
import org.koin.java.KoinJavaComponent
import app.routing.RoutingProfileRepository
import java.net.URL
import kotlin.jvm.internal.Ref
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

internal class ImportRoutingProfileJob(
    private val sourceUrl: String,
    private val vm: AddContentViewModel2,
    private val geoRequested: Ref.BooleanRef
) {
    suspend fun run(): Boolean = try {
        val raw = URL(sourceUrl).readBytes().toString(kotlin.text.Charsets.UTF_8).trim()
        val lower = raw.lowercase()
        // Only deep links are unwrapped; any other text is parsed as it stands.
        val jsonString: String? = if (lower.startsWith("incy://")) {
            var extracted: String? = null
            for (prefix in listOf(
                "://autorouting/onadd/", "://autorouting/add/",
                "://routing/onadd/",     "://routing/add/",
                "://onadd/",             "://routing/"
            )) {
                // Searching a lowercased copy makes the match case-insensitive, while the
                // substring is cut from raw so the payload keeps its case.
                val idx = raw.lowercase().indexOf(prefix)
                if (idx >= 0) {
                    extracted = raw.substring(idx + prefix.length).trim()
                    break
                }
            }
            extracted
        } else raw
        // A deep link with none of the prefixes gives null here.
        if (jsonString == null) {
            AppLog.logError(R.string.toast_routing_profile_url_fetch_failed)
            false
        } else {
            val parsed = RoutingProfile.fromJson(jsonString) ?: RoutingProfile.fromShareLink(jsonString)
            if (parsed == null) { AppLog.logError(R.string.toast_routing_invalid_format); false }
            else {
                val repo = KoinJavaComponent.get<RoutingProfileRepository>(RoutingProfileRepository::class.java)
                vm.routingRepository.setRoutingEnabled(true)
                // Remember the source URL; a non-positive update interval falls back to one day.
                var profile = parsed
                if (geoRequested.element) {
                    val interval = profile.updateInterval
                    profile = profile.copy(
                        sourceURL = sourceUrl,
                        updateInterval = if (interval > 0L) interval else 86_400L
                    )
                }
                repo.addProfile(profile, true)
                // A failed geo download is only logged: the profile stays saved and run still
                // returns true.
                if (!profile.geoipURL.isBlank() || !profile.geositeURL.isBlank()) {
                    try { repo.prepareGeoFiles(profile, false) } catch (e: Exception) { Log.w("AddContentViewModel", "Geo download failed: ${e.message}") }
                }
                AppLog.logSuccess(R.string.toast_routing_profile_imported_name, profile.name)
                true
            }
        }
    } catch (e: Exception) {
        // Also catches network and URL errors from the fetch and exceptions from the repository
        // calls.
        Log.e("AddContentViewModel", "Failed to fetch routing profile", e)
        AppLog.logError(R.string.toast_loading_error_detail, e.localizedMessage ?: "")
        false
    }
}
