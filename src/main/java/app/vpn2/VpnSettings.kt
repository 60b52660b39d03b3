/*
 * An immutable set of VPN and proxy options, each with a default, that callers change by making
 * copies with new values. The default excluded routes are the private ranges below, joined into
 * one newline-separated string. The SOCKS5 username and password are private and can be read only
 * through the effective getters, which depend on socks5AuthEnabled.
 */
package app.vpn2

/**
 * VPN configuration settings
 */
data class VpnSettings(
    // Mux settings
    val useMux: Boolean = false,
    val muxConcurrency: Int = 8,
    val muxXudpConcurrency: Int = 16,
    val muxXudpProxyUDP443: String = "reject",

    // Fragment settings
    val useFragmentation: Boolean = false,
    val fragmentPackets: String = "tlshello",
    val fragmentLength: String = "100-200",
    val fragmentInterval: String = "10-20",

    // Noise settings
    val useNoises: Boolean = false,
    val noiseType: String = "rand",
    val noisePacket: String = "50-100",
    val noiseDelay: String = "10-16",

    // General VPN settings
    val preferredIPType: String = "auto",
    val enableSniffing: Boolean = true,
    val connectionIdleTimeout: Int = 300,
    val tcpMaxConnections: Int = 256,
    val udpMaxConnections: Int = 128,

    // DNS settings
    val remoteDNS: String = "https://1.1.1.1/dns-query",
    val domesticDNS: String = "8.8.8.8",
    val enableFakeDNS: Boolean = false,

    // Logging settings
    val logLevel: String = "error",
    val logFilePath: String? = null,

    // Assets
    val geoFilesAvailable: Boolean = true,

    // Network settings
    val killSwitch: Boolean = false,
    val disconnectOnSleep: Boolean = false,
    val excludedRoutes: String = PRIVATE_NETWORKS.joinToString("\n"),

    // SOCKS/HTTP proxy inbound settings
    val allowLanConnections: Boolean = true,
    val allowLanHotspot: Boolean = false,
    val allowLanViaProxy: Boolean = false,
    val socks5AuthEnabled: Boolean = false,
    private val socks5Username: String? = null,
    private val socks5Password: String? = null,
    val socks5BlockUdp: Boolean = false,
    val httpAuthEnabled: Boolean = false,
    val socksPort: Int = 10808,

    // Routing settings
    val routeOnly: Boolean = true,

    // TUN interface configuration
    val useXrayTun: Boolean = true,
    val tunMtu: Int = 8500,
    val tunInterfaceMtu: Int? = null,
    val tunIpv4Address: String = "198.18.0.1/16",
    val tunIpv6Address: String = "fc00::1/64",
) {
    // Each default excludedRoutes value is this list joined with newlines, one entry per line; the
    // broadcast entry has no prefix length, so whatever reads excludedRoutes sees both CIDR ranges
    // and a bare address.
    companion object {
        /**
         * Private, shared, link-local, multicast and broadcast ranges used as the default excluded routes.
         */
        val PRIVATE_NETWORKS = listOf(
            "10.0.0.0/8",
            "100.64.0.0/10",
            "172.16.0.0/12",
            "192.168.0.0/16",
            "169.254.0.0/16",
            "224.0.0.0/4",
            "255.255.255.255",
        )
    }

    // Gives the stored username only while socks5AuthEnabled is true; for example, with auth off
    // and a username set, this returns null.
    val effectiveSocks5Username: String?
        get() = if (socks5AuthEnabled) socks5Username else null

    // Works the same way as the username getter, so both are null whenever auth is off; with auth
    // on, either may still be null if it was never set.
    val effectiveSocks5Password: String?
        get() = if (socks5AuthEnabled) socks5Password else null
}
