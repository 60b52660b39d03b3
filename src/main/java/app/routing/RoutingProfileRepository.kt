/*
 * Keeps routing profiles in a Preferences DataStore as one JSON-encoded list under a single key,
 * and exposes them as flows that put the built-in presets first and resolve the stored selected
 * id. Each writer decodes the list, replaces or appends by id, and re-encodes it inside one edit,
 * so every change is a single read-modify-write. A profile's geo files live in a directory named
 * from a hash of its two geo URLs, so profiles with the same sources share files. Lookups fall
 * back to a global geo directory when a profile's own pair is incomplete. Downloads go through a
 * temporary file, then size and optional SHA-256 checks, then a rename that keeps a backup and
 * restores it if the rename fails.
 */
package app.routing

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.settings2.settingsDataStore
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Manages routing profiles — CRUD operations, persistence, and geo file management.
 *
 * Storage:
 * - Geo files → filesDir/geo/ (global) + filesDir/geo_profiles/<hash>/ (per-profile)
 * - Profiles → DataStore Preferences key "custom_profiles".
 * - Selected profile ID → DataStore Preferences key "selected_profile_id".
 */
class RoutingProfileRepository(private val context: Context) {

    /**
     * Every profile and selection key below lives in this store, while the routing on/off flag
     * lives in settingsDataStore.
     */
    private val dataStore: DataStore<Preferences> = RoutingStores.getRoutingDataStore(context)
    /**
     * ignoreUnknownKeys lets stored JSON with fields that RoutingProfile does not declare still
     * decode instead of throwing.
     */
    val json = Json { ignoreUnknownKeys = true }

    // Locks shared by the repository's background work.
    val customProfilesLock = kotlinx.coroutines.sync.Mutex()
    val selectedIdLock = kotlinx.coroutines.sync.Mutex()
    /**
     * Its value is the whole custom-profile list encoded as one JSON array string; an absent key
     * means no saved profiles.
     */
    internal val customProfilesKey = stringPreferencesKey("custom_profiles")
    private val selectedProfileKey = stringPreferencesKey("selected_profile_id")

    /**
     * The list is decoded again on every store emission; a missing key yields an empty list, and
     * malformed JSON makes the flow throw.
     */
    val customProfiles: Flow<List<RoutingProfile>> = dataStore.data.map { prefs ->
        prefs[customProfilesKey]?.let { json.decodeFromString<List<RoutingProfile>>(it) } ?: emptyList()
    }

    val selectedProfileId: Flow<String?> = dataStore.data.map { prefs -> prefs[selectedProfileKey] }

    /**
     * Presets come first, so a saved profile that reuses a preset's id appears twice, and
     * firstOrNull in selectedProfileFlow resolves that id to the preset.
     */
    val allProfiles: Flow<List<RoutingProfile>> = dataStore.data.map { prefs ->
        RoutingProfile.presets() +
            (prefs[customProfilesKey]?.let { json.decodeFromString<List<RoutingProfile>>(it) } ?: emptyList())
    }

    private val TAG = "RoutingProfileRepository"

    // The routing switch is SettingsRepository's routing_profiles_enabled key in the settings store.
    private val routingEnabledKey = booleanPreferencesKey("routing_profiles_enabled")

    /** Every profile: the presets, then the saved ones. */
    val profilesFlow: Flow<List<RoutingProfile>>
        get() = allProfiles

    /** The selected profile; the global preset when none is selected or it is gone. */
    val selectedProfileFlow: Flow<RoutingProfile> = combine(allProfiles, selectedProfileId) { profiles, id ->
        profiles.firstOrNull { it.id == id } ?: RoutingProfile.createGlobal()
    }

    val selectedNameFlow: Flow<String> = selectedProfileFlow.map { it.name }

    /** Whether the selected profile's routing is applied to connections. */
    fun isRoutingEnabled(): Boolean = runBlocking { context.settingsDataStore.data.first()[routingEnabledKey] ?: false }

