package app.telrovik

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs a request on [client] without blocking the caller; cancelling the coroutine cancels the
 * call. The caller owns the returned [Response] and must close it.
 *
 * An idempotent request that fails with an [IOException] is tried again, up to [maxAttempts] more
 * times; when those are used up the failure comes back as a [RetryableException]. Any other
 * request fails with its [IOException] at once.
 */
class HttpExecutor(private val client: OkHttpClient, private val maxAttempts: Int) {

    suspend fun execute(request: Request, idempotent: Boolean): Response {
        var attempt = 0
        while (true) {
            try {
                // The first commit's NetworkRelay.awaitResponse enqueues the call; cancelling cancels it.
                return NetworkRelay(client, 0).awaitResponse(request)
            } catch (e: IOException) {
                if (!idempotent) throw e
                if (attempt >= maxAttempts) throw RetryableException(e)
                attempt++
            }
        }
    }
}
