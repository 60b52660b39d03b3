/*
 * Holds a refreshed subscription's servers and metadata, an optional updated subscription, and a
 * changed flag that defaults to false.
 */
package app.routing

import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import app.vpn2.SubscriptionMetadata

data class SubscriptionRefreshResult(
    val servers: List<VLESSConfig>,
    val metadata: SubscriptionMetadata,
    val subscription: Subscription? = null,
    val changed: Boolean = false
)
