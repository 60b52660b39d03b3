package app.routing

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.ListSerializer
import llc.itdev.incy.domain.model.RoutingProfile

class SaveRoutingProfile(
    private val repository: RoutingProfileRepository,
    private val profile: RoutingProfile,
    private val resultRef: Ref.ObjectRef<String>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val str = profile.id
        val json = repository.settings
        val key = repository.customProfilesKey
        val str2 = prefs[key]

        // Unreadable stored data throws, so the edit is dropped and the stored list is kept
        val arrayList = mutableListOf<RoutingProfile>()
        if (str2 != null) {
            arrayList.addAll(json.decodeFromString(ListSerializer(RoutingProfile.serializer()), str2))
        }

        // Match by id first, otherwise fall back to a profile from the same provider
        var i = arrayList.indexOfFirst { it.id == str }
        val i2 = arrayList.indexOfFirst { it.isSameProvider(profile) }
        if (i < 0) {
            i = i2
        }

        if (i >= 0) {
            val existing = arrayList[i]
            // Runs before the entry is replaced, while the existing profile is still at index i.
            repository.migrateGeoFiles(existing, profile)
            // The merged entry keeps the existing id, so a provider match never changes the stored
            // id.
            arrayList[i] = profile.mergeWith(existing).copy(
                id = existing.id,
                updatedAt = System.currentTimeMillis()
            )
            resultRef.element = arrayList[i].id
        } else {
            arrayList.add(profile)
            // New profiles are appended with their own id.
            resultRef.element = str
        }
        // Always written back once the stored list was read.
        prefs[key] = json.encodeToString(ListSerializer(RoutingProfile.serializer()), arrayList)
    }
}
