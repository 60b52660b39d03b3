package llc.itdev.incy.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The TV relay's messages: the TV's pair request, the offer a sender fetches, the payload that is
 * encrypted end to end, the sender's encrypted send and the reply the TV polls for.
 */
class TvRelayClient {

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

    /**
     * Serial name is fixed as TvRelayClient.Offer regardless of this file's package.
     */
    @Serializable
    @SerialName("llc.itdev.incy.service.TvRelayClient.Offer")
    data class Offer(val sid: String, val ya: String)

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

    /**
     * Same fields as SendBody; the distinct serial name keeps the two types apart.
     */
    @Serializable
    @SerialName("llc.itdev.incy.service.TvRelayClient.Reply")
    data class Reply(val yb: String, val ct: String)

    /**
     * Same fields as Reply; the distinct serial name keeps the two types apart.
     */
    @Serializable
    @SerialName("llc.itdev.incy.service.TvRelayClient.SendBody")
    data class SendBody(val yb: String, val ct: String)
}
