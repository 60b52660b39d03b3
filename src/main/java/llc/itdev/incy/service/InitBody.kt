package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name keeps the TvRelayClient.InitBody form, not this class's package path.
 */
@Serializable
@SerialName("llc.itdev.incy.service.TvRelayClient.InitBody")
data class InitBody(
    val code: String,
    val sid: String,
    val ya: String
)