    /**
     * The flag is written to settingsDataStore, so this edit makes none of this repository's
     * profile flows emit.
     */
    suspend fun setRoutingEnabled(enabled: Boolean) {
        context.settingsDataStore.edit { prefs -> prefs[routingEnabledKey] = enabled }
    }

    /** When the profile's rules last changed at their source, else when its geo files were fetched. */
    fun getLastUpdate(profile: RoutingProfile?): Long? =
        profile?.sourceLastUpdated ?: profile?.let { geoLastModified(it) }

    /** Selects [profile], fetches its geo files ([force]: even when unchanged) and turns routing on. */
    suspend fun applyProfile(profile: RoutingProfile, force: Boolean): Result<Unit> {
        // An unsaved custom profile is stored first, without selecting it. Otherwise
        // selectedProfileFlow could not find the id and would fall back to the global preset.
        if (!profile.isBuiltIn && findProfile(profile.id) == null) addProfile(profile, false)
        selectProfile(profile.id)
        // The selection is persisted before the download, so a failed download leaves this profile
        // selected but does not turn routing on.
        val geo = prepareGeoFiles(profile, force)
        // exceptionOrNull is non-null whenever isFailure is true, so the original exception is
        // passed on unchanged.
        if (geo.isFailure) return Result.failure(geo.exceptionOrNull()!!)
        setRoutingEnabled(true)
        return Result.success(Unit)
    }

    // ──── Geo file management ────────────────────────────────────────────

    private fun defaultGeoDir(): File = File(context.filesDir, "geo")

    /**
     * Looks only at the global directory, whatever profile is selected.
     */
    fun isGeoDirReady(): Boolean = defaultGeoDir().let {
        File(it, "geoip.dat").exists() && File(it, "geosite.dat").exists()
    }

    /**
     * A profile's own directory is used only when both files are present in it. With only one file
     * there, both come from the global directory, so the pair never mixes directories.
     */
    fun geoDirFor(profile: RoutingProfile?): File {
        if (profile != null) {
            val profileDir = profileGeoDir(profile)
            val hasProfile = File(profileDir, "geoip.dat").exists() &&
                    File(profileDir, "geosite.dat").exists()
            if (hasProfile) return profileDir
        }
        return defaultGeoDir()
    }

    /**
     * For example, if geoip.dat was modified at 1000 and geosite.dat is missing, the result is
     * max(1000, 0) = 1000. If both are missing, the 0 becomes null.
     */
    fun geoLastModified(profile: RoutingProfile): Long? {
        val dir = geoDirFor(profile)
        val ip = File(dir, "geoip.dat")
        val site = File(dir, "geosite.dat")
        // Return the most recent file modification time across both geo files.
        return listOf(ip, site).maxOfOrNull { if (it.exists()) it.lastModified() else 0L }
            ?.takeIf { it > 0L }
    }

    /**
     * Only the two URLs feed the hash, so changing either URL moves the profile to a different
     * directory, and identical URL pairs share one.
     */
    internal fun profileGeoDir(profile: RoutingProfile): File {
        // The first three digest bytes become six uppercase hex characters; for example, the bytes
        // 0x0A, 0xFF and 0x12 give "0AFF12".
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${profile.geoipURL}${profile.geositeURL}".toByteArray())
            .take(3)
            .joinToString("") { "%02X".format(it) }
        return File(context.filesDir, "geo_profiles/$digest")
    }

    // ──── Profile persistence ────────────────────────────────────────────

