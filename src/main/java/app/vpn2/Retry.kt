package app.vpn2

import llc.itdev.incy.domain.model.Subscription

/**
 * A scheduled retry, tied to the `lastUpdated` value and URL of the subscription it was computed from.
 */
data class Retry(val at: Long, val lastUpdated: Long?, val urlHash: Int) {
    /** Whether this retry still describes [subscription]. */
    fun matches(subscription: Subscription): Boolean =
        lastUpdated == subscription.lastUpdated && urlHash == subscription.url.hashCode()
}
