package app.content

import java.util.Locale

/** What a piece of added text is: one share link, a subscription URL, several links, a routing profile. */
enum class AddItemType {
    VLESS,
    VMESS,
    TROJAN,
    SHADOWSOCKS,
    SUBSCRIPTION_URL,
    MULTILINE_SERVERS,
    ROUTING_PROFILE,
    UNKNOWN;

    companion object {
        private val shareLinkSchemes = listOf(
            "vless://", "vmess://", "trojan://", "ss://", "hysteria2://", "hy2://", "socks://", "socks5://",
            "wireguard://", "wg://", "amneziawg://", "awg://", "vpn://"
        )

        /**
         * Routing links first (they may wrap an http URL), then http(s) URLs, then share links by
         * scheme (other schemes the parser knows count as VLESS), several lines of links, and
         * WireGuard INI or Xray JSON as one server.
         */
        @JvmStatic
        fun fromContent(content: String): AddItemType {
            val text = content.trim()
            val lower = text.lowercase(Locale.ROOT)
            if (lower.isEmpty()) return UNKNOWN
            if (lower.contains("://routing/") || lower.contains("://autorouting/")) return ROUTING_PROFILE
            if (lower.startsWith("http://") || lower.startsWith("https://")) return SUBSCRIPTION_URL
            val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
            if (lines.size > 1 && lines.count { line -> shareLinkSchemes.any { line.lowercase(Locale.ROOT).startsWith(it) } } > 1) {
                return MULTILINE_SERVERS
            }
            return when {
                lower.startsWith("vless://") -> VLESS
                lower.startsWith("vmess://") -> VMESS
                lower.startsWith("trojan://") -> TROJAN
                lower.startsWith("ss://") -> SHADOWSOCKS
                shareLinkSchemes.any { lower.startsWith(it) } -> VLESS
                lower.contains("[interface]") && lower.contains("privatekey") -> VLESS
                lower.startsWith("{") && lower.contains("\"outbounds\"") -> VLESS
                lower.startsWith("{") && (lower.contains("\"rules\"") || lower.contains("\"name\"")) -> ROUTING_PROFILE
                else -> UNKNOWN
            }
        }
    }
}
