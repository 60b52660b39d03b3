/*
 * Turns subscription entities arriving from upstream into domain subscriptions and passes them to
 * the downstream collector. The label picks the shape: 0 maps one nullable entity, while 1 and any
 * other label map a whole list and sort it, each with its own selector arguments. Each mapped
 * subscription gets the cached config for its URL's host when one is stored.
 */
package app.routing

import kotlinx.coroutines.flow.FlowCollector
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import sorting.SelectorComparator
import sorting.SortKeySelector
import app.subscription2.SubscriptionCache

class SubscriptionMapper(
    private val downstream: FlowCollector<Any?>,
    private val subscriptionRepository: SubscriptionRepository,
    private val label: Int
) : FlowCollector<Any?> {

    // Attaches the cached config for the subscription's host, if one exists
    private fun applyConfig(subscription: Subscription): Subscription {
        // A URL with no host, or a host with no stored config, returns the subscription unchanged.
        val host = SubscriptionCache.getHostFromUrl(subscription.url) ?: return subscription
        val config: SubscriptionConfig = subscriptionRepository.configs.get(host) ?: return subscription
        return subscription.copy(config = config)
    }

    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                // A null value is emitted downstream as null instead of being skipped.
                val subscriptionEntity = value as SubscriptionEntity?
                val subCopy = subscriptionEntity?.toDomain()?.let { applyConfig(it) }
                downstream.emit(subCopy)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<SubscriptionEntity>
                val mapped = list.map { applyConfig(it.toDomain()) }
                val sortedWith = mapped.sortedWith(SelectorComparator(SortKeySelector(12), 6))
                downstream.emit(sortedWith)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list2 = value as List<SubscriptionEntity>
                val mapped2 = list2.map { applyConfig(it.toDomain()) }
                val sortedWith2 = mapped2.sortedWith(SelectorComparator(SortKeySelector(13), 7))
                downstream.emit(sortedWith2)
            }
        }
    }
}
