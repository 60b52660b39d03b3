/*
 * Sends the two pairing handshake messages to a relay over HTTPS POST. Each helper
 * base64url-encodes a public key and nonce without padding or line wraps, serializes a body with
 * ApiClient.json and passes the request to ApiClient.executeRequest.
 */
package app.telrovik

import android.util.Base64
import app.dispatch3.MappingFunction
import llc.itdev.incy.service.TvRelayClient.InitBody
import llc.itdev.incy.service.TvRelayClient.SendBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts the client's public key and nonce to an existing pair session.
 */
suspend fun sendPairSend(pairId: String, ephemeralPublicKey: ByteArray, nonce: ByteArray) {
    // The key goes in yb and the nonce in ct. The pair id appears only in the URL path.
    val sendBody = SendBody(
        yb = Base64.encodeToString(
            ephemeralPublicKey,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        ),
        ct = Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    )
    // The JSON text is converted to a request body with ApiClient's JSON media type.
    val bodyBytes = ApiClient.json.encodeToString(SendBody.serializer(), sendBody)
    ApiClient.executeRequest(
        Request.Builder()
            .url("https://pair.relay.example/pair/$pairId/send")
            .method("POST", bodyBytes.toRequestBody(ApiClient.jsonMediaType))
            .build(),
        false,
        MappingFunction(3)
    )
}

/**
 * Opens a pair session with the given pair id, public key and nonce.
 */
suspend fun sendPairInit(pairId: String, ephemeralPublicKey: ByteArray, nonce: ByteArray) {
    // Unlike sendPairSend, the pair id travels in the body as code, the key as ya and the nonce as
    // sid, and the URL has no id.
    val initBody = InitBody(
        code = pairId,
        ya = Base64.encodeToString(
            ephemeralPublicKey,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        ),
        sid = Base64.encodeToString(nonce, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    )
    val bodyBytes = ApiClient.json.encodeToString(InitBody.serializer(), initBody)
    ApiClient.executeRequest(
        Request.Builder()
            .url("https://pair.relay.example/pair/init")
            .method("POST", bodyBytes.toRequestBody(ApiClient.jsonMediaType))
            .build(),
        false,
        MappingFunction(4)
    )
}
