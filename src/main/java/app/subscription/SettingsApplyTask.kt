package app.subscription

import app.settings2.FlagSetterLambda
import coroutines.Coroutines

/**
 * Applies a flag change through the repository. Runs one of
 * 3 independent cases selected by [caseIndex]; [enabled] is the new
 * value.
 */
class SettingsApplyTask(
    private val owner: MainViewModel,
    private val enabled: Boolean,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            // The three cases differ only in the last FlagSetterLambda argument.
            0 -> Coroutines.withContext(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 3),
            )
            1 -> Coroutines.withContext(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 20),
            )
            else -> Coroutines.withContext(
                owner.repository.dataStore,
                FlagSetterLambda(owner.repository, enabled, null, 26),
            )
        }
    }
}
