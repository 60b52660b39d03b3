/*
 * Turns a callback-based HTTP call into a suspending function. execute builds a call from the
 * request, registers a cancellation hook on that call, and enqueues it with a callback that
 * resumes the coroutine. It then hands the converted response to decide.
 */
package network

import app.telrovik.ErrorHandler
import app.telrovik.ResponseCallback
import common.toContentResponse
import common.toHttpRequest
import content.ContentResponse
import content.ContentSource
import httpclient.HttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Response

data class CallFactoryNetworkClient(val callFactory: HttpClient) {
    companion object {
        suspend inline fun <T> HttpClient.execute(request: ContentSource, decide: suspend (response: ContentResponse) -> T): T {
            val call = newCall(request.toHttpRequest())
            // use closes the Response once decide returns or throws.
            return suspendCancellableCoroutine<Response> { continuation ->
                continuation.invokeOnCancellation(ErrorHandler(call, 1))
                call.enqueue(ResponseCallback(continuation, 1))
            }.use { decide(it.toContentResponse()) }
        }
    }
}