    /**
     * Fetches a SHA-256 hash from a .sha256 check file.
     * Returns the lowercase hex hash or null if the check file is unavailable or malformed.
     */
    @Throws(IOException::class)
    private fun fetchSha256(url: String): String? {
        // The I/O blocks; its only caller is downloadGeoFile, which runs inside prepareGeoFiles'
        // Dispatchers.IO context.
        val conn = URL(url).openConnection() as HttpURLConnection
        try {
            conn.connectTimeout = 10_000
            conn.readTimeout = 10_000
            conn.instanceFollowRedirects = true
            conn.useCaches = false

            // Reading responseCode sends the request, so connection errors surface here as
            // IOException. downloadGeoFile turns those into a null hash.
            val code = conn.responseCode
            if (code !in 200..299) {
                Log.w(TAG, ".sha256 fetch failed: HTTP $code")
                return null
            }

            val text = conn.inputStream.bufferedReader().use { it.readText() }.trim()

            // Format can be:  "<hash>"  or  "<hash>  filename" (sha256sum output)
            val hash = text.split("\\s+".toRegex()).firstOrNull()?.lowercase()
            // Only the first whitespace-separated token is kept and lowercased. For example,
            // "ABCD…  geoip.dat" passes only if that token has exactly 64 characters in 0-9 and
            // a-f.
            if (hash == null || hash.length != 64 || !hash.all { it in '0'..'9' || it in 'a'..'f' }) {
                Log.w(TAG, ".sha256 parse failed")
                return null
            }
            return hash
        } finally {
            // Running in finally, the disconnect also happens on both early null returns.
            conn.disconnect()
        }
    }

    /** Downloads the geoip/geosite files of [profile] into its own geo directory. */
    suspend fun prepareGeoFiles(profile: RoutingProfile, forceRefresh: Boolean = false): Result<Boolean> =
        withContext(Dispatchers.IO) {
            // Any exception thrown by either download becomes a failed Result instead of escaping
            // to the caller.
            runCatching {
                val geoDir = profileGeoDir(profile)
                // The result of mkdirs is not checked; if the directory is missing, writing the
                // temporary file throws instead.
                geoDir.mkdirs()
                val geoIp = downloadGeoFile(
                    url = profile.geoipURL, targetFile = File(geoDir, "geoip.dat"),
                    knownSha256 = null, cachedVersion = null,
                    currentVersion = null, fileName = "geoip.dat", forceGeoRefresh = forceRefresh,
                )
                // When geoip.dat fails it throws first, so geosite.dat is not attempted. When
                // geosite.dat fails, the new geoip.dat has already been installed.
                val geoSite = downloadGeoFile(
                    url = profile.geositeURL, targetFile = File(geoDir, "geosite.dat"),
                    knownSha256 = null, cachedVersion = null,
                    currentVersion = null, fileName = "geosite.dat", forceGeoRefresh = forceRefresh,
                )
                // True when either file was replaced on disk.
                geoIp.changed || geoSite.changed
            }
        }

    /**
     * Reads the selected profile again and fetches its geo files when its own directory lacks them
     * (the start's geo download, and the ping config's fallback before the default geo directory).
     */
    suspend fun reloadProfiles() {
        // Never null, because selectedProfileFlow falls back to the global preset.
        val profile = selectedProfileFlow.first()
        val dir = profileGeoDir(profile)
        // The Result of prepareGeoFiles is ignored, so a failed download ends here without any
        // error.
        if (!listOf("geoip.dat", "geosite.dat").all { File(dir, it).isFile }) prepareGeoFiles(profile, false)
    }

    /** Copies the geo files a profile used into the directory of its new geo sources. */
    private fun migrateGeoFiles(from: RoutingProfile, to: RoutingProfile) {
        // Equal URLs hash to the same directory, so there is nothing to copy.
        if (from.geoipURL == to.geoipURL &&
            from.geositeURL == to.geositeURL
        ) return
        // geoDirFor can return the global directory when the old profile's own pair is incomplete,
        // so the global files may seed the new directory.
        val oldDir = geoDirFor(from)
        val newDir = profileGeoDir(to)
        val names = listOf("geoip.dat", "geosite.dat")
        // Files already present in the new directory are never overwritten.
        if (names.all { File(newDir, it).isFile }) return
        if (!names.all { File(oldDir, it).isFile }) return
        newDir.mkdirs()
        // The copies are written into the staging directory and only then committed under the same
        // two names. Kotlin's copyTo throws if a staged file already exists.
        GeoStagingFiles(newDir).use { staging ->
            names.forEach {
                File(oldDir, it).copyTo(File(staging.stagingDir, it))
            }
            staging.commitStaged(names)
        }
    }

