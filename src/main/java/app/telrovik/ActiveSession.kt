package app.telrovik

import app.vpn2.ConnectionState

/**
 * Value type holding a [serverId] paired with its connection [connectedSince] timestamp.
 */
data class ActiveSession(val serverId: String, val connectedSince: Long) {

    /** True while the tunnel is connected to [serverId] since [connectedSince]. */
    fun isActive(): Boolean =
        VpnServiceManager.status.value == ConnectionState.CONNECTED &&
            VpnServiceManager.detail.value?.serverId == serverId &&
            VpnServiceManager.connectedAt.value == connectedSince
}
