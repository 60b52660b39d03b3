package app.subscription

import app.vpn2.VpnSettings

/**
 * Parameters used to start a VPN connection.
 */
data class ConnectParams(
    val xrayConfig: String,
    val vpnSettings: VpnSettings,
    val perAppEnabled: Boolean,
    val perAppMode: String,
    val perAppApps: Set<String>,
    val vpnDns: String,
    val tunMtu: Int?,
)
