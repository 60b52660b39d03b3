/*
 * Runs one pairing exchange over a relay for a code. It makes a random 16-byte secret and key
 * pair, sends them, then polls until a reply arrives or the code's lifetime ends. A reply is
 * decrypted with the derived shared key, parsed as JSON and mapped to a server config or a
 * subscription. The result is published to config.state and then passed to callback.
 */
package app.telrovik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import llc.itdev.incy.service.TvRelayClient

internal class RelayExchange(
    private val code: String,
    private val config: RelayClient,
    private val callback: (BaseHolder) -> Any?,
) {

    /**
     * Progress is reported only through config.state: first an expiring route with its deadline,
     * then either a received state or a failed one.
     */
    suspend fun kotlinx.coroutines.CoroutineScope.exchange() {
        try {
            val tabletSk = ByteArray(16).also { CPaceCrypto.secureRandom.nextBytes(it) }
            val keyPair = CPaceCrypto.generateKeyPair(code, tabletSk)

            withContext(Dispatchers.IO) {
                RelayApi.sendPairRequest(
                    code = code,
                    tabletSk = tabletSk,
                    tabletPk = keyPair.second,
                )
            }

            // The lifetime counts from after the request is sent, so a 60,000 ms lifetime gives 60
            // s of polling from that point.
            val deadline = System.currentTimeMillis() + config.codeLifetimeMillis
            config.state.value = ExpiringRelayRoute(deadline, code)

            // Poll the relay until a reply arrives or the code expires.
            var reply: TvRelayClient.Reply? = null
            // The loop ends on cancellation, at the deadline, or at the first non-null poll; in
            // the first two cases reply stays null.
            while (isActive && System.currentTimeMillis() < deadline) {
                reply = withContext(Dispatchers.IO) {
                    RelayApi.pollPairResult(code = code)
                }
                if (reply != null) break
            }

            if (reply != null) {
                // A missing key or ciphertext throws, and the catch below turns that into a failed
                // state.
                val tvPubKey = RelayApi.decodeBase64(reply.yb)
                    ?: throw BadResponseError.BAD_RESPONSE
                val ciphertext = RelayApi.decodeBase64(reply.ct)
                    ?: throw BadResponseError.BAD_RESPONSE

                val aesKey = CPaceCrypto.deriveSharedSecret(
                    keyPair, tvPubKey, tabletSk,
                )
                val plainBytes = CPaceCrypto.decryptChaCha(ciphertext, aesKey)
                val plaintext = plainBytes.toString(Charsets.UTF_8)

                val payload = config.json.decodeFromString(TvRelayClient.Payload.serializer(), plaintext)

                // If the scope was cancelled during decryption or parsing, this returns without
                // setting state or calling callback.
                if (!isActive) return

                val name = payload.name
                val result: BaseHolder? = when {
                    // Config with a server list.
                    payload.type == "config" || (payload.url == null && payload.servers != null && payload.servers.isNotEmpty()) -> {
                        val servers = payload.servers
                        if (servers == null || servers.isEmpty()) null
                        else ServerConfig(servers, name)
                    }
                    // Subscription URL.
                    payload.url != null -> Subscription2(payload.url, name)
                    else -> null
                }

                if (result == null) {
                    config.state.value = FailedState("unsupported payload type")
                    return
                }

                config.state.value =
                    when (result) {
                        is Subscription2 -> ReceivedUrl(result.url, result.name)
                        is ServerConfig -> ReceivedConfig(result.servers.size, result.name)
                        else -> FailedState("unsupported payload type")
                    }
                callback.invoke(result)

            } else if (isActive) {
                config.state.value = FailedState("code expired")
            }
        } catch (e: Exception) {
            // Cancellation also arrives here as an exception, and this check keeps it from
            // overwriting state.
            if (isActive) {
                config.state.value = FailedState(e.message ?: "error")
            }
        }
    }
}
