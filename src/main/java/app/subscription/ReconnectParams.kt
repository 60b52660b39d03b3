package app.subscription

import app.vpn2.TunnelMode
import app.vpn2.VpnSettings

/**
 * Параметры для переподключения VPN.
 */
internal data class ReconnectParams(
    val xrayConfig: String,
    val vpnSettings: VpnSettings,
    val perAppEnabled: Boolean,
    val perAppMode: String,
    val perAppApps: Set<String>,
    val tunnelMode: TunnelMode,
    val vpnDns: String,
    val tunMtu: Int?,
)
