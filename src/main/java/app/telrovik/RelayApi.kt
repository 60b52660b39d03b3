package app.telrovik

import kotlinx.coroutines.coroutineScope
import llc.itdev.incy.service.TvRelayClient.Offer
import llc.itdev.incy.service.TvRelayClient.Reply

/**
 * The relay's calls. The sender fetches the TV's offer for a code and sends its encrypted payload;
 * the TV opens the pair with its own key and polls for the sender's reply.
 */
internal object RelayApi {

    fun decodeBase64(encoded: String): ByteArray? = ApiClient.decodeBase64(encoded)

    /** The TV's offer for [code]; a code the relay does not know throws [CodeNotFoundError]. */
    suspend fun fetchOffer(code: String): Offer = coroutineScope {
        PairResultCheck(1, code)(this) as Offer
    }

    /** The sender's reply to the pair for [code], or null while none has arrived. */
    suspend fun pollPairResult(code: String): Reply? = coroutineScope {
        PairResultCheck(0, code)(this) as Reply?
    }

    /** Hands the sender's public key and the encrypted payload to the relay for [code]. */
    suspend fun sendPayload(senderPublicKey: ByteArray, encryptedData: ByteArray, code: String) {
        sendPairSend(code, senderPublicKey, encryptedData)
    }

    /** Opens the pair for [code] with the TV's session bytes and public key. */
    suspend fun sendPairRequest(code: String, tabletSk: ByteArray, tabletPk: ByteArray) {
        sendPairInit(code, tabletPk, tabletSk)
    }
}
