/*
 * Tracks device connectivity through ConnectivityManager and exposes it as state flows. A callback
 * registered in init re-reads the active network on every available, lost or capabilities event
 * and publishes a full NetworkState into networkState from the Default dispatcher; state is a
 * read-only view of it. Two private callbackFlows register their own callbacks for an online flag
 * and a network type. Each is turned into a StateFlow in the monitor's scope, the online one
 * started lazily and the type one eagerly. Snapshots are always read afresh from the system rather
 * than taken from callback arguments.
 */
package app.keys

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NetworkMonitor(
    context: Context
) {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope for later refreshes.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded synchronously, so it holds a real snapshot before any callback fires. It must stay
     * declared after connectivityManager, which getNetworkState reads during initialization.
     */
    @JvmField val networkState = MutableStateFlow(getNetworkState())

    val state: kotlinx.coroutines.flow.StateFlow<NetworkState> get() = networkState

    /**
     * Lazily starts the callbackFlow only on first collection; until then the value is the
     * synchronous isCurrentlyOnline result.
     */
    private val isOnline = isOnline()
        .stateIn(scope, SharingStarted.Lazily, isCurrentlyOnline())

    /**
     * Eagerly starts collecting during construction, so a second callback is registered as soon as
     * the monitor exists.
     */
    private val networkType = networkType()
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, getNetworkType())

    /**
     * Runs after the property initializers above, so networkState and scope exist before the first
     * event arrives.
     */
    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                launchRefresh(this@NetworkMonitor)
            }

            override fun onLost(network: Network) {
                launchRefresh(this@NetworkMonitor)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                launchRefresh(this@NetworkMonitor)
            }
        }

        // Only networks that have the INTERNET capability trigger these callbacks.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // A registration failure is only logged, which leaves networkState at its initial snapshot
        // with no later updates.
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (exception: Exception) {
            Log.e("NetworkMonitor", "Failed to register network callback", exception)
        }
    }

    /**
     * Returns false when there is no active network or no capabilities. INTERNET means the network
     * claims internet access, not that access is validated.
     */
    private fun isCurrentlyOnline(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Events refer to whichever matching network changed, not only the active one, so a loss on a
     * secondary network also emits false.
     */
    private fun isOnline(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                trySend(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        // This flag limits unregistering to a callback that was actually accepted.
        var registered = false
        try {
            connectivityManager.registerNetworkCallback(request, callback)
            registered = true
        } catch (exception: Exception) {
            Log.e("NetworkMonitor", "isOnline registerNetworkCallback failed: " + exception.message)
        }
        // Sent after registering, so collectors get a value even if no event ever arrives.
        trySend(isCurrentlyOnline())
        // Suspends until collection is cancelled, then removes the callback.
        awaitClose {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
    }

    /**
     * Unlike isOnline, every event re-reads the active network through getNetworkType and ignores
     * which network fired.
     */
    private fun networkType(): Flow<NetworkType> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(getNetworkType())
            }

            override fun onLost(network: Network) {
                trySend(getNetworkType())
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                trySend(getNetworkType())
            }
        }
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        var registered = false
        try {
            connectivityManager.registerNetworkCallback(request, callback)
            registered = true
        } catch (exception: Exception) {
            Log.e("NetworkMonitor", "networkType registerNetworkCallback failed: " + exception.message)
        }
        trySend(getNetworkType())
        awaitClose {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
    }

    /**
     * No active network or no capabilities yields a disconnected NONE snapshot. The type comes
     * straight from getTransportType, so a VPN is reported as VPN here, unlike in getNetworkType.
     * Metered is the inverse of NOT_METERED, and signal strength is read only on API 29 and above
     * and kept only when specified.
     */
    fun getNetworkState(): NetworkState {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }

        return if (capabilities != null) {
            val hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val transportType = getTransportType(capabilities)
            val isMetered = !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)

            var signalStrength: Int? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val strength = capabilities.signalStrength
                if (strength != NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED) {
                    signalStrength = strength
                }
            }

            NetworkState(
                isConnected = hasInternet,
                type = transportType,
                isMetered = isMetered,
                signalStrength = signalStrength
            )
        } else {
            NetworkState(
                isConnected = false,
                type = NetworkType.NONE,
                isMetered = false,
                signalStrength = null
            )
        }
    }

    fun getNetworkType(): NetworkType {
        val activeNetwork = connectivityManager.activeNetwork ?: return NetworkType.NONE
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return NetworkType.NONE

        // The result can only be VPN or OTHER when the branch below runs.
        val activeType = getTransportType(capabilities)
        if (activeType != NetworkType.ETHERNET && activeType != NetworkType.WIFI && activeType != NetworkType.CELLULAR) {
            // Behind a VPN or unknown transport: report the first underlying non-VPN network
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || activeType == NetworkType.OTHER) {
                // When several networks qualify, allNetworks order decides the result, and within
                // one network WIFI is checked before CELLULAR, then ETHERNET. Example: a VPN over
                // Wi-Fi reports WIFI; if nothing qualifies, VPN or OTHER is returned.
                for (network in connectivityManager.allNetworks) {
                    if (network != activeNetwork) {
                        val info = connectivityManager.getNetworkCapabilities(network)
                        if (info != null && !info.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            when {
                                info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> return NetworkType.WIFI
                                info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> return NetworkType.CELLULAR
                                info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> return NetworkType.ETHERNET
                            }
                        }
                    }
                }
            }
        }
        return activeType
    }

    /**
     * Checks run in a fixed order, so a capabilities object listing both WIFI and VPN maps to
     * WIFI.
     */
    private fun getTransportType(capabilities: NetworkCapabilities): NetworkType {
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
            else -> NetworkType.OTHER
        }
    }

    companion object {
        /**
         * Each event launches its own coroutine and the launches are not serialized, so the stored
         * value is whichever snapshot is written last.
         */
        private fun launchRefresh(monitor: NetworkMonitor) {
            monitor.scope.launch {
                monitor.networkState.value = monitor.getNetworkState()
            }
        }
    }
}
