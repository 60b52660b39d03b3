/*
 * Watches the device's default network while running as a coroutine body, and starts a proxy
 * refresh whenever the network changes. A callback is registered with ConnectivityManager, and it
 * signals through a conflated channel. The watch collects that channel with collectLatest, so a
 * newer signal cancels a refresh that is still running. The tracker, the generation read at start
 * and keyRef are shared between the callback and each refresh. On exit the tracker is reset and
 * the channel closed under the tracker's lock, and only then is the callback unregistered.
 */
package app.telrovik

import android.net.ConnectivityManager
import android.util.Log
import app.vpn.EmptyHolder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

class ProxyNetworkWatcher(
    private val connectivityManager: ConnectivityManager,
    private val proxyFlow: EmptyHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** As a coroutine body (PrepareCoroutine kinds 14 and 16): the watch in [scope]. */
    override suspend fun invoke(scope: CoroutineScope) = scope.watch()

    suspend fun CoroutineScope.watch() {
        val tracker = NetworkTracker()
        // The tracker is cleared before the callback exists, so the first callback starts from no
        // network and not validated.
        tracker.reset()
        tracker.activeNetwork = null
        tracker.network = null
        tracker.validated = false
        // Read once, after the reset, and handed to both the callback and every refresh.
        val generation = tracker.generation
        // CONFLATED keeps at most one pending signal, so a burst of callbacks leads to a single
        // refresh.
        val ch = Channel<Unit>(Channel.CONFLATED)
        val keyRef = Ref.LongRef()
        val callback = ProxyNetworkCallback(tracker, this, generation, connectivityManager, ch, keyRef)
        try {
            // If registration throws, the watch returns before the try/finally, so nothing is
            // collected and nothing is unregistered.
            connectivityManager.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            Log.w("ProxyNetworkMonitor", "Failed to watch proxy default network", e)
            return
        }
        try {
            val flow = ch.receiveAsFlow()
            // keyRef.element is read when each refresh starts, so it sees the callback's latest
            // write.
            val subscriber: suspend (Unit) -> Unit = { handoverRefresh(tracker, keyRef, generation, proxyFlow, keyRef.element) }
            // The channel is closed only in the finally block, so this collection runs until the
            // coroutine is cancelled.
            flow.collectLatest(subscriber)
        } finally {
            synchronized(tracker) {
                tracker.reset()
                ch.close()
            }
            unregisterCallback(connectivityManager, callback)
        }
    }

    internal fun unregisterCallback(connectivityManager: ConnectivityManager, callback: ConnectivityManager.NetworkCallback) {
        // Failures are only logged, so an unregister error does not replace the exception that
        // ended the watch.
        val outcome = runCatching { connectivityManager.unregisterNetworkCallback(callback) }
        outcome.exceptionOrNull()?.let { Log.w("ProxyNetworkMonitor", "Failed to unregister proxy network callback", it) }
    }
}
