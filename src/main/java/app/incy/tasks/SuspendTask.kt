package app.incy.tasks

import app.subscription.VpnViewModel
import app.telrovik.FlagStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written from its one call (app.ui.connection.SubscriptionAction's default kind, the home list's
 * ping of the section without a subscription): kind 3 pings the servers that belong to no
 * subscription, marking them as pinging first, as the first commit's subscription ping does
 * (app.vpn.tasks.refreshServerList).
 */
class SuspendTask(
    private val viewModel: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 3) { "SuspendTask kind $kind" }
        val manual = viewModel.servers.value.filter { it.subscriptionId == null }.distinctBy { it.id }
        if (manual.isEmpty()) return
        FlagStore.addToSet(manual.map { it.id }.toSet())
        viewModel.pingServers(ArrayList(manual))
    }
}
