/*
 * Encrypts a payload end to end and delivers it through the relay API to a receiver identified by
 * a short code. sendEncryptedPayload normalizes the code and fetches the receiver's offer, making
 * up to three attempts. It decodes the offer's sid and ya, derives a shared secret from a key pair
 * built from the code and sid, and seals the JSON-encoded payload with ChaCha20-Poly1305 under a
 * random 12-byte nonce. The sender's public key, the ciphertext with the nonce in front, and the
 * code are then posted on the IO dispatcher. Relay state is published as a read-only StateFlow
 * that starts at Local.
 */
package app.telrovik

import app.dispatch.CryptoException
import app.preferences.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import llc.itdev.incy.service.TvRelayClient.Offer
import llc.itdev.incy.service.TvRelayClient.Payload

/**
 * Sends end-to-end encrypted payloads to a TV receiver via the relay.
 *
 * [sendEncryptedPayload] fetches the receiver's offer, derives a shared key,
 * encrypts the payload with ChaCha20-Poly1305 and hands it to the relay.
 */
class RelayClient(
    private val prefs: PreferencesManager,
) {
    // ── Public state ────────────────────────────────────────────────────────

    private val _relayState = MutableStateFlow<TvRelayState>(TvRelayState.Local)
    val relayState: StateFlow<TvRelayState> = _relayState.asStateFlow()
    /**
     * Writable handle to the same flow, so code inside the module can change what relayState
     * collectors observe.
     */
    internal val state: MutableStateFlow<TvRelayState> get() = _relayState

    private var healthCheckJob: Job? = null

    internal val json = Json { ignoreUnknownKeys = true }

    internal val codeLifetimeMillis = 300_000L

    // ── Send (E2E encrypted) ────────────────────────────────────────────────

    /**
     * Full E2E encrypted send.  Returns on success; throws on failure.
     */
    suspend fun sendEncryptedPayload(code: String, payload: Payload) {
        // Uppercasing and then trimming turns " abc12 " into "ABC12". The same normalized code
        // feeds the offer request, the key pair and the send, so all three must agree on it.
        val normalizedCode = code.uppercase().trim()
        val offer = requestOfferWithRetry(normalizedCode)

        // A null decode result for sid or ya aborts with BAD_RESPONSE before any key work is done.
        val sid = RelayApi.decodeBase64(offer.sid) ?: throw BadResponseError.BAD_RESPONSE
        val ya = RelayApi.decodeBase64(offer.ya) ?: throw BadResponseError.BAD_RESPONSE

        val keyPair = CPaceCrypto.generateKeyPair(normalizedCode, sid)
        val sharedSecret = CPaceCrypto.deriveSharedSecret(keyPair, ya, sid)

        val encryptedData = run {
            val plaintext = json.encodeToString(Payload.serializer(), payload)
                .toByteArray(Charsets.UTF_8)

            val nonce = ByteArray(12)
            CPaceCrypto.secureRandom.nextBytes(nonce)

            // Sized for the plaintext plus the 16-byte Poly1305 tag, so a 100-byte JSON payload
            // needs 116 bytes; ciphertextLen receives the length actually written.
            val ciphertext = ByteArray(plaintext.size + 16)
            val ciphertextLen = longArrayOf(0)

            // No additional data is passed. Failure comes back as a false result rather than an
            // exception, so it is turned into a CryptoException here.
            val success = CPaceCrypto.sodium().cryptoAeadChaCha20Poly1305IetfEncrypt(
                ciphertext, ciphertextLen,
                plaintext, plaintext.size.toLong(),
                null,
                0L,
                null,
                nonce, sharedSecret,
            )
            if (!success) throw CryptoException("encryption failed")
            // The nonce is sent in front of the ciphertext
            nonce + ciphertext.copyOf(ciphertextLen[0].toInt())
        }

        val senderPublicKey = keyPair.second

        withContext(Dispatchers.IO) {
            RelayApi.sendPayload(senderPublicKey, encryptedData, normalizedCode)
        }
    }

    /**
     * Fetches the offer up to three times, waiting 600 ms after the first and second
     * CodeNotFoundError but not after the third; any other exception propagates at once. The first
     * success returns straight out of repeat, and after three misses the last CodeNotFoundError is
     * rethrown.
     */
    private suspend fun requestOfferWithRetry(code: String): Offer {
        var lastException: CodeNotFoundError? = null

        repeat(3) { attempt ->
            try {
                return withContext(Dispatchers.IO) {
                    RelayApi.fetchOffer(code)
                }
            } catch (e: CodeNotFoundError) {
                lastException = e
                if (attempt < 2) {
                    delay(600)
                }
            }
        }

        throw lastException ?: CodeNotFoundError.CODE_NOT_FOUND
    }

    private companion object
}
