/*
 * Downloads a routing profile's geoip.dat and geosite.dat into a staging directory, moves the
 * changed files into the profile's geo directory, and records their hashes, version tag and source
 * URLs in the data store. The whole run holds the repository's mutex, so runs that share that
 * repository execute one at a time. Before anything is committed, the stored profile is read
 * again, and the run aborts if its geo URLs changed during the download. The result is
 * success(true) when a file changed, success(false) when none did, and failure with the exception
 * otherwise. Cancellation is rethrown.
 */
package app.routing

import android.util.Log
import androidx.datastore.preferences.core.edit
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import llc.itdev.incy.domain.model.RoutingProfile

internal class GeoDataUpdater(
    private val repository: RoutingProfileRepository,
    private val profile: RoutingProfile,
    private val forceRefresh: Boolean,
) {

    /**
     * forceRefresh is passed to both downloads as force, and it also causes the file timestamps to
     * be updated at the end, even when nothing changed.
     */
    suspend fun run(): Result<Boolean> = repository.mutex.withLock {
        try {
            val outputDir = repository.profileGeoDir(profile)
            if (!outputDir.exists()) outputDir.mkdirs()
            var updated = false
            Result.success(
                GeoStagingFiles(outputDir).use { staging ->
                    val committed = mutableListOf<String>()
                    // Matches by id or by the same provider, so the stored entry may have a
                    // different id than profile; that entry's id is used for the later checks and
                    // the state write.
                    val current = repository.profilesStore.first().firstOrNull {
                        it.id == profile.id || it.isSameProvider(profile)
                    }
                    val oldGeoipHash = current?.geoipHash
                    val oldGeositeHash = current?.geositeHash
                    val oldVersionTag = current?.geoDataUpdatedAt
                    val newVersionTag = profile.geoDataUpdatedAt

                    // A blank URL skips the download and keeps the stored hash, which is null when
                    // there is no stored profile.
                    val downloadedGeoipHash = if (!profile.geoipURL.isBlank()) {
                        val result = repository.downloadGeoFile(
                            url = profile.geoipURL,
                            outputFile = File(staging.stagingDir, "geoip.dat"),
                            currentHash = oldGeoipHash,
                            newVersionTag = newVersionTag,
                            oldVersionTag = oldVersionTag,
                            assetName = "geoip.dat",
                            force = forceRefresh,
                        )
                        if (result.changed) {
                            updated = true
                            committed += "geoip.dat"
                            result.hash
                        } else {
                            // If the file is unchanged, the downloader's hash is kept, falling
                            // back to the stored hash when that is null.
                            result.hash ?: oldGeoipHash
                        }
                    } else {
                        oldGeoipHash
                    }
                    val downloadedGeositeHash = if (!profile.geositeURL.isBlank()) {
                        val result = repository.downloadGeoFile(
                            url = profile.geositeURL,
                            outputFile = File(staging.stagingDir, "geosite.dat"),
                            currentHash = oldGeositeHash,
                            newVersionTag = newVersionTag,
                            oldVersionTag = oldVersionTag,
                            assetName = "geosite.dat",
                            force = forceRefresh,
                        )
                        if (result.changed) {
                            updated = true
                            committed += "geosite.dat"
                            result.hash
                        } else {
                            result.hash ?: oldGeositeHash
                        }
                    } else {
                        oldGeositeHash
                    }

                    // Checks for cancellation after both downloads and before the live directory
                    // or data store is touched.
                    coroutineContext.ensureActive()

                    // get rid of stale results here
                    val freshProfile = repository.profilesStore.first().firstOrNull { it.id == current?.id }
                    // Runs only when a stored profile was found. If that profile was removed, or
                    // either URL differs from the ones downloaded, the throw is caught below and
                    // returned as a failure, and nothing is committed.
                    if (current != null && (freshProfile == null || freshProfile.geoipURL != profile.geoipURL || freshProfile.geositeURL != profile.geositeURL)) {
                        throw IOException("Geo sources changed during download; discarding stale result")
                    }

                    // Only the names in committed are moved out of staging; unchanged files stay
                    // as they are.
                    staging.commitStaged(committed)
                    if (current != null && current.isBuiltIn) {
                        // Built-in profiles get their stored geo state seeded once
                        val storedState = repository.dataStore.data
                            .map { prefs -> repository.readGeoState(prefs, current.id) }
                            .firstOrNull()
                        // Seeding happens only when no geo state is stored yet for that id.
                        if (storedState == null) {
                            repository.seedBuiltInGeoState(current)
                        }
                    }
                    repository.dataStore.edit { prefs ->
                        repository.writeGeoState(
                            prefs,
                            geoipHash = downloadedGeoipHash,
                            geositeHash = downloadedGeositeHash,
                            versionTag = newVersionTag,
                            profileId = current?.id ?: profile.id,
                            sourceGeoipURL = profile.geoipURL,
                            sourceGeositeURL = profile.geositeURL,
                        )
                    }
                    // Timestamps are updated only on files that exist, so a blank URL that never
                    // produced a file is skipped.
                    if (updated || forceRefresh) {
                        val now = System.currentTimeMillis()
                        val geoip = File(outputDir, "geoip.dat")
                        val geosite = File(outputDir, "geosite.dat")
                        if (geoip.exists()) {
                            geoip.setLastModified(now)
                        }
                        if (geosite.exists()) {
                            geosite.setLastModified(now)
                        }
                    }
                    updated
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being returned as a
            // failed Result.
            throw e
        } catch (e: Exception) {
            // All other exceptions, including the stale-source IOException, are logged and
            // returned as a failure.
            Log.e(repository.logTag, "Failed to download geo data", e)
            Result.failure(e)
        }
    }
}
