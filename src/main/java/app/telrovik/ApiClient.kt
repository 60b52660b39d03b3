package app.telrovik

import android.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Central HTTP client. [handler] inside [executeRequest] runs only on the OkHttp [Response] while it is
 * open (see [HttpExecutor.execute]).
 */
internal object ApiClient {
    val json = Json { }
    val jsonMediaType = "application/json".toMediaType()
    /**
     * Connect and read time out after 15 s, writes after 40 s.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(40, TimeUnit.SECONDS)
        .build()
    val httpExecutor = HttpExecutor(client, maxAttempts = 0)

    fun decodeBase64(encoded: String): ByteArray? {
        // Expects URL-safe Base64 with no padding. Malformed input returns null instead of
        // throwing.
        return runCatching { Base64.decode(encoded, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }.getOrNull()
    }

    suspend fun <T> executeRequest(request: Request, useIdempotent: Boolean, handler: (Int, String) -> T): T {
        return try {
            // The body is read inside use, so the response is closed after handler runs. A missing
            // body arrives as "".
            httpExecutor.execute(request, useIdempotent).use { response ->
                handler(response.code, response.body?.string() ?: "")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: RetryableException) {
            throw e
        } catch (e: RelayException) {
            // The relay's own answers (code not found, already sent, ...) reach the caller as they are.
            throw e
        } catch (e: Exception) {
            throw GenericError(e.message ?: "network error")
        }
    }

}
