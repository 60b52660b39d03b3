package app.ordering

import app.routing.ProviderRefresher
import llc.itdev.incy.domain.model.ProviderRefreshRequest
import llc.itdev.incy.domain.model.Subscription

/**
 * The order in which ProviderRefresher applies the (provider key, subscription) pairs of a poll:
 * the oldest refresh request first, pairs without a saved request last; ties by provider key, then
 * subscription id, so the order is the same on every poll.
 */
class ProviderOrder(
    private val state: Map<String, ProviderRefreshRequest>,
    private val refresher: ProviderRefresher,
) : Comparator<Pair<String, Subscription>> {
    override fun compare(a: Pair<String, Subscription>, b: Pair<String, Subscription>): Int =
        compareValuesBy(a, b, { requestedAt(it) }, { it.first }, { it.second.subscriptionId })

    private fun requestedAt(pair: Pair<String, Subscription>): Long =
        state[ProviderRefresher.buildKey(pair.second, pair.first)]?.requestedAt ?: Long.MAX_VALUE
}
