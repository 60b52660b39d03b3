package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * When decoding, only name is required; omitted fields take these defaults.
 */
@Serializable
@SerialName("llc.itdev.incy.service.TvRelayClient.Payload")
data class Payload(
    val v: Int = 1,
    val type: String = "subscription",
    val url: String? = null,
    val name: String,
    val servers: List<JsonElement>? = null
)
