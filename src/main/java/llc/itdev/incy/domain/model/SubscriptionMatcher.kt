package llc.itdev.incy.domain.model

/**
 * Written from ServerListBuilder's calls: whether [subscription] is the one [subscriptionId] names
 * (the home hands the selected server's subscription id), which its section's header marks.
 */
object SubscriptionMatcher {
    @JvmStatic
    fun matches(subscription: Subscription, subscriptionId: String): Boolean = subscription.subscriptionId == subscriptionId
}
