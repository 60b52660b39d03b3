package home

import llc.itdev.incy.domain.model.Subscription

/**
 * A section's tap that hands its subscription to the home's subscription callback
 * (ServerListBuilder: the page's send-to-TV of a subscription); the two constructor orders are
 * ServerListBuilder's.
 */
class SubscriptionCallbackAction(
    private val subscription: Subscription?,
    private val callback: Function1<*, *>,
) : () -> Unit {
    constructor(callback: Function1<*, *>, subscription: Subscription?, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(subscription, callback)

    override fun invoke() {
        val subscription = subscription ?: return
        @Suppress("UNCHECKED_CAST")
        (callback as (Subscription) -> Any?).invoke(subscription)
    }
}
