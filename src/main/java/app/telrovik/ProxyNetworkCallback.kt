package app.telrovik

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.SystemClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Default-network callback of one ProxyNetworkWatcher run ([generation]). A switch to another
 * network, or the active one turning unmetered, stamps [changeTime] and signals [changes], on which
 * the watcher asks Xray for a refresh after the handover. Every handler works under the tracker
 * lock. [scope] and [connectivityManager] are what the capability read of ProxyMonitorTask kind 2
 * (still pending) runs with.
 */
internal class ProxyNetworkCallback(
    private val tracker: NetworkTracker,
    val scope: CoroutineScope,
    private val generation: Long,
    val connectivityManager: ConnectivityManager,
    private val changes: Channel<Unit>,
    private val changeTime: Ref.LongRef,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        synchronized(tracker) {
            if (generation == tracker.generation) {
                tracker.network = network
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        synchronized(tracker) {
            val usable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val switched = tracker.onAvailable(generation, network, usable)
            val metered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            val unmetered = tracker.onCapabilitiesChanged(generation, network, metered)
            if (switched || unmetered) {
                changeTime.element = SystemClock.elapsedRealtimeNanos()
                changes.trySend(Unit)
            }
        }
    }

    override fun onLost(network: Network) {
        synchronized(tracker) {
            tracker.onLost(generation, network)
        }
    }
}
