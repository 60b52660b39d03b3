/*
 * Writes one boolean setting to the owner's appPreferences, through saveBooleanSetting when mode
 * is 0 and through a DataStore edit driven by BooleanPrefWriter for any other mode.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.BooleanPrefWriter

class ServiceSwitch(
    private val owner: SettingsViewModel,
    private val enabled: Boolean,
    private val mode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java creators launch (the continuation is unused). */
    constructor(owner: SettingsViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, mode: Int) : this(owner, enabled, mode)

    /**
     * The launching scope is ignored; all the work happens in run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val repository = owner.appPreferences
        if (mode == 0) {
            repository.saveBooleanSetting(enabled)
        } else {
            // DataStore's edit applies the writer inside a single read-modify-write transaction.
            repository.dataStore.edit(BooleanPrefWriter(repository, enabled, null, 10) as suspend (MutablePreferences) -> Unit)
        }
    }
}
