/*
 * Turns a resolved network service into a DiscoveredTv and merges it into the owner's statusState
 * list. Any entry with the same host and port is replaced, so each address appears once.
 */
package app.telrovik

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

class ServiceResolveListener(
    private val owner: TelroVikService,
    val requireCode: Boolean
) : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // A failed resolve is only logged, and statusState stays unchanged.
        Log.e("TelroVikService", "Resolve failed: $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        val statusState = owner.statusState
        // Any exception while reading the attributes counts as having no code attribute.
        val hasCodeAttribute = runCatching {
            serviceInfo.attributes.containsKey("code")
        }.getOrDefault(false)
        val required = requireCode || hasCodeAttribute
        val tv = DiscoveredTv(
            serviceInfo.serviceName,
            serviceInfo.host.hostAddress ?: "",
            serviceInfo.port.toInt(),
            required
        )
        // A previously seen entry at the same address keeps its flag set
        val blocked = statusState.value.firstOrNull { it.host == tv.host && it.port == tv.port }
        val adjusted = if (blocked?.isAppleTv == true) {
            DiscoveredTv(tv.name, tv.host, tv.port, true)
        } else {
            tv
        }
        // Removing the old entry and then appending moves the updated TV to the end of the list.
        statusState.value =
            statusState.value.filterNot { it.host == adjusted.host && it.port == adjusted.port } + adjusted
    }
}
