package app.telrovik

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Premium work launched from MainActivity.onResume while premium sync is on: kind 2 syncs the
 * subscription state with the provider backend once.
 */
class PremiumManagerTask(
    private val manager: PremiumManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> manager.syncSubscriptionState()
            else -> error("PremiumManagerTask: unknown kind $kind")
        }
    }
}
