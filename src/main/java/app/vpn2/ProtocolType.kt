package app.vpn2

import kotlinx.serialization.Serializable

/**
 * The proxy protocol of a server. SSTP and OpenConnect run outside Xray, so they have no share
 * link and no Xray config of their own. Stored by name; an unknown name reads as VLESS
 * (ProxyProtocolSerializer).
 */
@Serializable(with = ProxyProtocolSerializer::class)
enum class ProtocolType {
    VLESS,
    VMESS,
    TROJAN,
    SHADOWSOCKS,
    HYSTERIA2,
    WIREGUARD,
    SOCKS,
    HTTP,
    AMNEZIAWG,
    SSTP,
    OPENCONNECT;

    fun isOpenConnect(): Boolean = this == OPENCONNECT

    /** True for the protocols that Xray does not run, which start with an empty config. */
    fun isNone(): Boolean = this == SSTP || this == OPENCONNECT

    fun needsEmptyConfig(): Boolean = isNone()
}