    /** Removes per-profile geo directories that no saved profile points to any more. */
    suspend fun cleanupProfileGeoDirs() {
        withContext(Dispatchers.IO) {
            // The lock is held for the scan and the deletions. The kept set includes the presets'
            // hashes, so their directories survive.
            customProfilesLock.withLock {
                val used = allProfiles.first().map { profileGeoDir(it).name }.toSet()
                File(context.filesDir, "geo_profiles").listFiles()?.forEach { dir ->
                    if (dir.name !in used) dir.deleteRecursively()
                }
            }
        }
    }

    // ──── Profile CRUD ───────────────────────────────────────────────────

    suspend fun cleanupGeoFiles() {
        // The global geo files are removed once no profile defines its own geo sources.
        val profiles = customProfiles.firstOrNull() ?: return
        // Only saved profiles count here; the presets' URLs are not considered.
        val hasGeoSources = profiles
            .any { it.geoipURL.isNotBlank() || it.geositeURL.isNotBlank() }
        if (!hasGeoSources) {
            val dir = defaultGeoDir()
            File(dir, "geoip.dat").delete()
            File(dir, "geosite.dat").delete()
        }
    }

    suspend fun selectProfile(id: String) {
        dataStore.edit { prefs -> prefs[selectedProfileKey] = id }
    }

    suspend fun clearSelectedProfile() {
        dataStore.edit { prefs -> prefs.remove(selectedProfileKey) }
    }

    /**
     * An unknown id leaves the list as it was, though it is still rewritten. The selected id is
     * not cleared, so a removed selection resolves to the global preset.
     */
    suspend fun removeProfile(id: String) {
        dataStore.edit { prefs ->
            val current = prefs[customProfilesKey]
                ?.let { json.decodeFromString<List<RoutingProfile>>(it) } ?: emptyList()
            prefs[customProfilesKey] = json.encodeToString(current.filter { it.id != id })
        }
        cleanupGeoFiles()
    }

    /** Stores [profile]; returns true when it was not saved before. */
    suspend fun addProfile(profile: RoutingProfile, select: Boolean): Boolean {
        // The edit's transform finishes before edit returns, so reading isNew afterwards sees the
        // value set inside it.
        var isNew = true
        dataStore.edit { prefs ->
            val current = prefs[customProfilesKey]
                ?.let { json.decodeFromString<List<RoutingProfile>>(it) } ?: emptyList()
            val existing = current.firstOrNull { it.id == profile.id }
            if (existing != null) {
                isNew = false
                // The files are copied inside the edit transaction, before the new list is
                // written.
                migrateGeoFiles(existing, profile)
            }
            // The old entry is removed and the new one appended, so an updated profile moves to
            // the end of the list.
            prefs[customProfilesKey] = json.encodeToString(current.filter { it.id != profile.id } + profile)
            if (select) prefs[selectedProfileKey] = profile.id
        }
        return isNew
    }

    /**
     * Saved profiles are searched before presets, so here a saved profile shadows a preset with
     * the same id, the reverse of allProfiles' order.
     */
    suspend fun findProfile(id: String): RoutingProfile? {
        val custom = dataStore.data.map { prefs ->
            prefs[customProfilesKey]
                ?.let { json.decodeFromString<List<RoutingProfile>>(it) }
                ?.firstOrNull { it.id == id }
        }.firstOrNull()
        if (custom != null) return custom

        return RoutingProfile.presets().firstOrNull { it.id == id }
    }

