/*
 * Refreshes stored routing profiles in the background. Each updateAll call reads one snapshot of
 * the profiles from the repository. It refreshes geo files first, then re-fetches the source URLs
 * of profiles that are due. Geo failures are recorded in backoffCache, which persists across calls
 * on the same instance, so a failing profile is skipped until its delay expires. updateProfile
 * downloads, unwraps and parses a profile, checks it against the repository again, merges in local
 * fields, saves it, and downloads geo files if needed. Errors are logged and swallowed, but
 * coroutine cancellation is always rethrown.
 */
package app.telrovik

import android.util.Log
import app.dispatch2.BackoffCache
import app.routing.RoutingProfileRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.RoutingProfile
import java.io.IOException
import java.net.URL

/**
 * Background updater for routing profiles.
 *
 * An update pass:
 *  - Refreshes geo files for any profile whose geo interval has elapsed, backing off
 *    after failures (via [BackoffCache]).
 *  - Re-fetches source URLs for any profile whose `updateInterval` has elapsed.
 */
class RoutingAutoUpdater(
    private val repository: RoutingProfileRepository,
) {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds one entry per profileKey, storing the consecutive failure count and the earliest time
     * of the next attempt.
     */
    private val backoffCache = BackoffCache(3)

    suspend fun updateAll() {
        try {
            val profiles = repository.profilesFlow.first()

            // updateInterval is in seconds. For example, 3600 makes a profile due once an hour has
            // passed since sourceLastUpdated. A null sourceLastUpdated makes it due at once.
            val needsJsonUpdate = profiles.filter { profile ->
                profile.hasSourceURL && !profile.sourceURL.isNullOrBlank() &&
                !(profile.sourceLastUpdated != null &&
                    (System.currentTimeMillis() - profile.sourceLastUpdated) < profile.updateInterval.toLong() * 1000)
            }
            val needsGeoFiles = profiles.filter { profile ->
                val now = System.currentTimeMillis()
                // The profile's own interval wins over the provider's. With neither set, the
                // interval is 0 and geo updates are disabled.
                val interval = profile.geoUpdateIntervalHours
                    ?: profile.providerGeoUpdateIntervalHours ?: 0L
                // Values outside one year of hours (0..8760) are treated as 0, which also disables
                // updates.
                val safeInterval = if (interval in 0L..8760L) interval else 0L
                // For example, an interval of 24 means 86,400,000 ms. A providerGeoUpdatedAt in
                // the future, such as after a clock change, counts as due rather than fresh.
                safeInterval != 0L &&
                (profile.geoipURL.isNotBlank() || profile.geositeURL.isNotBlank()) &&
                !(profile.providerGeoUpdatedAt != null &&
                    now >= profile.providerGeoUpdatedAt &&
                    (now - profile.providerGeoUpdatedAt) < safeInterval * 3600_000L)
            }

            // Prune backoff entries for profiles no longer eligible for geo update
            val currentKeys = needsGeoFiles.map { profileKey(it) }.toSet()
            // The key includes both geo URLs, so changing a URL also drops the old backoff state.
            backoffCache.entries.keys.retainAll(currentKeys)

            // Update geo files
            for (profile in needsGeoFiles) {
                // Checks for cancellation between profiles, because each download can take a
                // while.
                currentCoroutineContext().ensureActive()
                val key = profileKey(profile)
                val now = System.currentTimeMillis()
                val entry = backoffCache.entries[key]
                // With no entry, the threshold is 0, so a profile that has never failed is never
                // skipped.
                if (now < (entry?.after ?: 0L)) continue
                val result = repository.prepareGeoFiles(profile, forceRefresh = true)
                if (result.isFailure) {
                    // 30 minutes doubled per consecutive failure, capped at 360 minutes
                    val failures = (backoffCache.entries[key]?.attempts ?: 0) + 1
                    val cappedFailures = failures.coerceAtMost(5)
                    // Successive failures give 30, 60, 120, 240, then 480 minutes capped to 360.
                    // Because attempts stop at 5, later failures stay at 360.
                    val backoffMinutes = (30L * (1L shl (cappedFailures - 1))).coerceAtMost(360L)
                    val backoffMs = backoffMinutes * 60_000L
                    backoffCache.entries[key] = BackoffEntry(
                        cappedFailures,
                        System.currentTimeMillis() + backoffMs
                    )
                } else {
                    // A success clears the history, so the next failure starts again at 30
                    // minutes.
                    backoffCache.entries.remove(key)
                }
            }

            // Update JSON source URLs
            for (profile in needsJsonUpdate) {
                // Each profile is isolated, so one bad source does not stop the rest of the loop.
                try {
                    updateProfile(profile)
                } catch (e: Exception) {
                    // Cancellation must propagate so that the enclosing coroutine can stop.
                    if (e is CancellationException) throw e
                    Log.w(TAG, "Failed to update '${profile.name}': ${e.message}")
                }
            }
        } catch (e: Exception) {
            // Catches failures such as reading the profile flow, which would otherwise abort the
            // whole pass.
            if (e is CancellationException) throw e
            Log.w(TAG, "Update cycle failed: ${e.message}")
        }
    }

    /**
     * Uses a blocking URL read, so it relies on the caller running it off the main thread.
     */
    @Throws(IOException::class)
    private suspend fun updateProfile(profile: RoutingProfile) {
        // GitHub blob links are rewritten to their raw content URL
        val normalizedURL = profile.sourceURL!!
            .replace("/refs/heads/", "/")
            .let { url ->
                val ghMatch = Regex("""https?://github\.com/([^/]+)/([^/]+)/blob/([^/]+)/(.+)""")
                    .matchEntire(url)
                if (ghMatch != null) {
                    val (owner, repo, branch, path) = ghMatch.destructured
                    "https://raw.githubusercontent.com/$owner/$repo/$branch/$path"
                } else url
            }
        // Kotlin's String(ByteArray) decodes as UTF-8.
        val rawText = String(URL(normalizedURL).readBytes()).trim()

        val jsonText = if (rawText.lowercase().startsWith("incy://")) {
            val onaddMarkers = listOf("://routing/onadd/", "://routing/add/", "://onadd/", "://routing/")
            var jsonPart = ""
            for (marker in onaddMarkers) {
                val idx = rawText.lowercase().indexOf(marker.lowercase())
                if (idx < 0) continue
                val candidate = rawText.substring(idx + marker.length).trim()
                if (candidate.isEmpty()) continue
                jsonPart = candidate
                break
            }
            // Returns without saving, so sourceLastUpdated stays old and the profile is retried on
            // the next pass.
            if (jsonPart.isEmpty()) return
            jsonPart
        } else {
            rawText
        }

        // The text is tried as JSON first, then as a share link. If neither parses, the update is
        // abandoned.
        val updatedProfile = RoutingProfile.fromJson(jsonText)
            ?: RoutingProfile.fromShareLink(jsonText)
            ?: return

        val currentProfile = repository.profilesFlow.first()
            .find { it.id == profile.id }

        // The profile may have been deleted or repointed while the fetch ran. Saving then would
        // overwrite the user's change.
        if (currentProfile == null || currentProfile.sourceURL != profile.sourceURL) {
            return
        }

        val finalProfile = if (currentProfile.providerSubscriptionId != null) {
            updatedProfile.duplicateWithSuffix(
                sub = currentProfile.providerSubscriptionId!!,
                subName = currentProfile.providerName ?: "Provider",
                updateIntervalHours = currentProfile.providerGeoUpdateIntervalHours
            )
        } else {
            updatedProfile
        }

        // Content comes from the fetched profile, while identity, source settings and geo
        // bookkeeping are kept from the stored one. Only sourceLastUpdated is stamped anew.
        val newProfile = finalProfile.copy(
            id = profile.id,
            sourceURL = currentProfile.sourceURL,
            updateInterval = currentProfile.updateInterval,
            sourceLastUpdated = System.currentTimeMillis(),
            geoDataUpdatedAt = currentProfile.geoDataUpdatedAt,
            geoipHash = currentProfile.geoipHash,
            geositeHash = currentProfile.geositeHash,
            geoUpdateIntervalHours = currentProfile.geoUpdateIntervalHours,
            providerGeoUpdateIntervalHours = currentProfile.providerGeoUpdateIntervalHours,
            providerGeoUpdatedAt = currentProfile.providerGeoUpdatedAt,
        )
        repository.saveProfile(newProfile)

        val urlsChanged = currentProfile.geoipURL != newProfile.geoipURL ||
            currentProfile.geositeURL != newProfile.geositeURL
        // A geo download is needed if either URL changed, or if a URL is present but no hash has
        // been recorded for it yet.
        val needsGeoDownload = urlsChanged ||
            (newProfile.geoipURL.isNotBlank() && currentProfile.geoipHash == null) ||
            (newProfile.geositeURL.isNotBlank() && currentProfile.geositeHash == null)
        if (needsGeoDownload) {
            try {
                // forceRefresh is false here, unlike in the scheduled geo pass. A failure only
                // logs, since the profile is already saved.
                repository.prepareGeoFiles(newProfile, forceRefresh = false).onFailure { e ->
                    Log.w(TAG, "Failed to download geo files: ${e.message}")
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.w(TAG, "Failed to download geo files: ${e.message}")
            }
        }
    }

    /**
     * Ties backoff state to the profile id together with its exact pair of geo URLs.
     */
    private fun profileKey(profile: RoutingProfile): String =
        "${profile.id}|${profile.geoipURL}|${profile.geositeURL}"

    companion object {
        private const val TAG = "RoutingAutoUpdater"
    }
}
