/*
 * Records geo-data check results on one stored routing profile inside a suspend preference
 * transform. It decodes the JSON custom-profile list and finds the entry whose id, remoteDNSDomain
 * and geositeURL equal profileName, routeType and profileMode. It then rewrites that entry's
 * hashes and check time.
 */
package app.routing

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import llc.itdev.incy.domain.model.RoutingProfile

class UpdateRoutingProfile(
    private val repository: RoutingProfileRepository,
    private val newName: String?,
    private val newUrl: String?,
    private val replacementName: String?,
    private val profileName: String,
    private val routeType: String,
    private val profileMode: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val jsonDecoder = repository.json
        val customProfilesKeyInternal = repository.customProfilesKey
        val listRawStr = prefs[customProfilesKeyInternal]

        // Unreadable stored data is treated as an empty list
        val profilesList = mutableListOf<RoutingProfile>()
        if (listRawStr != null) {
            try {
                profilesList.addAll(jsonDecoder.decodeFromString(ListSerializer(RoutingProfile.serializer()), listRawStr))
            } catch (ignored: Exception) {}
        }

        // Only the first match is updated. With no match nothing is written back, so unreadable
        // stored data stays as it was.
        val idx = profilesList.indexOfFirst { it.id == profileName && it.remoteDNSDomain == routeType && it.geositeURL == profileMode }
        if (idx >= 0) {
            // newName and newUrl replace the geoip and geosite hashes even when they are null, and
            // geoLastChecked takes the current wall-clock time.
            var updated = profilesList[idx].copy(
                geoipHash = newName,
                geositeHash = newUrl,
                geoLastChecked = System.currentTimeMillis()
            )
            // A null replacementName keeps the existing geoDataUpdatedAt value.
            if (replacementName != null) {
                updated = updated.copy(
                    geoDataUpdatedAt = replacementName
                )
            }
            profilesList[idx] = updated
            prefs[customProfilesKeyInternal] = jsonDecoder.encodeToString(ListSerializer(RoutingProfile.serializer()), profilesList)
        }
    }
}
