/*
 * Forwards connectivity callbacks for one tunnel generation into the owner's shared tunnelState,
 * and holds the tunnelState lock while updating it so that state changes and restarts stay
 * ordered. Each callback either passes its generation to tunnelState or compares it with the
 * current one, so a monitor registered for an older generation does not overwrite the current
 * network. When a change is reported, the callback notifies the status, asks
 * IncyVpnService.restartTunnel to restart that generation with a reason string, or does both.
 */
package app.telrovik

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import llc.itdev.incy.service.IncyVpnService

internal class NetworkMonitor(
    val owner: IncyVpnService,
    val generation: Long
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        synchronized(owner.tunnelState) {
            if (generation == owner.tunnelState.generation) {
                owner.tunnelState.network = network
            }
            // Below API 26, onAvailable itself passes internetOk = true to tunnelState and
            // restarts when a link change is reported. From API 26 that path runs only from
            // onCapabilitiesChanged.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val linkChanged = owner.tunnelState.onAvailable(generation, network, true)
                if (linkChanged) {
                    owner.notifyStatus("available")
                    IncyVpnService.restartTunnel(owner, generation, "transport changed")
                }
            }
        }
    }
    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        synchronized(owner.tunnelState) {
            val linkChanged = owner.tunnelState.onCapabilitiesChanged(generation, network, blocked)
            if (linkChanged) {
                IncyVpnService.restartTunnel(owner, generation, "network unblocked")
            }
        }
    }
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        synchronized(owner.tunnelState) {
            val internetOk = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val linkChanged = owner.tunnelState.onAvailable(generation, network, internetOk)
            if (linkChanged) {
                owner.notifyStatus("available")
                IncyVpnService.restartTunnel(owner, generation, "transport changed")
            }
        }
    }
    override fun onLinkPropertiesChanged(network: Network, properties: LinkProperties) {
        // Builds a change key from the interface name and the sorted addresses, routes and DNS
        // servers, so a reordering alone does not count as a change. For example, the key looks
        // like "wlan0|a, b|r|d".
        val label = listOf(
            properties.interfaceName.orEmpty(),
            properties.linkAddresses.map { it.toString() }.sorted().joinToString(),
            properties.routes.map { it.toString() }.sorted().joinToString(),
            properties.dnsServers.mapNotNull { it.hostAddress }.sorted().joinToString()
        ).joinToString("|")
        synchronized(owner.tunnelState) {
            var changed = false
            if (generation == owner.tunnelState.generation && network == owner.tunnelState.activeNetwork) {
                // The first label seen for the active network is only stored: a null previous
                // route gives changed = false, so there is no restart.
                changed = owner.tunnelState.route?.let { it != label } == true
                owner.tunnelState.route = label
                if (changed) {
                    owner.tunnelState.dirty = true
                }
            }
            if (changed) {
                IncyVpnService.restartTunnel(owner, generation, "link properties changed")
            }
        }
    }
    override fun onLost(network: Network) {
        synchronized(owner.tunnelState) {
            if (owner.tunnelState.onLost(generation, network)) {
                owner.notifyStatus("lost")
            }
        }
    }
}
