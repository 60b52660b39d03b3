/*
 * Writes one Int preference without blocking the caller. invoke reads the owner's appPreferences
 * and picks a setter kind from caseId. It then runs an IntSetterLambda for that kind on the
 * preferences' ioDispatcher and suspends until the write finishes.
 */
package app.subscription

import app.startup.IntSetterLambda
import app.misc.MathUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * index carries the Int that gets stored, as case 6 shows by clamping it before the write.
 */
class ActionLambda(
    private val owner: SettingsViewModel,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseId: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    /**
     * Each caseId maps to a fixed kind, passed as IntSetterLambda's third argument. For example,
     * caseId 0 gives kind 1, and any caseId outside 0..8 gives kind 12.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.appPreferences
        when (caseId) {
            0 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 1))
            1 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 2))
            2 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 4))
            3 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 5))
            4 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 6))
            5 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 7))
            // The value is clamped to 1024..65535 before it is stored
            6 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, MathUtils.coerceIn(index, 1024, 65535), 8))
            7 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 10))
            8 -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 11))
            else -> withContext(settings.ioDispatcher, IntSetterLambda(settings, index, 12))
        }
    }
}
