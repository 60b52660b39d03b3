package app.subscription

import app.settings2.FlagSetterLambda
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Applies a flag change through the repository. Runs one of
 * 3 independent cases selected by [caseIndex]; [enabled] is the new
 * value.
 */
class SettingsApplyTask(
    private val owner: MainViewModel,
    private val enabled: Boolean,
    private val caseIndex: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java creators launch (the continuation is unused). */
    constructor(owner: MainViewModel, enabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(owner, enabled, caseIndex)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (caseIndex) {
            // The three cases differ only in the last FlagSetterLambda argument.
            0 -> edit(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 3),
            )
            1 -> edit(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 20),
            )
            else -> edit(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 26),
            )
        }
    }

    /** Runs the flag writer (a preferences edit lambda) as an edit of [store]. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(store: DataStore<Preferences>, writer: FlagSetterLambda) =
        store.edit(writer as suspend (MutablePreferences) -> Unit)
}
