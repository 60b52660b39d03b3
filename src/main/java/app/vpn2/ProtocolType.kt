package app.vpn2

import kotlinx.serialization.Serializable

/**
 * The proxy protocol of a server. SSTP and OpenConnect run outside Xray, so they have no share
 * link and no Xray config of their own. Stored by name; an unknown name reads as VLESS
 * (ProxyProtocolSerializer).
 */
@Serializable(with = ProxyProtocolSerializer::class)
enum class ProtocolType(
    /** The protocol's name as the config viewer shows it. */
    @JvmField val label: String,
) {
    // In the first commit's order: the config viewer (ConfigViewerContent) and the engine parameters
    // (VlessConfigJson.buildEngineParams) switch on these ordinals.
    VLESS("VLESS"),
    VMESS("VMess"),
    SHADOWSOCKS("Shadowsocks"),
    TROJAN("Trojan"),
    HYSTERIA2("Hysteria2"),
    SOCKS("SOCKS5"),
    HTTP("HTTP"),
    WIREGUARD("WireGuard"),
    AMNEZIAWG("AmneziaWG"),
    SSTP("SSTP"),
    OPENCONNECT("OpenConnect");

    fun isOpenConnect(): Boolean = this == OPENCONNECT

    /** True for the protocols that Xray does not run, which start with an empty config. */
    fun isNone(): Boolean = this == SSTP || this == OPENCONNECT

    fun needsEmptyConfig(): Boolean = isNone()
}
