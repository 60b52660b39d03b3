/*
 * Holds one proxy server's settings across several protocols and derives three things from them: a
 * cache key, display names, and a share link in the protocol's own URI or text form. Only the
 * fields of the current `proxyProtocol` matter; the rest stay null or at their defaults.
 * `cacheKey` and `toShareLink` are computed on every access from the immutable fields, so they
 * always reflect the current copy. `toShareLink` switches on `proxyProtocol`. Its VLESS and Trojan
 * branches share `appendQueryParams`, and its VMess branch relies on `jsonEscape`.
 */
package llc.itdev.incy.domain.model

import app.vpn2.ProtocolType
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Модель сервера (параметры прокси-подключения).
 */
@Serializable
data class VLESSConfig(
    val id: String = UUID.randomUUID().toString(),

    // Базовые параметры
    val name: String,
    val address: String,
    val port: Int,
    val proxyProtocol: ProtocolType   = ProtocolType.VLESS,
    val uuid: String                  = "",
    val password: String?             = null,
    val method: String?               = null,
    val flow: String?                 = null,
    val encryption: String            = "none",
    val alterId: Int?                 = null,
    val network: String               = "tcp",
    val security: String              = "tls",
    val sni: String?                  = null,
    val allowInsecure: Boolean?       = null,
    val fingerprint: String?          = null,
    val publicKey: String?            = null,
    val shortId: String?              = null,
    val spiderX: String?              = null,
    val path: String?                 = null,
    val host: String?                 = null,
    val serviceName: String?          = null,
    val authority: String?            = null,
    val alpn: List<String>?           = null,
    val headerType: String?           = null,
    val xhttpMode: String?            = null,
    val xhttpExtra: String?           = null,
    val xhttpSessionIDTable: Int?      = null,
    val xhttpSessionIDLength: Int?     = null,
    val kcpSeed: String?              = null,
    val kcpMtu: Int?                  = null,
    val kcpTti: Int?                  = null,
    val quicSecurity: String?         = null,
    val quicKey: String?              = null,
    val finalmask: String?            = null,
    val pinnedPeerCertSha256: String? = null,
    val verifyPeerCertByName: String? = null,
    val echConfigList: String?        = null,
    val mldsa65Verify: String?        = null,
    val hy2Obfs: String?              = null,
    val hy2ObfsPassword: String?      = null,
    val hy2UpMbps: Int?               = null,
    val hy2DownMbps: Int?             = null,
    val portHopping: String?          = null,
    val portHoppingInterval: String?  = null,
    val wgAddress: String?            = null,
    val wgReserved: String?           = null,
    val wgMtu: Int?                   = null,
    val wgPresharedKey: String?       = null,
    val wgAllowedIPs: String?         = null,
    val wgPersistentKeepalive: Int?   = null,
    val wgDns: String?                = null,
    val fragmentPackets: String?      = null,
    val fragmentLength: String?       = null,
    val fragmentInterval: String?     = null,
    val noises: List<NoiseConfig>?    = null,
    // AmneziaWG: текст .conf
    val amneziaConfText: String?      = null,
    // SSTP
    val username: String?             = null,
    val sstpSni: String?              = null,
    val sstpDns: String?              = null,
    val sstpAllowInsecure: Boolean    = false,
    val sstpCaCert: String?           = null,
    // OpenConnect
    val ocGroup: String?              = null,   // группа подключения
    val ocSni: String?                = null,   // override для SNI
    val ocAllowInsecure: Boolean      = false,
    val ocServerCertSha256: String?   = null,

    // Метаданные
    val isActive: Boolean          = false,
    val subscriptionId: String?    = null,   // null = добавлен вручную
    val latency: Int?              = null,
    val lastConnected: Long?       = null,
    val createdAt: Long            = System.currentTimeMillis(),
    val orderIndex: Int            = 0,
    val customDescription: String? = null,
    // Полный JSON конфига (если есть)
    val fullConfigJson: String? = null
) {
    // Ключ кеша для сервера
    val cacheKey: String get() {
        // Если конфиг хранит полный JSON — ключ строится по подписке и имени
        if (fullConfigJson != null) {
            // Full-JSON configs are keyed only by subscription and name; the name is lowercased
            // and then trimmed, so " My Server " with no subscription gives "manual:fullconfig:my
            // server".
            return "${subscriptionId ?: "manual"}:fullconfig:${name.lowercase().trim()}"
        }
        // Transport fields are joined with ":" and absent ones become empty, so the key always
        // keeps the same number of segments. Only `host` is lowercased here; `path` and the other
        // fields keep their case.
        val transportKey = listOf(
            path.orEmpty(), host.orEmpty().lowercase(), headerType.orEmpty(),
            serviceName.orEmpty(), xhttpMode.orEmpty(), flow.orEmpty(),
            xhttpExtra.orEmpty()
        ).joinToString(":")
        // The first 8 bytes of the SHA-256 of the .conf text become 16 lowercase hex characters,
        // so two AmneziaWG servers with different configs get different keys. With no config text,
        // this segment is empty.
        val amneziaHash = amneziaConfText?.let { confText ->
            MessageDigest.getInstance("SHA-256").digest(confText.toByteArray())
                .take(8).joinToString("") { "%02x".format(it) }
        }.orEmpty()
        // Uses `uuid` when it is set and otherwise `password`, then appends `username`; for
        // example, an empty `uuid`, password "p" and username "u" give "p:u".
        val credentials = (uuid.ifEmpty { password.orEmpty() }) + ":" + username.orEmpty()
        // Address, security, publicKey, sni and network are lowercased, so servers that differ
        // only in the case of those fields share a key. The uuid/password, protocol name and port
        // are compared exactly.
        return "${subscriptionId ?: "manual"}:${address.lowercase()}:${port}:${proxyProtocol.name}:" +
            "${security.lowercase()}:${publicKey.orEmpty().lowercase()}:${sni.orEmpty().lowercase()}:$credentials:${network.lowercase()}:$transportKey:$amneziaHash"
    }

    val displayName: String
        get() = name.ifEmpty { "$address:$port" }

    /** Имя сервера без флага страны */
    val nameWithoutFlag: String
        get() {
            // With no flag found, the name is returned untouched, including untrimmed.
            val flag = countryFlag ?: return name
            // Removes every occurrence of the flag pair, not just the first, then trims the spaces
            // left around it.
            return name.replace(flag, "").trim()
        }

    /** Флаг страны из имени (🇯🇵, 🇷🇺 и т.д.), или null */
    val countryFlag: String?
        get() {
            // Walks the name by code point, because each flag is two regional-indicator symbols
            // and each of those takes two UTF-16 chars.
            var i = 0
            val sb = StringBuilder()
            while (i < name.length) {
                val cp = name.codePointAt(i)
                // Regional-indicator letters run from U+1F1E6 to U+1F1FF; a flag is any two of
                // them in a row.
                if (cp in 0x1F1E6..0x1F1FF) {
                    sb.appendCodePoint(cp)
                    // Returns as soon as a second consecutive indicator arrives, so three in a row
                    // yield only the first pair.
                    if (sb.codePointCount(0, sb.length) == 2) return sb.toString()
                } else if (sb.isNotEmpty()) {
                    // A non-indicator between two indicators resets the buffer, so a lone
                    // indicator never pairs with a later one.
                    sb.setLength(0)
                }
                // Advances by 2 for surrogate pairs and by 1 otherwise, keeping `i` on a code
                // point boundary.
                i += Character.charCount(cp)
            }
            return null
        }

    /** Ссылка для экспорта сервера в формате его протокола. */
    fun toShareLink(): String = when (proxyProtocol) {
        // The order of parameters is fixed: flow, type, headerType, security, then the shared set
        // from `appendQueryParams`. The tag is form-encoded, so spaces in the name become "+".
        ProtocolType.VLESS -> {
            val tag = URLEncoder.encode(name, "UTF-8")
            val params = mutableListOf<String>()
            // flow and headerType are added only when non-empty, while type and security are
            // always written, even with their defaults "tcp" and "tls".
            flow?.takeIf { it.isNotEmpty() }?.let { params.add("flow=$it") }
            params.add("type=$network")
            headerType?.takeIf { it.isNotEmpty() }?.let { params.add("headerType=$it") }
            params.add("security=$security")
            appendQueryParams(params)
            "vless://$uuid@$address:$port?${params.joinToString("&")}#$tag"
        }
        ProtocolType.VMESS -> {
            // Builds the VMess JSON by hand with every value as a string, including port and aid.
            // Only the name, host and path go through `jsonEscape`.
            val json = buildString {
                append("{\"v\":\"2\",")
                append("\"ps\":\"${jsonEscape(name)}\",")
                append("\"add\":\"$address\",")
                append("\"port\":\"$port\",")
                append("\"id\":\"$uuid\",")
                // Missing values get defaults: alterId becomes "0" and headerType becomes "none".
                append("\"aid\":\"${alterId ?: 0}\",")
                append("\"net\":\"$network\",")
                append("\"type\":\"${headerType ?: "none"}\",")
                append("\"host\":\"${jsonEscape(host ?: "")}\",")
                append("\"path\":\"${jsonEscape(path ?: "")}\",")
                // "tls" is written only when security is exactly "tls", case-sensitively. Any
                // other value, such as "reality", gives an empty string.
                append("\"tls\":\"${if (security == "tls") "tls" else ""}\"")
                append("}")
            }
            // NO_WRAP keeps the Base64 on one line, so the link has no embedded newlines.
            val base64 = android.util.Base64.encodeToString(json.toByteArray(), android.util.Base64.NO_WRAP)
            "vmess://$base64"
        }
        // Trojan writes the same shared query parameters as VLESS, but without flow or headerType.
        ProtocolType.TROJAN -> {
            val tag = URLEncoder.encode(name, "UTF-8")
            val params = mutableListOf<String>()
            params.add("type=$network")
            params.add("security=$security")
            appendQueryParams(params)
            "trojan://${URLEncoder.encode(password ?: uuid, "UTF-8").replace("+", "%20")}@$address:$port?${params.joinToString("&")}#$tag"
        }
        ProtocolType.SHADOWSOCKS -> {
            // With no method set, "aes-256-gcm" is used, and a missing password becomes empty; the
            // pair is then encoded as "method:password".
            val m = method ?: "aes-256-gcm"
            val p = password ?: ""
            // URL_SAFE uses "-" and "_" instead of "+" and "/". Padding is kept because NO_PADDING
            // is not set.
            val userInfo = android.util.Base64.encodeToString(
                "$m:$p".toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP
            )
            val tag = URLEncoder.encode(name, "UTF-8")
            "ss://$userInfo@$address:$port#$tag"
        }
        ProtocolType.HYSTERIA2 -> {
            val tag = URLEncoder.encode(name, "UTF-8")
            // When no parameter is present, `params` stays empty and the link has no "?" at all.
            val params = StringBuilder()
            val pp = mutableListOf<String>()
            hy2Obfs?.takeIf { it.isNotEmpty() }?.let { pp.add("obfs=$it") }
            hy2ObfsPassword?.takeIf { it.isNotEmpty() }?.let { pp.add("obfs-password=${URLEncoder.encode(it, "UTF-8")}") }
            sni?.takeIf { it.isNotEmpty() }?.let { pp.add("sni=$it") }
            // insecure=1 is added whenever security is not exactly "tls", independent of
            // `allowInsecure`.
            if (security != "tls") pp.add("insecure=1")
            pinnedPeerCertSha256?.takeIf { it.isNotEmpty() }?.let { pp.add("pinSHA256=$it") }
            alpn?.takeIf { it.isNotEmpty() }?.let { pp.add("alpn=${it.joinToString(",")}") }
            // Bandwidth values are written whenever non-null, including 0.
            hy2UpMbps?.let { pp.add("up=$it") }
            hy2DownMbps?.let { pp.add("down=$it") }
            portHopping?.takeIf { it.isNotEmpty() }?.let { pp.add("mport=${URLEncoder.encode(it, "UTF-8")}") }
            portHoppingInterval?.takeIf { it.isNotEmpty() }?.let { pp.add("mportHopInt=${URLEncoder.encode(it, "UTF-8")}") }
            // Parameters join with "&" after a single "?", for example
            // "?obfs=salamander&sni=a.com".
            if (pp.isNotEmpty()) params.append("?").append(pp.joinToString("&"))
            "hysteria2://${URLEncoder.encode(password ?: "", "UTF-8").replace("+", "%20")}@$address:$port$params#$tag"
        }
        // `password` holds the WireGuard private key and goes in the user-info position. The query
        // is omitted entirely when every optional field is absent.
        ProtocolType.WIREGUARD -> {
            val tag = URLEncoder.encode(name, "UTF-8")
            val params = mutableListOf<String>()
            publicKey?.takeIf { it.isNotEmpty() }?.let { params.add("publickey=$it") }
            wgAddress?.takeIf { it.isNotEmpty() }?.let { params.add("address=$it") }
            wgMtu?.let { params.add("mtu=$it") }
            wgReserved?.takeIf { it.isNotEmpty() }?.let { params.add("reserved=$it") }
            wgPresharedKey?.takeIf { it.isNotEmpty() }?.let { params.add("presharedkey=${URLEncoder.encode(it, "UTF-8")}") }
            val query = if (params.isNotEmpty()) "?${params.joinToString("&")}" else ""
            val privKey = URLEncoder.encode(password ?: "", "UTF-8")
            "wireguard://$privKey@$address:$port$query#$tag"
        }
        // SOCKS / HTTP — тело ссылки одинаково, отличается только схема
        ProtocolType.SOCKS, ProtocolType.HTTP -> {
            val scheme = if (proxyProtocol == ProtocolType.SOCKS) "socks" else "http"
            val tag = URLEncoder.encode(name, "UTF-8")
            // `uuid` serves as the username; user info is written only when it is non-empty, and
            // then the password defaults to empty, giving "user:@".
            val userInfo = if (uuid.isNotEmpty())
                "${URLEncoder.encode(uuid, "UTF-8")}:${URLEncoder.encode(password ?: "", "UTF-8")}@"
            else ""
            "$scheme://$userInfo$address:$port#$tag"
        }
        // AmneziaWG отдаётся исходным текстом .conf
        ProtocolType.AMNEZIAWG -> amneziaConfText ?: ""
        // These protocols produce an empty string instead of a link, as does AmneziaWG with no
        // config text.
        ProtocolType.SSTP, ProtocolType.OPENCONNECT -> ""
    }

    // Appends to the caller's list in place, in a fixed key order. Each string field is skipped
    // when null or empty, and each Int field is skipped only when null. Free-text values such as
    // path, spiderX, extra, fm, pcs, vcn and ech are URL-encoded; the others are inserted raw.
    private fun appendQueryParams(params: MutableList<String>) {
        fingerprint?.takeIf { it.isNotEmpty() }?.let { params.add("fp=$it") }
        sni?.takeIf { it.isNotEmpty() }?.let { params.add("sni=$it") }
        publicKey?.takeIf { it.isNotEmpty() }?.let { params.add("pbk=$it") }
        shortId?.takeIf { it.isNotEmpty() }?.let { params.add("sid=$it") }
        spiderX?.takeIf { it.isNotEmpty() }?.let { params.add("spx=${URLEncoder.encode(it, "UTF-8")}") }
        path?.takeIf { it.isNotEmpty() }?.let { params.add("path=${URLEncoder.encode(it, "UTF-8")}") }
        host?.takeIf { it.isNotEmpty() }?.let { params.add("host=$it") }
        serviceName?.takeIf { it.isNotEmpty() }?.let { params.add("serviceName=$it") }
        authority?.takeIf { it.isNotEmpty() }?.let { params.add("authority=$it") }
        xhttpMode?.takeIf { it.isNotEmpty() }?.let { params.add("mode=$it") }
        xhttpExtra?.takeIf { it.isNotEmpty() }?.let { params.add("extra=${URLEncoder.encode(it, "UTF-8")}") }
        xhttpSessionIDTable?.let { params.add("sit=$it") }
        xhttpSessionIDLength?.let { params.add("sil=$it") }
        kcpSeed?.takeIf { it.isNotEmpty() }?.let { params.add("seed=$it") }
        // KCP's MTU is written under the key "mtu".
        kcpMtu?.let { params.add("mtu=$it") }
        kcpTti?.let { params.add("tti=$it") }
        quicSecurity?.takeIf { it.isNotEmpty() }?.let { params.add("quicSecurity=$it") }
        quicKey?.takeIf { it.isNotEmpty() }?.let { params.add("key=$it") }
        finalmask?.takeIf { it.isNotEmpty() }?.let { params.add("fm=${URLEncoder.encode(it, "UTF-8")}") }
        pinnedPeerCertSha256?.takeIf { it.isNotEmpty() }?.let { params.add("pcs=${URLEncoder.encode(it, "UTF-8")}") }
        verifyPeerCertByName?.takeIf { it.isNotEmpty() }?.let { params.add("vcn=${URLEncoder.encode(it, "UTF-8")}") }
        echConfigList?.takeIf { it.isNotEmpty() }?.let { params.add("ech=${URLEncoder.encode(it, "UTF-8")}") }
        mldsa65Verify?.takeIf { it.isNotEmpty() }?.let { params.add("pqv=$it") }
        // ALPN entries are joined with commas into a single parameter, for example
        // "alpn=h2,http/1.1".
        alpn?.takeIf { it.isNotEmpty() }?.let { params.add("alpn=${it.joinToString(",")}") }
        fragmentPackets?.takeIf { it.isNotEmpty() }?.let { params.add("fragmentPackets=$it") }
        fragmentLength?.takeIf { it.isNotEmpty() }?.let { params.add("fragmentLength=$it") }
        fragmentInterval?.takeIf { it.isNotEmpty() }?.let { params.add("fragmentInterval=$it") }
    }

    // Escapes a value for use inside a JSON string literal.
    private fun jsonEscape(s: String): String = buildString {
        // Only quotes, backslashes and control characters are escaped; non-ASCII characters such
        // as flag emoji pass through unchanged.
        for (c in s) {
            when {
                c == '"' -> append("\\\"")
                c == '\\' -> append("\\\\")
                c < ' ' -> append("\\u%04x".format(c.code))
                else -> append(c)
            }
        }
    }
}
