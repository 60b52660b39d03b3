package app.jobs

import app.subscription.ServerListViewModel
import app.subscription.refreshAllSubscriptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A servers-list job run in the view model's scope: kind 6 refreshes every subscription. */
class ServerListJob(
    private val viewModel: ServerListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> viewModel.refreshAllSubscriptions()
            else -> throw IllegalStateException("ServerListJob kind $kind")
        }
    }
}
