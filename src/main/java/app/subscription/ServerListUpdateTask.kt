package app.subscription

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1 refreshes the subscriptions with the given ids (ActionCallback's refresh of a selection). */
class ServerListUpdateTask(
    private val viewModel: ServerListViewModel,
    private val ids: Set<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> viewModel.refreshSubscriptions(ids)
            else -> throw IllegalStateException("ServerListUpdateTask kind $kind")
        }
    }
}
