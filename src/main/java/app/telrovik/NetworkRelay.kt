/*
 * Bridges OkHttp's callback calls into coroutines and sends relay requests with bounded retries,
 * and also decides how a socket file descriptor is protected for the dialer. The single target
 * field is cast on each use: an OkHttpClient on the HTTP path and a DialerState in protectFd, so
 * each instance serves only the role matching what target holds.
 */
package app.telrovik

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.ParcelFileDescriptor
import android.util.Log
import app.dialer.DialerState
import calrenex.DialerController
import java.io.IOException
import java.util.LinkedHashSet
import javax.net.ssl.SSLException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The engine's dialer controller (kind 14, target a DialerState) and the relay's HTTP sending with
 * retries (target an OkHttpClient).
 */
class NetworkRelay(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : DialerController {

    /**
     * Suspends until ResponseCallback resumes the continuation; target must be an OkHttpClient or
     * the cast throws ClassCastException.
     */
    suspend fun awaitResponse(request: Request): Response =
        suspendCancellableCoroutine { continuation ->
            val call = (target as OkHttpClient).newCall(request)
            // Cancelling the coroutine cancels the in-flight call, so an abandoned request does
            // not keep its connection busy.
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ResponseCallback(continuation, 0))
        }

    // Retries up to three attempts on gateway errors and non-TLS I/O failures, with a growing delay.
    suspend fun sendWithRetry(request: Request, retryOn503: Boolean): Response? {
        var attempt = 0
        while (attempt < 3) {
            val response = try {
                awaitResponse(request)
            } catch (e: IOException) {
                // A TLS failure or an error on the third attempt is rethrown at once, and with
                // retryOn503 false no I/O error is retried at all.
                if (!retryOn503 || attempt == 2 || e is SSLException
                    ) {
                    throw e
                }

                // Waits 1000 ms after the first attempt and 2000 ms after the second.
                val delayMs = ((attempt + 1) * 1000).toLong()
                delay(delayMs)
                attempt++
                continue
            }
            val code = response.code

            // Any status other than these gateway errors, including 4xx and other 5xx codes, goes
            // back to the caller, who then owns closing it.
            if (code !in listOf(502, 503, 504)) {
                return response
            }

            // The rejected response is closed before waiting so its connection is released.
            response.close()

            // A gateway error with retries off or on the last attempt yields null rather than an
            // exception, unlike the I/O path.
            if (!retryOn503 || attempt == 2) {
                Log.w(
                    "NetworkRelay", "Relay unavailable (HTTP $code)"
                )
                return null
            }

            val delayMs = ((attempt + 1) * 1000).toLong()
            delay(delayMs)
            attempt++
        }

        Log.w("NetworkRelay", "Retry budget exhausted")
        return null
    }

    override fun protectFd(fd: Long): Boolean {
        val holder = target as DialerState
        val fdInt = fd.toInt()
        val callbackResult = try {
            // A missing callback, or one that throws, counts as not protected, so the network
            // binding below runs instead.
            holder.callback?.invoke(fdInt) ?: false
        } catch (ignored: Throwable) {
            false
        }
        if (callbackResult) return true
        // Otherwise bind the socket to the first non-VPN network that has internet access.
        return try {
            val cm = holder.connectivity ?: return false
            val candidates = LinkedHashSet<Network>()
            // LinkedHashSet keeps insertion order, so the active network is tried first and its
            // repeat from allNetworks is dropped.
            cm.activeNetwork?.let(candidates::add)
            candidates.addAll(cm.allNetworks)
            // any stops at the first network that binds; a throw from bindSocket on one candidate
            // ends the whole search with false through the outer catch.
            val bound = candidates.distinct().any { network ->
                val caps = cm.getNetworkCapabilities(network) ?: return@any false
                if (!caps.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET
                    ) ||
                    !caps.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                    ) ||
                    caps.hasTransport(
                        NetworkCapabilities.TRANSPORT_VPN
                    )
                ) {
                    return@any false
                }
                // fromFd works on a duplicate of the descriptor, so use closes only the duplicate
                // while the caller's socket stays open.
                ParcelFileDescriptor.fromFd(fdInt).use {
                    network.bindSocket(it.fileDescriptor)
                }
                true
            }
            bound
        } catch (ignored: Throwable) {
            false
        }
    }
}
