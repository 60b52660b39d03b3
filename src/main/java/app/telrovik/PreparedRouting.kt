package app.telrovik

import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription

/**
 * Routing profile, subscription, the profile bound to that subscription
 * and whether the subscription owns geo routing, prepared together.
 */
data class PreparedRouting(
    val routingProfile: RoutingProfile?,
    val subscription: Subscription?,
    val subscriptionBoundProfile: RoutingProfile?,
    val subscriptionOwnsGeo: Boolean
) {
    /**
     * Labelled "Prepared" rather than the class name. Nested values print through their own
     * toString.
     */
    override fun toString(): String =
        "Prepared(routingProfile=$routingProfile, subscription=$subscription, subscriptionBoundProfile=$subscriptionBoundProfile, subscriptionOwnsGeo=$subscriptionOwnsGeo)"
}
