package app.importer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * incy://add/<subscription URL>: adds the subscription at once and selects its first server.
 * The third argument is the continuation slot of the compiled lambda; it is not used.
 */
class SubscriptionAddTask(
    private val url: String,
    private val owner: LocaleHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.addSubscriptionNow(url, autoSelect = true, fromLink = true)
    }
}
