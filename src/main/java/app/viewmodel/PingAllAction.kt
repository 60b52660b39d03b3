/*
 * A coroutine body that pings every listed server: each invocation calls the view model's pingAll
 * with null and ignores the scope.
 */
package app.viewmodel

import app.subscription.ServerListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Pings every server the list shows (ViewModelActionCallback kinds 4-6). */
class PingAllAction(
    private val viewModel: ServerListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pingAll(null)
    }
}
