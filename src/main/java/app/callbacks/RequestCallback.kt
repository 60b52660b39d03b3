package app.callbacks

import app.routing.ProviderRefresher
import app.routing.SubscriptionRepository
import llc.itdev.incy.domain.model.Subscription

/**
 * Names who asked for a subscription refresh: the provider [providerKey] whose refresh request
 * [refresher] is applying. requestProviderRefresh (below) takes it with the subscription to refresh.
 */
class RequestCallback(@JvmField val refresher: ProviderRefresher, @JvmField val providerKey: String)

/**
 * A provider asked for its subscriptions to be refreshed ([callback] names the provider and the
 * refresher applying it): [subscription] is refreshed now, forced; true when that succeeded.
 */
suspend fun SubscriptionRepository.requestProviderRefresh(subscription: Subscription, callback: RequestCallback): Boolean =
    refreshSubscription(subscription, true).isSuccess
