package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name is fixed as TvRelayClient.Offer regardless of this file's package.
 */
@Serializable
@SerialName("llc.itdev.incy.service.TvRelayClient.Offer")
data class Offer(val sid: String, val ya: String)
