/*
 * Merges one routing profile into the JSON list of custom profiles stored in preferences, as a
 * suspend lambda run against MutablePreferences. invokeSuspend decodes the list and either
 * replaces the entry from the same provider or appends a new one. It optionally points the
 * selected-profile key at that entry, then writes the list back. Whether geo data changed is
 * reported through the shared changed flag.
 */
package app.routing

import functions.SuspendFunction2
import serializers.JsonSerializerSource
import app.state.MutablePreferences
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import llc.itdev.incy.domain.model.RoutingProfile
import coroutines.SuspendLambda
import util.AnnotationRegistry

/**
 * changed is a BooleanRef shared with whoever created the action, so the flag set during
 * invokeSuspend is visible to them afterwards.
 */
class ProfileMergeAction(
    private val owner:RoutingProfileRepository,
    private val changed:Ref.BooleanRef,
    private val profile:RoutingProfile,
    private val keepPrevious:Boolean,
    completion:Continuation<Any?>?) : SuspendLambda(2, completion),
    SuspendFunction2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Holds the preferences given to create. invokeSuspend casts it back to MutablePreferences, so
     * it must be set before the body runs.
     */
    var input: Any? = null
    @Override
    override fun create(value:Any?, completion:Continuation<*>): Continuation<*> {
        val profile = profile
        val keepPrevious = keepPrevious
        val action =  ProfileMergeAction(owner,changed,profile, keepPrevious, completion as Continuation<Any?>)
        action.input = value
        return action
    }
    @Override
    override fun invoke(prefs: MutablePreferences, completion: Continuation<Unit>): Any? {
        // Runs the body synchronously on a new instance and returns Unit; the value invokeSuspend
        // returns is discarded.
        val action = create(prefs, completion) as ProfileMergeAction
        action.invokeSuspend(Unit)
        return Unit
    }
    @Override
    override fun invokeSuspend(result:Any?): Any? {
        val prefs = input as MutablePreferences
        val repository = owner
        val selectedKey = repository.selectedProfileKey
        val json = repository.scope


        val customKey = repository.customProfilesKey
        // A missing key and undecodable text both produce an empty list, so a corrupt stored value
        // is replaced by the final write.
        val storedJson = prefs.readValue(customKey) as String?

        val profiles: MutableList<RoutingProfile> =
            if (storedJson != null) {
                try {
                    (json.decodeFromString(storedJson, JsonSerializerSource(RoutingProfile.Companion.serializer())) as Collection<RoutingProfile>)
                        .toMutableList()
                } catch (e: Exception) {
                    ArrayList<RoutingProfile>()
                }
            } else {
                ArrayList<RoutingProfile>()
            }

        // Entries are matched by isSameProvider, not by id. The first match is replaced, and -1
        // leads to an append.
        val i = profiles.indexOfFirst { it.isSameProvider(profile) }
        val ref = changed
        if (i >= 0) {
            val existing = profiles.get(i)
            val oldGeoip = existing.geoipURL
            val oldGeosite = existing.geositeURL
            val newGeoip = profile.geoipURL
            val newGeosite = profile.geositeURL
            // The flag is true only when either geo URL differs. For example, the same geoip URL
            // with a new geosite URL gives true.
            ref.element = oldGeoip != newGeoip || oldGeosite != newGeosite
            // Geo files are migrated before the replacement is built, while the old entry is still
            // in the list.
            RoutingProfileRepository.Companion.migrateGeoFiles(repository, existing, profile)
            val existingId = existing.id
            val updateInterval = existing.geoUpdateIntervalHours
            // The source timestamp is kept only when both URLs are unchanged; any URL change
            // resets it to null.
            val sourceUpdatedAt =
                if (existing.geoipURL == profile.geoipURL && oldGeosite == newGeosite) existing.sourceUpdatedAt else null
            val geoipHash = existing.geoipHash
            val geositeHash = existing.geositeHash
            val geoDataUpdatedAt = existing.geoDataUpdatedAt
            val currentTimeMillis = System.currentTimeMillis()
            // The replacement keeps the existing id, geo hashes, geo data time and update
            // interval, and records the current time. withGeoSourcesFrom then takes the geo
            // sources from the old entry.
            profiles.set(
                i,
                profile.copy(
                    existingId,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    geoDataUpdatedAt,
                    geoipHash,
                    geositeHash,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    0,
                    currentTimeMillis,
                    null,
                    0,
                    null,
                    updateInterval,
                    null,
                    sourceUpdatedAt,
                    null,
                    null,
                    -3670018,
                    13791
                ).withGeoSourcesFrom(existing)
            )
            // With keepPrevious set, the selected key points at the existing id, which the
            // replacement also carries.
            if (keepPrevious) {
                prefs.writeValue(selectedKey, existing.id)
            }
        } else {
            // A newly appended profile always counts as a change.
            ref.element = true
            // A new entry gets a freshly generated id rather than the incoming profile's id.
            val newId = AnnotationRegistry.generateId()
            val currentTimeMillis = System.currentTimeMillis()
            // These are two separate clock reads, so the two timestamps can differ by a few
            // milliseconds.
            val currentTimeMillis1 = System.currentTimeMillis()
            val created = profile.copy(
                newId,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                currentTimeMillis,
                currentTimeMillis1,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                -2,
                16329
            )
            profiles.add(created)
            if (keepPrevious) {
                prefs.writeValue(selectedKey, created.id)
            }
        }
        // The whole list is re-encoded and written back on every run, even when no entry changed.
        prefs.writeValue(
            customKey,
            json.encodeToString(
                JsonSerializerSource(RoutingProfile.Companion.serializer()),
                profiles
            )
        )
        return Unit
    }
}
