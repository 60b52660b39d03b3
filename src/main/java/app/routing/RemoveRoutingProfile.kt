/*
 * Edits routing-profile preferences inside a suspend preference transform. Label 0 deletes a
 * profile from the JSON-encoded custom list and clears a selection that pointed at it. Any other
 * label makes profileId the selected profile. The repository supplies both preference keys and the
 * JSON codec.
 */
package app.routing

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.ListSerializer
import llc.itdev.incy.domain.model.RoutingProfile

class RemoveRoutingProfile(
    private val repository: RoutingProfileRepository,
    private val profileId: String,
    private val label: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        when (label) {
            0 -> {
                val key = repository.customProfilesKey
                val key2 = repository.selectedProfileKey
                val json = repository.settings
                val str2 = prefs[key]

                // Unreadable stored data is treated as an empty list
                val arrayList = mutableListOf<RoutingProfile>()
                if (str2 != null) {
                    try {
                        arrayList.addAll(json.decodeFromString(ListSerializer(RoutingProfile.serializer()), str2))
                    } catch (unused: Exception) {
                    }
                }
                // Every entry with this id is dropped, duplicates included. The list is written
                // back even when nothing matched, so a missing key ends up holding an encoded
                // empty list.
                arrayList.removeAll { it.id == profileId }
                prefs[key] = json.encodeToString(ListSerializer(RoutingProfile.serializer()), arrayList)
                // A removed selection falls back to the default profile
                if (prefs[key2] == profileId) {
                    prefs[key2] = "default"
                }
            }
            else -> {
                // Sets the selection without checking that profileId is in the custom list.
                prefs[repository.selectedProfileKey] = profileId
            }
        }
    }
}
