package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same fields as SendBody; the distinct serial name keeps the two types apart.
 */
@Serializable
@SerialName("llc.itdev.incy.service.TvRelayClient.Reply")
data class Reply(val yb: String, val ct: String)
