package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same fields as Reply; the distinct serial name keeps the two types apart.
 */
@Serializable
@SerialName("llc.itdev.incy.service.TvRelayClient.SendBody")
data class SendBody(val yb: String, val ct: String)
