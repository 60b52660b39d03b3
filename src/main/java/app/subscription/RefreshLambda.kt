/*
 * Writes the refresh flag to Boolean preferences on the preferences' ioDispatcher. caseId 0 writes
 * setter kind 17 only. Any other caseId writes kind 6 and then kind 17, and each withContext
 * completes before the next begins.
 */
package app.subscription

import app.settings2.BooleanSetterLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RefreshLambda(
    private val owner: SettingsViewModel,
    private val refresh: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.appPreferences
        when (caseId) {
            0 -> {
                withContext(settings.ioDispatcher, BooleanSetterLambda(settings, refresh, 17))
            }
            else -> {
                withContext(settings.ioDispatcher, BooleanSetterLambda(settings, refresh, 6))
                withContext(settings.ioDispatcher, BooleanSetterLambda(settings, refresh, 17))
            }
        }
    }
}