    suspend fun resolveProfile(subscriptionUrl: String?, name: String): RoutingProfile? {
        val profiles = customProfiles.first()
        // An exact subscription match wins; otherwise fall back to a local
        // profile with the same name.
        if (subscriptionUrl != null) profiles.find { it.providerSubscriptionId == subscriptionUrl }?.let { return it }
        // The name fallback only considers profiles with no subscription id, so a subscription's
        // profile is never matched by name alone.
        return profiles.find { it.providerSubscriptionId == null && it.name == name }
    }

    /** Saves the profile with trimmed, non-empty rule lists; returns the id it is stored under. */
    suspend fun saveProfile(profile: RoutingProfile): String {
        // For example, directDomains [" a.com ", "", " "] becomes ["a.com"].
        val normalized = profile.copy(
            directDomains = profile.directDomains.map { it.trim() }.filter { it.isNotEmpty() },
            proxyDomains = profile.proxyDomains.map { it.trim() }.filter { it.isNotEmpty() },
            blockDomains = profile.blockDomains.map { it.trim() }.filter { it.isNotEmpty() },
            directIP = profile.directIP.map { it.trim() }.filter { it.isNotEmpty() },
            proxyIP = profile.proxyIP.map { it.trim() }.filter { it.isNotEmpty() },
            blockIP = profile.blockIP.map { it.trim() }.filter { it.isNotEmpty() },
        )
        var savedId: String? = null
        dataStore.edit { prefs ->
            val current = prefs[customProfilesKey]
                ?.let { json.decodeFromString<List<RoutingProfile>>(it) } ?: emptyList()
            // Matching is by id first, then by subscription id, so a re-imported profile with a
            // fresh id replaces the entry from the same subscription.
            val existing = current.firstOrNull { it.id == normalized.id }
                ?: normalized.providerSubscriptionId?.let { url -> current.firstOrNull { it.providerSubscriptionId == url } }
            // The existing id is kept, so a stored selection that points to it stays valid.
            val stored = if (existing != null) normalized.copy(id = existing.id) else normalized
            if (existing != null) {
                migrateGeoFiles(existing, stored)
                savedId = existing.id
            }
            val updated = if (existing != null) {
                // Unlike addProfile, a replaced entry keeps its position in the list.
                current.map { if (it.id == stored.id) stored else it }
            } else {
                current + stored
            }
            prefs[customProfilesKey] = json.encodeToString(updated)
        }
        // savedId stays null for a new entry, so the caller gets normalized.id.
        return savedId ?: normalized.id
    }

    suspend fun updateProfile(profile: RoutingProfile) {
        // updatedAt is stamped before normalization, and saveProfile keeps it.
        saveProfile(profile.copy(updatedAt = System.currentTimeMillis()))
    }

    suspend fun duplicateProfile(id: String): RoutingProfile? {
        val original = findProfile(id) ?: return null
        // A fixed suffix is appended to the source profile's name.
        val baseName = original.name + " (\u043a\u043e\u043f\u0438\u044f)"
        val existingNames = customProfiles.first().map { it.name.trim() }.toSet()
        // For example, if the suffixed name and the suffixed name plus " 2" are both taken, the
        // loop stops at 3. Only saved profiles' names are checked, and they are compared trimmed.
        val name = if (baseName !in existingNames) {
            baseName
        } else {
            var index = 2
            while ("$baseName $index" in existingNames) index++
            "$baseName $index"
        }
        // A new UUID and a null subscription id mean saveProfile matches nothing and appends a new
        // entry.
        val new = original.copy(
            id = UUID.randomUUID().toString(),
            name = name,
            providerSubscriptionId = null,
            isBuiltIn = false,
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
        )
        saveProfile(new)
        return new
    }

