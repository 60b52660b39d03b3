package app.vpn2

/**
 * The options of a connect started from a voice or launcher shortcut. customDns is the user's DNS
 * list ("a,b"): its first entry is the primary, its second the secondary server.
 */
data class ConnectionOptions(
    val muxEnabled: Boolean,
    val ipv6Enabled: Boolean,
    val connectionMode: String,
    val allowedAppsDisconnection: Boolean,
    val allowedApps: Set<String>,
    val muxMaxConnections: Int,
    val muxSlowConnections: Int,
    val tlsRequest: String,
    val fragmentationTls: Boolean,
    val tcpNoDelay: Boolean,
    val tcpNoDelaySlow: Boolean,
    val logFilePath: String,
    val tunMode: Boolean,
    val fragmentationPackets: String,
    val fakeDns: Boolean,
    val customDns: String,
    val geoIpRules: Boolean,
    val geoIpPath: String?,
    val geoSitePath: String?,
    val bypassLan: Boolean,
    val geoSiteRules: Boolean,
    val stealthMode: Boolean,
) {
    private val dnsServers: List<String>
        get() = customDns.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    val primaryDns: String? get() = dnsServers.getOrNull(0)

    val secondaryDns: String? get() = dnsServers.getOrNull(1)
}
