package app.vpn2

/**
 * How traffic is carried: through the tun into the local proxy (TUN_PROXY), the tun alone (FULL), or
 * the local proxy only without a tun (PROXY_ONLY). Settings store the constant's name.
 */
enum class TunnelMode {
    TUN_PROXY,
    FULL,
    PROXY_ONLY;

    companion object {
        /** The constant with this name; anything else gives TUN_PROXY. */
        @JvmStatic
        fun fromValue(value: String?): TunnelMode = entries.firstOrNull { it.name == value } ?: TUN_PROXY

        @JvmStatic
        fun fromString(value: String?): TunnelMode = fromValue(value)
    }
}
