/*
 * Handles network service discovery for TVs, resolving services whose name contains "INCY-TV" and
 * keeping the shared discovery and status state in step.
 */
package app.telrovik

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

// ── NsdManager.DiscoveryListener ─────────────────────────────────────────────

class TvDiscoveryListener(
    private val service: TelroVikService,
    private val platform: String
) : NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(serviceType: String) {
        service.configState.value = DiscoveringState
    }

    override fun onDiscoveryStopped(serviceType: String) {}

    override fun onServiceFound(info: NsdServiceInfo) {
        if (info.serviceName.contains("INCY-TV")) {
            // The resolver is told whether this listener was created for the "iOS" platform
            // string.
            val isIos = platform == "iOS"
            service.nsdManager.resolveService(info, ServiceResolveListener(service, isIos))
        }
    }

    override fun onServiceLost(info: NsdServiceInfo) {
        // Drops every status entry whose name matches the lost service.
        service.statusState.value = service.statusState.value.filterNot { it.name == info.serviceName }
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("TelroVikService", "$platform start discovery failed: $errorCode")
        // Only the "Android" listener moves the config state to a failure; other platforms just
        // log.
        if (platform == "Android") service.configState.value = DiscoveryFailed("Discovery failed: $errorCode")
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Log.e("TelroVikService", "$platform stop discovery failed: $errorCode")
    }
}
