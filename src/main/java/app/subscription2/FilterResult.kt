package app.subscription2

import app.vpn2.SubscriptionMetadata
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * What SubscriptionFetchJob.fetch read from the first host that answered: the servers, the
 * profile metadata of headers and body, the routing profile and the mux/noises/routing-off flags.
 */
data class FilterResult(
    val configs: List<VLESSConfig>,
    val profileMetadata: SubscriptionMetadata,
    val autoRouting: RoutingProfile?,
    val isRoutingOff: Boolean,
    val isMuxDisabled: Boolean,
    val isNoisesDisabled: Boolean
)
