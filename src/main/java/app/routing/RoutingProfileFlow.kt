/*
 * A flow collector that maps each preferences snapshot to one downstream value chosen by mode.
 * Mode 0 emits the full profile list, mode 1 emits the selected profile id, and any other mode
 * emits the selected profile itself. Stored custom profiles are decoded from JSON, and built-in
 * presets fill the gaps.
 */
package app.routing

import app.state.MutableCopyProvider
import app.settings.ItemComparator
import flows.FlowCollector
import llc.itdev.incy.domain.model.RoutingProfile
import serializers.JsonSerializerSource

class RoutingProfileFlow(
    private val downstream: FlowCollector<Any?>,
    private val owner: RoutingProfileRepository,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val prefs = value as MutableCopyProvider
                val repository = owner
                val customKey = repository.customProfilesKey
                // A missing key, a decode error and a null decode result all lead to an empty
                // stored list.
                val storedJson = prefs.readValue(customKey) as String?

                val stored: List<RoutingProfile> = storedJson?.let {
                    try {
                        val json = repository.scope
                        json.decodeFromString(it, JsonSerializerSource(RoutingProfile.serializer())) as List<RoutingProfile>?
                    } catch (e: Exception) {
                        emptyList()
                    }
                } ?: emptyList()

                // A preset is added only when no stored profile has the same id, so a stored
                // profile with a preset's id replaces the built-in one.
                val list = stored.map { it.id }
                val set = list.toSet()
                val presets = RoutingProfile.presets()
                val missing = ArrayList<RoutingProfile>()
                for (preset in presets) {
                    if (!set.contains(preset.id)) {
                        missing.add(preset)
                    }
                }
                // Stored profiles come first here, but ItemComparator decides the emitted order.
                val merged = stored + missing
                val sortedWith = merged.sortedWith(ItemComparator(11))
                downstream.emit(sortedWith)
            }
            1 -> {
                val storedId = (value as MutableCopyProvider).readValue(owner.selectedProfileKey) as String?
                val selectedId = storedId ?: "default"
                downstream.emit(selectedId)
            }
            else -> {
                val prefs = value as MutableCopyProvider
                val repository = owner
                val selectedId = prefs.readValue(repository.selectedProfileKey) as String? ?: "default"
                val storedJson = prefs.readValue(repository.customProfilesKey) as String?

                val stored: List<RoutingProfile> = storedJson?.let {
                    try {
                        val json = repository.scope
                        json.decodeFromString(it, JsonSerializerSource(RoutingProfile.serializer())) as List<RoutingProfile>?
                    } catch (e: Exception) {
                        emptyList()
                    }
                } ?: emptyList()

                // Lookup goes from stored profiles to presets to a newly created global profile,
                // so a non-null profile is always emitted.
                var profile: RoutingProfile? = stored.firstOrNull { it.id == selectedId }
                if (profile == null) {
                    profile = RoutingProfile.presets().firstOrNull { it.id == selectedId }
                    if (profile == null) {
                        profile = RoutingProfile.createGlobal()
                    }
                }
                downstream.emit(profile)
            }
        }
    }
}
