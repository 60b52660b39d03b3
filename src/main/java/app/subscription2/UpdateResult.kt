package app.subscription2

import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * What SubscriptionService.updateSubscription read from one download: the servers, the routing
 * and autorouting profiles, the expiry (ms) and the traffic counters.
 */
data class UpdateResult(
    val configs: List<VLESSConfig>,
    val domainProfile: RoutingProfile?,
    val autoroutingSettings: RoutingProfile?,
    val expire: Long?,
    val usedBytes: Long,
    val totalBytes: Long?
)
