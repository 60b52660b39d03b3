package app.vpn2

/**
 * The server a connected tunnel runs through, as the VPN service reports it with CONNECTED.
 */
data class TunnelSettings(
    @JvmField val serverId: String?,
    @JvmField val serverName: String,
    @JvmField val serverFlag: String?
)