    /**
     * Downloads [url] into [targetFile] unless the remote .sha256 matches [knownSha256],
     * or no check file is available and the cached version is still current.
     * Any failure throws; the previous copy of [targetFile] is kept.
     */
    private fun downloadGeoFile(
        url: String, targetFile: File,
        knownSha256: String?, cachedVersion: String?,
        currentVersion: String?, fileName: String,
        forceGeoRefresh: Boolean,
    ): GeoDownloadResult {
        // Any error while fetching the check file is treated as if there were no checksum.
        val remoteSha256 = try {
            fetchSha256("$url.sha256")
        } catch (e: Exception) {
            null
        }

        // A download is skipped here only when the remote hash equals the known one and the target
        // file exists.
        if (remoteSha256 != null && remoteSha256 == knownSha256 && targetFile.exists()) {
            return GeoDownloadResult(false, remoteSha256)
        }

        // For example, with no check file, an existing file, matching cached and current versions,
        // a non-null known hash and no force flag, nothing is downloaded and the known hash is
        // returned.
        val shouldDownload = forceGeoRefresh ||
            remoteSha256 != null ||
            (!targetFile.exists() || cachedVersion == null || cachedVersion != currentVersion || knownSha256 == null)
        if (!shouldDownload) return GeoDownloadResult(false, knownSha256)

        // The temporary file sits next to the target, so the later rename stays within one
        // directory.
        val tmpFile = File(targetFile.parentFile, "${targetFile.name}.tmp")

        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 30_000
                connection.readTimeout = 60_000
                connection.instanceFollowRedirects = true
                connection.useCaches = false

                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP ${connection.responseCode}")

                val contentLength = connection.contentLengthLong
                connection.inputStream.use { input ->
                    tmpFile.outputStream().use { output -> input.copyTo(output) }
                }
                // contentLengthLong is -1 when the server gives no length, and then this check is
                // skipped.
                if (contentLength >= 0L && tmpFile.length() != contentLength) {
                    throw IOException("Incomplete geo file: $fileName")
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // Any failure removes the partial temporary file; the target file has not been touched
            // yet.
            tmpFile.delete()
            throw e
        }

        // This catches an empty body that the length check let through, for example when the
        // reported length was 0.
        if (tmpFile.length() == 0L) {
            tmpFile.delete()
            throw IOException("Empty geo file: $fileName")
        }

        // Compute SHA-256 of the downloaded file
        var actualSha256: String? = null
        try {
            val md = MessageDigest.getInstance("SHA-256")
            tmpFile.inputStream().use { stream ->
                val buf = ByteArray(8192)
                while (true) { val n = stream.read(buf); if (n == -1) break; md.update(buf, 0, n) }
            }
            // The hex is lowercase, and the comparison below ignores case anyway.
            actualSha256 = md.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to compute SHA-256", e)
        }

        if (actualSha256 == null) {
            throw IOException("Cannot hash $fileName")
        }

        // Without a remote check file, the only checks are the size match and a non-empty file.
        if (remoteSha256 != null && !remoteSha256.equals(actualSha256, ignoreCase = true)) {
            tmpFile.delete()
            throw IOException("SHA-256 mismatch: $fileName")
        }

        // Atomic rollback strategy:
        // 1. Rename old file → .previous
        val previousFile = File(targetFile.parentFile, "${targetFile.name}.previous")
        val hadPrevious = targetFile.exists()
        if (hadPrevious) {
            previousFile.delete()        // remove stale backup if exists
            // The result of renameTo is not checked; the restore below runs only if the backup
            // file actually exists.
            targetFile.renameTo(previousFile)
        }

        // 2. Move new file into place
        val ok = tmpFile.renameTo(targetFile)

        // Once the new file is in place, the backup is dropped and the hash of what was installed
        // is returned.
        if (ok) {
            // 3. Success — clean up backup
            previousFile.delete()
            return GeoDownloadResult(true, actualSha256)
        } else {
            // 4. Failed — restore from backup
            if (hadPrevious && previousFile.exists()) {
                // The previous copy goes back in place, and the temporary file is deleted before
                // throwing.
                previousFile.renameTo(targetFile)
                Log.w(TAG, "$fileName install failed \u2014 kept the previous copy")
            }
            tmpFile.delete()
            throw IOException("Failed to install $fileName")
        }
    }
}
