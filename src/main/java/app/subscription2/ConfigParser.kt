package app.subscription2

import android.net.Uri
import android.util.Base64
import android.util.Log
import app.keys.DeviceUtils
import app.vpn2.ProtocolType
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject

/**
 * Parses subscription links and individual VPN config URLs into [VLESSConfig] objects.
 * Supports VLESS, VMESS, Trojan, Shadowsocks, HTTP proxy, and Xray JSON formats.
 */
class ConfigParser {

    // AmneziaWG parameter keys carried over from a wireguard:// query into a generated INI config.
    private val awgKeys = listOf(
        "jc", "jmin", "jmax", "itime",
        "s1", "s2", "s3", "s4",
        "h1", "h2", "h3", "h4",
        "i1", "i2", "i3", "i4", "i5"
    )

    /** Parses a single share link into a VLESSConfig, or null if unrecognized. */
    fun parseShareLink(line: String, groupId: String? = null): VLESSConfig? {
        // Trimming first lets lines that carry surrounding spaces or line endings from a
        // subscription body still match the scheme prefixes below.
        val trimmedLine = line.trim()
        return try {
            when {
                trimmedLine.startsWith("vless://") -> parseVless(trimmedLine, groupId)
                trimmedLine.startsWith("vmess://") -> parseVmess(trimmedLine, groupId)
                trimmedLine.startsWith("trojan://") -> parseTrojan(trimmedLine, groupId)
                trimmedLine.startsWith("ss://") -> parseShadowsocks(trimmedLine, groupId)
                trimmedLine.startsWith("hysteria2://") || trimmedLine.startsWith("hy2://") -> parseHysteria2(trimmedLine, groupId)
                trimmedLine.startsWith("socks://") || trimmedLine.startsWith("socks5://") -> parseSocks(trimmedLine, groupId)
                trimmedLine.startsWith("wireguard://") || trimmedLine.startsWith("wg://") -> parseWireGuard(trimmedLine, groupId)
                trimmedLine.startsWith("amneziawg://", ignoreCase = true) || trimmedLine.startsWith("awg://", ignoreCase = true) -> {
                    val encoded = trimmedLine.substring(if (trimmedLine.startsWith("amneziawg://", ignoreCase = true)) "amneziawg://".length else "awg://".length)
                    // The fragment is cut off before Base64 decoding, because '#' and the name
                    // after it are not part of the encoded JSON; the fragment is read separately
                    // on the next line.
                    val jsonStr = decodeBase64Url(encoded.substringBefore("#"))
                    // getFragment returns null when there is no '#' or nothing follows it, and
                    // fallbackName then stays null.
                    val frag = getFragment(trimmedLine)
                    
                    // The name part of the fragment is the fallback name
                    val fallbackName = if (frag != null) splitDescription(frag).first else null
                    
                    // If decodeBase64Url fails or yields empty text, the branch returns null
                    // without calling the loader. This call has no runCatching of its own, so a
                    // loader exception reaches the outer catch and also ends as null.
                    jsonStr?.let { json ->
                        app.io.ConfigLoader.parseAmneziawgConfig(json, fallbackName, groupId)
                    }
                }
                trimmedLine.startsWith("vpn://", ignoreCase = true) -> {
                    // inflateVpnPayload returns null for oversized, non-Base64, empty or malformed
                    // compressed input, and that ends this branch with null.
                    val jsonStr = inflateVpnPayload(trimmedLine)
                    val frag = getFragment(trimmedLine)
                    val fallbackName = if (frag != null) splitDescription(frag).first else null
                    
                    if (jsonStr != null) {
                        when {
                            // A JSON payload goes to the AmneziaWG loader as is.
                            jsonStr.trimStart().startsWith("{") ->
                                runCatching { app.io.ConfigLoader.parseAmneziawgConfig(jsonStr, fallbackName, groupId) }.getOrNull()
                            // Every AmneziaWG INI also passes isWireGuardIni, so the AmneziaWG
                            // check must come first. A payload that is none of these yields null.
                            looksLikeAmneziaWg(jsonStr) ->
                                runCatching { app.io.ConfigLoader.parseAmneziawgConfig(jsonStr, fallbackName, groupId) }.getOrNull()
                            // Reached only for a WireGuard INI that has no AmneziaWG key lines. It
                            // is parsed locally by parseWireGuardConf rather than by the loader.
                            isWireGuardIni(jsonStr) -> parseWireGuardConf(jsonStr, groupId)
                            else -> null
                        }
                    } else null
                }
                trimmedLine.startsWith("http://") && trimmedLine.contains("@") -> parseHttpProxy(trimmedLine, groupId)
                looksLikeAmneziaWg(trimmedLine) -> runCatching { app.io.ConfigLoader.parseAmneziawgConfig(trimmedLine, null, groupId) }.getOrNull()
                isWireGuardIni(trimmedLine) -> parseWireGuardConf(trimmedLine, groupId)
                else -> {
                    val trimmed = trimmedLine.trim()
                    // JSON counts as an Xray config only when it starts with '{' and the quoted
                    // keys "inbounds" and "outbounds" both appear somewhere in it. Any other JSON
                    // yields null.
                    if (trimmed.startsWith("{") && trimmed.contains("\"inbounds\"") && trimmed.contains("\"outbounds\"")) {
                        parseXrayJson(trimmedLine, groupId)
                    } else null
                }
            }
        } catch (e: Exception) {
            e.message?.take(80)
            // Every Exception thrown by a parser, such as a URI syntax error, a JSONException or
            // an out-of-range substring, ends here as null, so this method returns null rather
            // than throwing on malformed input.
            null
        }
    }

    /**
     * Decodes a vpn:// payload: Base64 text that either holds the config directly or a
     * 4-byte big-endian uncompressed size followed by zlib data.
     */
    private fun inflateVpnPayload(text: String): String? {
        val rawText = text.substring(6).substringBefore("#")
        if (rawText.length > 2_097_152) return null

        // The URL-safe characters '-' and '_' are mapped onto '+' and '/' because
        // java.util.Base64's basic decoder rejects them. That decoder accepts input without '='
        // padding, so no padding is added.
        val normalized = rawText.trim()
            .replace('-', '+')
            .replace('_', '/')

        // An illegal character or an impossible length makes the decoder throw
        // IllegalArgumentException, and the whole payload becomes null.
        val decoded = try {
            java.util.Base64.getDecoder().decode(normalized)
        } catch (e: IllegalArgumentException) {
            return null
        }
        
        // Empty decoded data is refused before any index is read, because the header check below
        // reads decoded[4].
        if (decoded.isEmpty()) return null

        // Not a zlib payload (no 4-byte length + 0x78): use the decoded text as is.
        if (decoded.size <= 6 || decoded[4] != 0x78.toByte()) {
            // A short or uncompressed payload is returned as UTF-8 text, and blank text becomes
            // null. For example, the Base64 of "{}" decodes to two bytes, is six bytes or fewer,
            // and comes back as "{}".
            return String(decoded, Charsets.UTF_8).takeIf { it.isNotBlank() }
        }

        // 4-byte big-endian uncompressed-size header.
        val declaredUncompressedSize = ((decoded[0].toInt() and 0xFF) shl 24) or
            ((decoded[1].toInt() and 0xFF) shl 16) or
            ((decoded[2].toInt() and 0xFF) shl 8) or
            (decoded[3].toInt() and 0xFF)
        // The declared size must lie between 1 and 1,048,576. Header bytes 00 00 01 00 give 256
        // and pass, while 00 00 00 00 gives 0 and returns null.
        if (declaredUncompressedSize !in 1..1_048_576) return null

        // Inflater holds native memory. The finally block calls end() on every exit path,
        // including the early returns inside the loop.
        val inflater = Inflater()
        return try {
            // Input starts right after the 4-byte size header, so inflation begins at the 0x78
            // byte tested above.
            inflater.setInput(decoded, 4, decoded.size - 4)
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8 * 1024)
            while (!inflater.finished()) {
                val count = inflater.inflate(buffer)
                // inflate returns 0 when it needs more input or a dictionary. All input was
                // already supplied, so a zero count means the stream cannot finish, and returning
                // null here prevents an endless loop.
                if (count == 0) return null
                // Stops as soon as the output would pass the declared size, so the buffer never
                // grows beyond that size, which is at most 1,048,576 bytes.
                if (out.size() + count > declaredUncompressedSize) return null
                out.write(buffer, 0, count)
            }
            // The header must match the real size exactly. Declaring 256 bytes and inflating only
            // 200 returns null.
            if (out.size() != declaredUncompressedSize) return null
            out.toString("UTF-8")
        } catch (e: DataFormatException) {
            // A corrupt zlib stream makes inflate throw DataFormatException, which is turned into
            // null here.
            null
        } finally {
            inflater.end()
        }
    }


    /**
     * Returns true only for text that passes isWireGuardIni and has a line whose first non-blank
     * characters are an AmneziaWG key, optional spaces and '='. Matching ignores case, so "Jc = 4"
     * and "H1=5" match, while "# jc = 4" does not because the line starts with '#'. The regex
     * lists the same keys as awgKeys.
     */
    private fun looksLikeAmneziaWg(text: String): Boolean {
        if (!isWireGuardIni(text)) return false
        // Check for AWG-specific parameters in lines
        val regex = Regex("^\\s*(jc|jmin|jmax|s[1-4]|h[1-4]|i[1-5]|itime)\\s*=", RegexOption.IGNORE_CASE)
        return text.lineSequence().any { regex.containsMatchIn(it) }
    }

    /**
     * True when the whole text is one config spread over several lines (a WireGuard or AmneziaWG
     * INI), which must not be split into lines.
     */
    fun isSingleConfig(text: String): Boolean = isWireGuardIni(text.trim())

    /**
     * A loose content test: the lowercased text must contain "[interface]" and "privatekey"
     * anywhere, with no check of their order or of line boundaries. It drives isSingleConfig and
     * the INI branches of parseShareLink.
     */
    fun isWireGuardIni(text: String): Boolean {
        val lower = text.lowercase()
        return lower.contains("[interface]") && lower.contains("privatekey")
    }

    /**
     * Accepts standard or URL-safe Base64, with or without padding. '-' and '_' become '+' and
     * '/', then '=' is appended up to a multiple of four, so a 10-character input is padded to 12.
     * Any decoding failure, and empty output, return null instead of throwing.
     */
    private fun decodeBase64Url(text: String): String? {
        return try {
            val clean = text.trim().replace('-', '+').replace('_', '/')
            val padded = clean.padEnd((clean.length + 3) / 4 * 4, '=')
            val decoded = android.util.Base64.decode(padded, android.util.Base64.DEFAULT)
            String(requireNotNull(decoded), Charsets.UTF_8).takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Scans outbounds in order and skips entries with no protocol or with freedom, blackhole, dns
     * or loopback. Server data comes from the first element of "vnext" (or "servers" when vnext is
     * missing), or from "address" and "port" set directly in settings. The loop stops at the first
     * outbound that yields both address and port. Missing values fall back to host "xray" and port
     * 443, and the whole text is kept in fullConfigJson.
     */
    private fun parseXrayJson(jsonText: String, groupId: String? = null): VLESSConfig? {
        return try {
            val obj = JSONObject(jsonText)
            val outbounds = obj.optJSONArray("outbounds") ?: return null
            
            var protocolName: String? = null
            var address: String? = null
            var port: Int? = null
            var network = "tcp"
            var security = "none"

            for (i in 0 until outbounds.length()) {
                val out = outbounds.optJSONObject(i) ?: continue
                // Lowercasing here lets "VLESS" or "Trojan" match the protocol table further down.
                val protocol = out.optString("protocol").lowercase()
                if (protocol.isEmpty() || protocol in listOf("freedom", "blackhole", "dns", "loopback")) continue

                val settings = out.optJSONObject("settings") ?: continue
                val vnext = settings.optJSONArray("vnext") ?: settings.optJSONArray("servers")
                val serverBase = if (vnext != null && vnext.optJSONObject(0) != null) {
                    vnext.optJSONObject(0)
                } else if (settings.has("address") && settings.has("port")) {
                    settings
                } else null

                if (serverBase != null) {
                    address = serverBase.optString("address").takeIf { it.isNotEmpty() }
                    // A missing, zero or negative port becomes null, so the loop keeps looking at
                    // later outbounds.
                    port = serverBase.optInt("port", 0).takeIf { it > 0 }

                    val streamSettings = out.optJSONObject("streamSettings")
                    // network and security change only when this outbound has streamSettings. An
                    // outbound without them keeps the values set by an earlier outbound that had a
                    // server block, or keeps the "tcp"/"none" defaults.
                    if (streamSettings != null) {
                        network = streamSettings.optString("network", "tcp").ifEmpty { "tcp" }
                        security = streamSettings.optString("security", "none").ifEmpty { "none" }
                    }
                    
                    protocolName = protocol
                    // Without both address and port the loop continues, and a later outbound with
                    // a server block overwrites address, port and protocolName.
                    if (address != null && port != null) {
                        break
                    }
                }
            }

            // Example: if every outbound is freedom or blackhole, the result has host "xray", port
            // 443, type VLESS and, without remarks, the name "xray:443".
            val host = address ?: "xray"
            val serverPort = port ?: 443

            // Names not in this table, such as "socks", "http" or a null protocolName, map to
            // VLESS.
            val type = when (protocolName) {
                "vless" -> ProtocolType.VLESS
                "vmess" -> ProtocolType.VMESS
                "trojan" -> ProtocolType.TROJAN
                "shadowsocks" -> ProtocolType.SHADOWSOCKS
                "wireguard" -> ProtocolType.WIREGUARD
                "hysteria", "hysteria2" -> ProtocolType.HYSTERIA2
                else -> ProtocolType.VLESS
            }

            // A top-level "remarks" string names the config. If it is missing or empty, the name
            // is "host:port", for example "xray:443".
            val remarks = obj.optString("remarks").takeIf { it.isNotEmpty() } ?: "$host:$serverPort"

            VLESSConfig(
                name = remarks,
                address = host,
                port = serverPort,
                proxyProtocol = type,
                uuid = "",
                network = network,
                security = security,
                subscriptionId = groupId,
                fullConfigJson = jsonText
            )
        } catch (e: Exception) {
            Log.e("ConfigParser", "Failed to parse xray JSON config", e)
            null
        }
    }


    /**
     * Reads WireGuard INI text line by line into one WIREGUARD config. The current section is the
     * last lowercased "[...]" header; keys are lowercased and values trimmed. Interface
     * PrivateKey, Peer PublicKey and Peer Endpoint are required, and null is returned when any of
     * them is missing or empty.
     */
    internal fun parseWireGuardConf(text: String, groupId: String? = null): VLESSConfig? {
        val iface = mutableMapOf<String, String>()
        val peer = mutableMapOf<String, String>()
        var section = ""
        var sourceName: String? = null

        text.lines().forEach { rawLine ->
            val line = rawLine.trim()
            if (line.isEmpty()) return@forEach
            
            // Comment lines are otherwise ignored, but the first "# Name = value" line, with the
            // key matched case-insensitively, gives the display name. For example, "#name=Home"
            // yields "Home". An empty value leaves the name unset, so a later Name comment can
            // still supply it.
            if (line.startsWith("#")) {
                if (sourceName == null) {
                    val content = line.substringAfter("#").trim()
                    val idx = content.indexOf('=')
                    if (idx > 0) {
                        val key = content.substring(0, idx).trim()
                        if (key.equals("name", ignoreCase = true)) {
                            sourceName = content.substring(idx + 1).trim().takeIf { it.isNotEmpty() }
                        }
                    }
                }
                return@forEach
            }

            // Lowercasing makes "[Interface]" and "[INTERFACE]" equal. Keys under any other
            // section name are dropped by the when below.
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.lowercase()
                return@forEach
            }
            
            val idx = line.indexOf('=')
            // Lines without '=', or with '=' as their first character, carry no key and are
            // skipped.
            if (idx <= 0) return@forEach
            val key = line.substring(0, idx).trim().lowercase()
            val value = line.substring(idx + 1).trim()
            
            // In [interface] a repeated key overwrites the earlier value. In [peer] the first
            // value wins, so with several [Peer] sections each key comes from the first peer that
            // sets it.
            when (section) {
                "[interface]" -> iface[key] = value
                "[peer]" -> if (peer[key] == null) peer[key] = value 
            }
        }

        val privateKey = iface["privatekey"]?.takeIf { it.isNotEmpty() } ?: return null
        val publicKey = peer["publickey"]?.takeIf { it.isNotEmpty() } ?: return null
        val endpointRaw = peer["endpoint"]?.takeIf { it.isNotEmpty() } ?: return null

        val defaultWgPort = 51820
        val endpoint = endpointRaw.trim()
        // Splits Endpoint into host and port. A bracketed form "[h]:1234" gives host "h" and port
        // 1234, and a bracketed host without a valid port gets 51820. Unbracketed text splits at
        // the last ':', so "srv:1234" gives ("srv", 1234). "srv" and "srv:abc" keep the whole text
        // as host with port 51820.
        val (host, port) = if (endpoint.startsWith("[")) {
            val end = endpoint.indexOf(']')
            if (end > 0) {
                val hostPart = endpoint.substring(1, end)
                val remainder = endpoint.substring(end + 1)
                if (remainder.startsWith(":")) {
                    hostPart to (remainder.substring(1).toIntOrNull() ?: defaultWgPort)
                } else {
                    hostPart to defaultWgPort
                }
            } else {
                endpoint to defaultWgPort
            }
        } else {
            val idx = endpoint.lastIndexOf(':')
            val portPart = if (idx > 0) endpoint.substring(idx + 1).toIntOrNull() else null
            if (idx > 0 && portPart != null) {
                endpoint.substring(0, idx) to portPart
            } else {
                endpoint to defaultWgPort
            }
        }
        // An empty host, as in "[]:1234", yields null instead of a config with no address.
        if (host.isEmpty()) return null

        // Without a Name comment the display name is "host:port", for example "srv:51820".
        val wgRemark = sourceName ?: "$host:$port"

        // The interface private key is stored in password and the peer public key in publicKey.
        // MTU and keepalive values that are not integers become null, and empty optional fields
        // become null.
        return VLESSConfig(
            name = wgRemark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.WIREGUARD,
            network = "tcp",
            security = "none",
            publicKey = publicKey,
            password = privateKey,
            wgAddress = iface["address"]?.takeIf { it.isNotEmpty() },
            wgMtu = iface["mtu"]?.toIntOrNull(),
            wgPresharedKey = peer["presharedkey"]?.takeIf { it.isNotEmpty() },
            wgAllowedIPs = peer["allowedips"]?.takeIf { it.isNotEmpty() },
            wgPersistentKeepalive = peer["persistentkeepalive"]?.toIntOrNull(),
            wgDns = iface["dns"]?.takeIf { it.isNotEmpty() },
            subscriptionId = groupId
        )
    }


    private fun parseWireGuard(text: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(text)
        val plain = stripFragment(text)
        val afterScheme = plain.substringAfter("://", plain)
        val beforeQuery = afterScheme.substringBefore('?')
        // The last '@' before the query separates the key from host:port, so everything before it,
        // including any earlier '@', belongs to the key.
        val atIndex = beforeQuery.lastIndexOf('@')
        if (atIndex < 0) return null

        // Only the part after '@' is given to java.net.URI, so the key's characters never reach
        // the URI parser. URI.host is null when the authority cannot be parsed as server-based,
        // for example a hostname with an underscore, and the link then yields null.
        val uri = URI("wireguard://" + beforeQuery.substring(atIndex + 1))
        val host = uri.host ?: return null
        // URI.port is -1 when no port is written, so a link without an explicit port in 1..65535
        // returns null.
        val port = uri.port.takeIf { it in 1..65535 } ?: return null
        val rawPath = uri.rawPath
        // Anything after host:port other than an optional single "/" rejects the link.
        if (!(rawPath.isNullOrEmpty() || uri.rawPath == "/")) return null

        // '+' is turned into %2B before URL decoding so a Base64 '+' stays '+' instead of becoming
        // a space. Other escapes still decode: "ab+c%3D" becomes "ab+c=".
        val privateKey = urlDecode(beforeQuery.substring(0, atIndex).replace("+", "%2B"))
        val (displayRemark, customDesc) = splitDescription(fragment ?: "$host:$port")
        // rawParams keeps values percent-encoded and keys in their original case. It is used later
        // by decodeServerDescription, which looks up "serverDescription" with exactly that casing.
        // query lowercases the keys and decodes the values with the same '+' rule.
        val rawParams = splitQuery(afterScheme.substringAfter('?', ""))
        val query = rawParams
            .mapKeys { it.key.lowercase() }
            .mapValues { urlDecode(it.value.replace("+", "%2B")) }

        val preSharedKey = (query["presharedkey"] ?: query["psk"])?.takeIf { it.isNotEmpty() }
        // filter keeps the order of awgKeys, so INI lines come out as Jc, Jmin, Jmax, Itime, S1…
        // whatever order the query used.
        val presentAwgKeys = awgKeys.filter { key -> query[key]?.isNotBlank() == true }

        // AmneziaWG parameters present: rebuild an INI config and parse it as such.
        val iniText = if (presentAwgKeys.isEmpty()) {
            null
        } else {
            val publicKey = query["publickey"]?.trim()
            // Without a non-blank private key and public key no INI is built, and the link
            // continues down the plain WireGuard path.
            if (privateKey.isNotBlank() && publicKey != null && publicKey.isNotBlank()) {
                val lines = ArrayList<String>()
                if (displayRemark.isNotBlank()) {
                    // The Name comment uses the form parseWireGuardConf reads, so the INI carries
                    // its own name; displayRemark is also passed to the loader.
                    lines.add("# Name = $displayRemark")
                }
                lines.add("[Interface]")
                lines.add("PrivateKey = $privateKey")
                query["address"]?.trim()?.takeIf { it.isNotEmpty() }?.let { lines.add("Address = $it") }
                (query["dns"] ?: query["dns1"])?.trim()?.takeIf { it.isNotEmpty() }?.let { lines.add("DNS = $it") }
                query["mtu"]?.trim()?.takeIf { it.isNotEmpty() }?.let { lines.add("MTU = $it") }
                for (key in presentAwgKeys) {
                    // Key casing for the INI: "jmin" becomes "Jmin" and "itime" becomes "Itime",
                    // while the s, h and i keys are uppercased, so "s1" becomes "S1" and "i5"
                    // becomes "I5".
                    val iniKey = when (key) {
                        "jc" -> "Jc"
                        "jmin" -> "Jmin"
                        "jmax" -> "Jmax"
                        "itime" -> "Itime"
                        else -> key.uppercase()
                    }
                    // getValue cannot miss here, because presentAwgKeys holds only keys whose
                    // query values are non-blank.
                    lines.add("$iniKey = ${query.getValue(key).trim()}")
                }
                // The empty string becomes a blank line between [Interface] and [Peer] after the
                // join below.
                lines.add("")
                lines.add("[Peer]")
                lines.add("PublicKey = $publicKey")
                preSharedKey?.takeIf { it.isNotBlank() }?.let { lines.add("PresharedKey = $it") }
                // java.net.URI returns an IPv6 literal host in brackets, so an Endpoint built from
                // such a host stays in the "[h]:port" form.
                lines.add("Endpoint = $host:$port")
                val allowedIps = query["allowedips"]?.trim()
                // Without an allowedips parameter, all IPv4 and IPv6 traffic is routed through the
                // peer.
                lines.add("AllowedIPs = " + (if (allowedIps.isNullOrEmpty()) "0.0.0.0/0, ::/0" else allowedIps))
                query["persistentkeepalive"]?.trim()?.takeIf { it.isNotEmpty() }?.let { lines.add("PersistentKeepalive = $it") }
                lines.joinToString("\n") + "\n"
            } else {
                null
            }
        }

        // If the loader returns null or throws, control falls to the plain config below, and the
        // AmneziaWG parameters are not carried into that result.
        if (iniText != null) {
            val awgConfig = runCatching {
                app.io.ConfigLoader.parseAmneziawgConfig(iniText, displayRemark, groupId)
            }.getOrNull()
            if (awgConfig != null) return awgConfig
        }

        // The plain result takes decoded query values: address, reserved and publickey are kept as
        // strings, and mtu is parsed to Int or null. The description comes from the fragment
        // first, then from a Base64 serverDescription query parameter.
        return VLESSConfig(
            name = displayRemark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.WIREGUARD,
            network = "tcp",
            security = "none",
            customDescription = customDesc ?: decodeServerDescription(rawParams),
            subscriptionId = groupId,
            
            // --- WireGuard specific tokens ---
            password = privateKey,
            wgPresharedKey = preSharedKey,
            wgMtu = query["mtu"]?.toIntOrNull(),
            wgAddress = query["address"],
            wgReserved = query["reserved"],
            
            publicKey = query["publickey"]
        )
    }

    private fun parseHttpProxy(link: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(link)
        val plain = stripFragment(link)
        val uri = Uri.parse(plain)
        val host = uri.host ?: return null
        val port = uri.port.takeIf { it > 0 } ?: return null
        val userInfo = uri.encodedUserInfo ?: ""
        val colon = userInfo.indexOf(':')
        val username = if (colon > 0) userInfo.substring(0, colon) else userInfo
        val password = if (colon > 0) userInfo.substring(colon + 1) else null

        val (remark, customDesc) = splitDescription(fragment ?: "$host:$port")
        return VLESSConfig(
            name = remark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.HTTP,
            uuid = urlDecode(username),
            password = password?.let { urlDecode(it) },
            network = "tcp",
            security = "none",
            customDescription = customDesc,
            subscriptionId = groupId
        )
    }

    private fun parseSocks(link: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(link)
        val plain = stripFragment(link)
        val uri = Uri.parse(plain.replace("socks5://", "socks://"))
        val host = uri.host ?: return null
        val port = uri.port.takeIf { it > 0 } ?: return null
        val userInfo = uri.encodedUserInfo ?: ""
        val colon = userInfo.indexOf(':')
        val username = if (colon > 0) userInfo.substring(0, colon) else userInfo
        val password = if (colon > 0) userInfo.substring(colon + 1) else null

        val (remark, customDesc) = splitDescription(fragment ?: "$host:$port")
        return VLESSConfig(
            name = remark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.SOCKS,
            uuid = urlDecode(username),
            password = password?.let { urlDecode(it) },
            network = "tcp",
            security = "none",
            customDescription = customDesc,
            subscriptionId = groupId
        )
    }
    
    private fun parseVless(link: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(link)
        val plain = stripFragment(link)
        val uri = Uri.parse(plain)
        val id = uri.userInfo ?: return null
        val host = uri.host ?: return null
        val port = uri.port.takeIf { it > 0 } ?: return null

        val (remark, customDesc) = splitDescription(fragment ?: "$host:$port")
        val params = parseQuery(uri.encodedQuery ?: "")

        val rawType = params["type"] ?: "tcp"
        // Only "splithttp" is renamed, to "xhttp", and the match ignores case. Other types pass
        // through unchanged, and a missing type means "tcp".
        val netType = if (rawType.equals("splithttp", ignoreCase = true)) "xhttp" else rawType

        // sni falls back to the link host. splitQuery already drops empty values, so a bare "sni="
        // also gives the host. allowInsecure is true only for the exact values "1" or "true". alpn
        // is read by DeviceUtils from the raw encoded query rather than from params. Each parse
        // draws a fresh random id, so parsing the same link twice gives different ids.
        return VLESSConfig(
            name = remark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.VLESS,
            uuid = id,
            encryption = params["encryption"] ?: "none",
            flow = params["flow"],
            network = netType,
            security = params["security"] ?: "none",
            host = params["host"],
            path = params["path"],
            sni = params["sni"]?.ifEmpty { host } ?: host,
            fingerprint = params["fp"],
            publicKey = params["pbk"],
            shortId = params["sid"],
            spiderX = params["spx"],
            serviceName = params["serviceName"],
            authority = params["authority"],
            id = UUID.randomUUID().toString(),
            customDescription = customDesc ?: decodeServerDescription(params),
            subscriptionId = groupId,
            // --- Extra QUERY params for Xray ---
            alpn = DeviceUtils.parseAlpnProtocols(uri.encodedQuery),
            headerType = params["headerType"],
            mldsa65Verify = params["pqv"],
            xhttpMode = params["mode"],
            xhttpExtra = params["extra"],
            xhttpSessionIDTable = params["sit"]?.toIntOrNull(),
            xhttpSessionIDLength = params["sil"]?.toIntOrNull(),
            kcpSeed = params["seed"],
            kcpMtu = params["mtu"]?.toIntOrNull(),
            kcpTti = params["tti"]?.toIntOrNull(),
            quicSecurity = params["quicSecurity"],
            quicKey = params["key"],
            finalmask = params["fm"],
            verifyPeerCertByName = params["vcn"],
            echConfigList = params["ech"],
            allowInsecure = (params["allowInsecure"] == "1" || params["allowInsecure"] == "true"),
            pinnedPeerCertSha256 = params["pcs"],
            fragmentPackets = params["fragmentPackets"],
            fragmentLength = params["fragmentLength"],
            fragmentInterval = params["fragmentInterval"]
        )
    }

    private fun parseVmess(link: String, groupId: String? = null): VLESSConfig? {
        val data = link.substringAfter("vmess://")
        // Base64 JSON format: vmess://<base64-json>
        // URI format: vmess://uuid@host:port#remark
        return if (data.contains("@")) {
            // URI format: vmess://uuid@host:port?type=...&security=...#remark
            val fragment = getFragment(link)
            val plain = stripFragment(link)
            val uri = Uri.parse(plain)
            
            val id = uri.userInfo ?: return null
            val host = uri.host ?: return null
            val port = uri.port.takeIf { it > 0 } ?: return null
            
            val (remark, customDesc) = splitDescription(fragment ?: "$host:$port")
            val params = parseQuery(uri.encodedQuery ?: "")
            
            val netType = params["type"] ?: "tcp"
            // As in parseVless, only "splithttp" is renamed, to "xhttp", and a missing type means
            // "tcp".
            val mappedNet = if (netType.equals("splithttp", ignoreCase = true)) "xhttp" else netType
            
            VLESSConfig(
                name = remark,
                address = host,
                port = port,
                proxyProtocol = ProtocolType.VMESS,
                uuid = id,
                network = mappedNet,
                security = params["security"] ?: "none",
                sni = params["sni"]?.ifEmpty { host } ?: host,
                fingerprint = params["fp"],
                host = params["host"],
                path = params["path"],
                serviceName = params["serviceName"],
                authority = params["authority"],
                id = UUID.randomUUID().toString(),
                customDescription = customDesc ?: decodeServerDescription(params),
                subscriptionId = groupId,
                encryption = params["encryption"] ?: "auto",
                alterId = params["aid"]?.toIntOrNull() ?: 0,
                alpn = DeviceUtils.parseAlpnProtocols(uri.encodedQuery),
                headerType = params["headerType"],
                xhttpMode = params["mode"],
                xhttpExtra = params["extra"],
                xhttpSessionIDTable = params["sit"]?.toIntOrNull(),
                xhttpSessionIDLength = params["sil"]?.toIntOrNull(),
                kcpSeed = params["seed"],
                kcpMtu = params["mtu"]?.toIntOrNull(),
                kcpTti = params["tti"]?.toIntOrNull(),
                quicSecurity = params["quicSecurity"],
                quicKey = params["key"],
                allowInsecure = (params["allowInsecure"] == "1" || params["allowInsecure"] == "true"),
                fragmentPackets = params["fragmentPackets"],
                fragmentLength = params["fragmentLength"],
                fragmentInterval = params["fragmentInterval"]
            )
        } else {
            // Base64 JSON format
            val json = try {
                // Base64 decoding is attempted twice with different flags. If both attempts throw,
                // the method returns null instead of passing garbage to JSONObject.
                String(android.util.Base64.decode(data, android.util.Base64.NO_WRAP), Charsets.UTF_8)
            } catch (_: Exception) {
                try {
                    String(android.util.Base64.decode(data, android.util.Base64.DEFAULT), Charsets.UTF_8)
                } catch (_: Exception) {
                    return null
                }
            }
            // Invalid JSON makes JSONObject throw, and parseShareLink turns that into null. The
            // fields add, port and id are required.
            val obj = JSONObject(json)
            val host = obj.optString("add").takeIf { it.isNotEmpty() } ?: return null
            val port = obj.optInt("port", 0).takeIf { it > 0 } ?: return null
            val id = obj.optString("id").takeIf { it.isNotEmpty() } ?: return null
            // "host:port" is used only when "ps" is absent; an empty "ps" stays empty as the name.
            val ps = obj.optString("ps", "$host:$port")
            
            // security keeps only the exact value "tls", so "reality" or an empty "tls" field
            // become "none". A header type of "none" becomes null, and alpn is split on commas
            // without trimming.
            VLESSConfig(
                name = ps,
                address = host,
                port = port,
                proxyProtocol = ProtocolType.VMESS,
                uuid = id,
                security = obj.optString("tls", "none").takeIf { it == "tls" } ?: "none",
                network = obj.optString("net", "tcp"),
                host = obj.optString("host").takeIf { it.isNotEmpty() },
                path = obj.optString("path").takeIf { it.isNotEmpty() },
                sni = obj.optString("sni").takeIf { it.isNotEmpty() },
                fingerprint = obj.optString("fp").takeIf { it.isNotEmpty() },
                headerType = obj.optString("type").takeIf { it.isNotEmpty() && it != "none" },
                id = UUID.randomUUID().toString(),
                customDescription = obj.optJSONObject("meta")?.optString("serverDescription")?.takeIf { it.isNotEmpty() },
                subscriptionId = groupId,
                encryption = obj.optString("scy", "auto"),
                alterId = obj.optInt("aid", 0),
                alpn = obj.optString("alpn").takeIf { it.isNotEmpty() }?.split(",")
            )
        }
    }

        private fun parseTrojan(link: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(link)
        val plain = stripFragment(link)
        val uri = Uri.parse(plain)
        val password = uri.userInfo ?: return null
        val host = uri.host ?: return null
        val port = uri.port.takeIf { it > 0 } ?: return null

        val (remark, customDesc) = splitDescription(fragment ?: "$host:$port")
        val params = parseQuery(uri.encodedQuery ?: "")
        val rawType = params["type"] ?: "tcp"
        val netType = if (rawType.equals("splithttp", ignoreCase = true)) "xhttp" else rawType

        return VLESSConfig(
            name = remark,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.TROJAN,
            password = password,
            flow = params["flow"],
            network = netType,
            security = params["security"] ?: "tls",
            sni = params["sni"] ?: params["peer"] ?: host,
            fingerprint = params["fp"],
            publicKey = params["pbk"],
            shortId = params["sid"],
            spiderX = params["spx"],
            path = params["path"],
            host = params["host"],
            serviceName = params["serviceName"],
            authority = params["authority"],
            id = UUID.randomUUID().toString(),
            customDescription = customDesc ?: decodeServerDescription(params),
            subscriptionId = groupId,
            // --- Extra QUERY params for Xray ---
            alpn = DeviceUtils.parseAlpnProtocols(uri.encodedQuery),
            headerType = params["headerType"],
            mldsa65Verify = params["pqv"],
            xhttpMode = params["mode"],
            xhttpExtra = params["extra"],
            xhttpSessionIDTable = params["sit"]?.toIntOrNull(),
            xhttpSessionIDLength = params["sil"]?.toIntOrNull(),
            kcpSeed = params["seed"],
            kcpMtu = params["mtu"]?.toIntOrNull(),
            kcpTti = params["tti"]?.toIntOrNull(),
            quicSecurity = params["quicSecurity"],
            quicKey = params["key"],
            finalmask = params["fm"],
            pinnedPeerCertSha256 = params["pcs"],
            verifyPeerCertByName = params["vcn"],
            echConfigList = params["ech"],
            
            fragmentPackets = params["fragmentPackets"],
            fragmentLength = params["fragmentLength"],
            fragmentInterval = params["fragmentInterval"]
        )
    }

    /**
     * Shadowsocks links come in two forms. In the first, Uri finds a host and userInfo, and
     * userInfo holds either Base64 or plain "method:password". In the second, the whole part
     * before '#' is Base64 of "method:password@host:port". The name falls back to "host:port" only
     * when the fragment is missing or empty.
     */
    private fun parseShadowsocks(link: String, groupId: String? = null): VLESSConfig? {
        val fragment = getFragment(link)
        val plain = stripFragment(link)
        val uri = Uri.parse(plain)
        val (remark, customDesc) = splitDescription(fragment ?: "")

        // Case 1: ss://method:password@host:port
        if (uri.host != null && uri.userInfo != null) {
            val userInfoStr = uri.userInfo?.let {
                // userInfo is tried as Base64 first and used as plain text when decoding fails. It
                // is split at its first ':', so the password may itself contain ':'. If there is
                // no ':' at all, parsing moves on to the second form.
                decodeBase64Url(it) ?: it
            } ?: return null
            val parts = userInfoStr.split(":", limit = 2)
            if (parts.size >= 2) {
                return VLESSConfig(
                    name = remark.ifEmpty { "${uri.host}:${uri.port}" },
                    address = uri.host!!,
                    port = uri.port,
                    proxyProtocol = ProtocolType.SHADOWSOCKS,
                    password = parts[1],
                    method = parts[0],
                    security = "none",
                    id = UUID.randomUUID().toString(),
                    customDescription = customDesc,
                    subscriptionId = groupId
                )
            }
        }

        // Case 2: ss://base64(method:password@host:port)
        val payload = link.substringAfter("ss://").substringBefore("#")
        // Example for the second form: decoded "m:pw@h:8388" gives cipher "m", password "pw", host
        // "h" and port 8388. The text is split at the last '@', then the credentials at their
        // first ':', then the endpoint at its last ':', so a bracketed host keeps its brackets. A
        // decode failure returns null.
        val decoded = try { 
            String(android.util.Base64.decode(payload, android.util.Base64.NO_WRAP), Charsets.UTF_8)
        } catch (_: Exception) { return null }
        
        val atIndex = decoded.lastIndexOf("@")
        if (atIndex == -1) return null
        
        val credentialsPart = decoded.substring(0, atIndex)
        val endpointPart = decoded.substring(atIndex + 1)
        
        val colonIndex = credentialsPart.indexOf(":")
        if (colonIndex == -1) return null
        
        val cipher = credentialsPart.substring(0, colonIndex)
        val pass = credentialsPart.substring(colonIndex + 1)
        
        // Parse endpointPart (can be host:port or [ipv6]:port)
        val portColonIndex = endpointPart.lastIndexOf(":")
        if (portColonIndex == -1) return null
        val host = endpointPart.substring(0, portColonIndex)
        // A missing ':' or a non-numeric port after it returns null.
        val port = endpointPart.substring(portColonIndex + 1).toIntOrNull() ?: return null

        return VLESSConfig(
            name = remark.ifEmpty { "$host:$port" },
            address = host,
            port = port,
            proxyProtocol = ProtocolType.SHADOWSOCKS,
            password = pass,
            method = cipher,
            security = "none",
            id = UUID.randomUUID().toString(),
            customDescription = customDesc,
            subscriptionId = groupId
        )
    }

    /**
     * Builds a Shadowsocks config from a flat JSON object. The name comes from "ps", then "name",
     * then "host:port". The method comes from "method", then "cipher", defaulting to
     * "aes-256-gcm". A missing password becomes the empty string.
     */
    private fun buildShadowsocksJson(
        obj: JSONObject,
        host: String,
        port: Int,
        groupId: String? = null
    ): VLESSConfig {
        return VLESSConfig(
            id = UUID.randomUUID().toString(),
            name = obj.optString("ps", "").ifEmpty { obj.optString("name", "$host:$port") },
            address = host,
            port = port,
            proxyProtocol = ProtocolType.SHADOWSOCKS,
            security = "none",
            method = obj.optString("method", "").ifEmpty { obj.optString("cipher", "aes-256-gcm") },
            password = obj.optString("password", ""),
            subscriptionId = groupId
        )
    }


    /**
     * Picks the first outbound whose protocol is in the supported list and which parseOutbound
     * accepts. Its name is replaced by the top-level "remarks" when non-empty, its description by
     * meta.serverDescription when "meta" exists, and the raw text is kept. The result has at most
     * one element. It is empty when no outbound qualifies or when anything throws, for example
     * getJSONObject on an element that is not an object.
     */
    fun parseFullXrayConfig(json: JSONObject, rawConfig: String, groupIdFallback: String? = null): List<VLESSConfig> {
        return try {
            val remarks = json.optString("remarks", "")
            // Extract serverDescription from meta if present
            val serverDescription = json.optJSONObject("meta")?.optString("serverDescription")

            val firstOutbound = json.optJSONArray("outbounds")?.let { outbounds ->
                for (i in 0 until outbounds.length()) {
                    val out = outbounds.getJSONObject(i)
                    // Protocol names are compared here without lowercasing, so "VLESS" counts
                    // neither as skipped nor as supported.
                    val protocol = out.optString("protocol", "")
                    if (protocol in listOf("loopback", "freedom", "blackhole", "dns")) continue
                    if (protocol !in listOf(
                            "vless", "vmess", "trojan", "shadowsocks", "hysteria", "hysteria2",
                            "socks", "http", "wireguard"
                        )
                    ) continue
                    // Found the first real proxy node
                    val parsed = parseOutbound(
                        outbound = out,
                        groupId = groupIdFallback
                    )
                    // return@let leaves the let block with the first accepted outbound. When
                    // parseOutbound returns null, the loop moves on to the next candidate.
                    if (parsed != null) return@let parsed
                }
                null
            } ?: return emptyList()

            listOf(firstOutbound.copy(
                name = remarks.ifEmpty { firstOutbound.name },
                customDescription = serverDescription ?: firstOutbound.customDescription,
                fullConfigJson = rawConfig
            ))
        } catch (e: Exception) {
            Log.e("ConfigParser", "Failed to parse full xray config", e)
            emptyList()
        }
    }

    /**
     * Reads one Xray outbound. vless and vmess take their server from vnext[0]; trojan,
     * shadowsocks, socks and http take it from servers[0]. Other protocols, such as hysteria or
     * wireguard, read address and port straight from settings, which then also serves as the user
     * node. A non-empty address and a positive port are required, otherwise the result is null.
     */
    fun parseOutbound(
        outbound: JSONObject,
        groupId: String? = null
    ): VLESSConfig? {
        val protocolRaw = outbound.optString("protocol", "")
        val settings = outbound.optJSONObject("settings") ?: return null
        val streamSettings = outbound.optJSONObject("streamSettings")
        val tag = outbound.optString("tag", "proxy")

        // Extract common fields
        val serverNode = when (protocolRaw) {
            "vless", "vmess" -> settings.optJSONArray("vnext")?.optJSONObject(0)
            "trojan", "shadowsocks", "socks", "http" -> settings.optJSONArray("servers")?.optJSONObject(0)
            else -> null
        }

        val addr: String
        val p: Int
        val userNode: JSONObject?
        if (serverNode != null) {
            addr = serverNode.optString("address", "")
            p = serverNode.optInt("port", 0)
            userNode = serverNode.optJSONArray("users")?.optJSONObject(0)
        } else {
            // Null is returned only when both keys are absent. With one present, the address and
            // port check below decides.
            if (!settings.has("address") && !settings.has("port")) return null
            addr = settings.optString("address", "")
            p = settings.optInt("port", 0)
            userNode = settings
        }

        if (addr.isEmpty() || p <= 0) return null

        val netRaw = streamSettings?.optString("network", "tcp") ?: "tcp"
        // Xray's "raw" network name is stored as "tcp"; every other name passes through unchanged.
        val net = if (netRaw == "raw") "tcp" else netRaw
        val tlsRaw = streamSettings?.let { it.optString("security", "none").ifEmpty { "none" } } ?: "none"
        // When tlsSettings is absent, realitySettings supplies serverName, fingerprint and alpn.
        val tlsSettings = streamSettings?.optJSONObject("tlsSettings") ?: streamSettings?.optJSONObject("realitySettings")
        val realitySettings = streamSettings?.optJSONObject("realitySettings")

        // All three hysteria spellings map to HYSTERIA2. Other names are matched
        // case-insensitively against the ProtocolType constant names, so "trojan" gives TROJAN.
        // Unknown names become VMESS.
        val proto = when (protocolRaw.lowercase()) {
            "hysteria", "hy2", "hysteria2" -> ProtocolType.HYSTERIA2
            else -> {
                ProtocolType.values().find { it.name.equals(protocolRaw, ignoreCase = true) }
                    ?: ProtocolType.VMESS
            }
        }

        // For vless and vmess the user node is vnext[0].users[0]. When that node is missing, the
        // UUID is the empty string.
        val user = userNode?.optString("id", "") ?: ""

        val encryption = userNode?.optString("encryption", "none") ?: "none"

        val flow = userNode?.optString("flow", "")

        val alterId = userNode?.optInt("alterId", 0) ?: 0

        val password = if (protocolRaw.lowercase() in listOf("hysteria", "hysteria2")) {
            streamSettings?.optJSONObject("hysteriaSettings")?.optString("auth")?.takeIf { it.isNotEmpty() } ?: settings.optString("password")
        } else {
            // optString returns "" rather than null for a missing key, so when a user node exists
            // its password, possibly empty, is used. serverNode and then settings are consulted
            // only when userNode is null, which is how trojan's servers[0].password is reached.
            userNode?.optString("password")
                ?: serverNode?.optString("password")
                ?: settings.optString("password")
        }

        // For hysteria outbounds, the finalmask object from streamSettings is kept as its JSON
        // text; other protocols get null.
        val hysteriaFinalMask = if (protocolRaw.lowercase() in listOf("hysteria", "hysteria2")) {
            streamSettings?.optJSONObject("finalmask")?.toString()
        } else null

        // Parse shadowsocks method
        val method = serverNode?.optString("method") ?: settings.optString("method")

        // Parse TLS params
        val sni = tlsSettings?.optString("serverName")
        val fingerprint = tlsSettings?.optString("fingerprint")
        
        // Reality params
        val realityPbk = realitySettings?.optString("publicKey")?.takeIf { it.isNotEmpty() } ?: realitySettings?.optString("password")
        val realitySid = realitySettings?.optString("shortId")
        val realitySpx = realitySettings?.optString("spiderX")

        // Parse ALPN
        val alpn = tlsSettings?.optJSONArray("alpn")?.let { arr ->
            (0 until arr.length()).map { arr.getString(it) }
        }

        // The name is the outbound tag, or "proxy" when no tag is set; parseFullXrayConfig may
        // replace it with the top-level remarks.
        return VLESSConfig(
            id = UUID.randomUUID().toString(),
            name = tag,
            address = addr,
            port = p,
            proxyProtocol = proto,
            uuid = user,
            password = password,
            method = method,
            flow = flow,
            encryption = encryption,
            alterId = alterId,
            network = net,
            security = tlsRaw,
            sni = sni,
            alpn = alpn,
            fingerprint = fingerprint,
            publicKey = realityPbk,
            shortId = realitySid,
            spiderX = realitySpx,
            
            finalmask = hysteriaFinalMask,
            subscriptionId = groupId
        )
    }

    /** Parses the "servers" array of a JSON object; each entry holds a Base64 "config" and an optional "name". */
    fun parseServersArray(json: JSONObject, groupId: String? = null): ArrayList<VLESSConfig> {
        // Results keep array order. Entries that are not objects, lack "config", fail to decode or
        // fail to parse are left out, so the list may be shorter than the array.
        val results = ArrayList<VLESSConfig>()
        val serversArr = json.optJSONArray("servers") ?: return results
        for (i in 0 until serversArr.length()) {
            val srvObj = serversArr.optJSONObject(i) ?: continue
            val base64Config = srvObj.optString("config").takeIf { it.isNotEmpty() } ?: continue
            
            // Decode the Base64 config
            val configText = decodeBase64Url(base64Config) ?: continue
            
            // A blank name becomes null, so the loader receives no fallback name for that entry.
            val nodeName = srvObj.optString("name").takeIf { !it.isNullOrBlank() }
            // A node that fails to parse is skipped
            val parsedConfig = runCatching {
                // Every decoded entry goes to the AmneziaWG loader, whatever kind of config its
                // text holds.
                app.io.ConfigLoader.parseAmneziawgConfig(configText, nodeName, groupId)
            }.getOrNull()
            if (parsedConfig != null) results.add(parsedConfig)
        }
        return results
    }

    /**
     * Reads a flat server object. The host is the first non-empty value among add, server, address
     * and host. The protocol comes from "protocol", then "type"; names other than vless, vmess,
     * trojan, shadowsocks and ss are built as VMESS. Any exception yields null.
     */
    fun parseJsonServer(obj: JSONObject, groupId: String? = null): VLESSConfig? {
        return try {
            var host = obj.optString("add", "")
            if (host.isEmpty()) host = obj.optString("server", "")
            if (host.isEmpty()) host = obj.optString("address", "")
            if (host.isEmpty()) host = obj.optString("host", "")
            if (host.isEmpty()) return null

            var port = obj.optInt("port", 0)
            // A port that optInt reads as zero or less is retried as a string, and text that is
            // not an integer returns null. A missing port reads as "0", gives 0 and is rejected
            // just below.
            if (port <= 0) {
                port = obj.optString("port", "0").toIntOrNull() ?: return null
            }
            if (port <= 0) return null

            var protocol = obj.optString("protocol", "")
            if (protocol.isEmpty()) protocol = obj.optString("type", "")
            
            when (protocol.lowercase()) {
                "vless" -> buildVlessJson(obj, host, port, groupId)
                "vmess" -> buildVmessJson(obj, host, port, groupId)
                "trojan" -> buildTrojanJson(obj, host, port, groupId)
                "shadowsocks", "ss" -> buildShadowsocksJson(obj, host, port, groupId)
                else -> {
                    // Default to VMESS
                    buildVmessJson(obj, host, port, groupId)
                }
            }
        } catch (e: Exception) {
            e.message?.take(80)
            null
        }
    }

    /**
     * The name falls back from "ps" to "name" to "host:port", and the UUID from "id" to "uuid".
     * Because "net" defaults to "tcp", the "network" key is read only when "net" is present but
     * empty. security keeps only "tls", and any other value becomes "none".
     */
    private fun buildVmessJson(obj: JSONObject, host: String, port: Int, groupId: String? = null): VLESSConfig {
        return VLESSConfig(
            id = UUID.randomUUID().toString(),
            name = obj.optString("ps", "").ifEmpty { obj.optString("name", "$host:$port") },
            address = host,
            port = port,
            proxyProtocol = ProtocolType.VMESS,
            uuid = obj.optString("id", "").ifEmpty { obj.optString("uuid", "") },
            encryption = obj.optString("scy", "auto"),
            alterId = obj.optInt("aid", 0),
            network = obj.optString("net", "tcp").ifEmpty { obj.optString("network", "tcp") },
            security = obj.optString("tls", "none").takeIf { it == "tls" } ?: "none",
            sni = obj.optString("sni").takeIf { it.isNotEmpty() },
            fingerprint = obj.optString("fp").takeIf { it.isNotEmpty() },
            path = obj.optString("path").takeIf { it.isNotEmpty() },
            host = obj.optString("host").takeIf { it.isNotEmpty() },
            headerType = obj.optString("type").takeIf { it.isNotEmpty() && it != "none" },
            subscriptionId = groupId
        )
    }

    /**
     * Unlike the VMess builder, the "tls" value is copied as written, so a value such as "reality"
     * is kept. Empty flow, pbk, sid, path and host strings become null.
     */
    private fun buildVlessJson(obj: JSONObject, host: String, port: Int, groupId: String? = null): VLESSConfig {
        return VLESSConfig(
            id = UUID.randomUUID().toString(),
            name = obj.optString("ps", "").ifEmpty { obj.optString("name", "$host:$port") },
            address = host,
            port = port,
            proxyProtocol = ProtocolType.VLESS,
            uuid = obj.optString("id", "").ifEmpty { obj.optString("uuid", "") },
            encryption = obj.optString("encryption", "none"),
            flow = obj.optString("flow").takeIf { it.isNotEmpty() },
            network = obj.optString("net", "tcp").ifEmpty { obj.optString("network", "tcp") },
            security = obj.optString("tls", "none"),
            sni = obj.optString("sni").takeIf { it.isNotEmpty() },
            fingerprint = obj.optString("fp").takeIf { it.isNotEmpty() },
            publicKey = obj.optString("pbk").takeIf { it.isNotEmpty() },
            shortId = obj.optString("sid").takeIf { it.isNotEmpty() },
            path = obj.optString("path").takeIf { it.isNotEmpty() },
            host = obj.optString("host").takeIf { it.isNotEmpty() },
            subscriptionId = groupId
        )
    }

    /**
     * security is always "tls". The password falls back from "password" to "id". sni is the host
     * when the key is missing, and null when the key holds an empty string.
     */
    private fun buildTrojanJson(obj: JSONObject, host: String, port: Int, groupId: String? = null): VLESSConfig {
        return VLESSConfig(
            id = UUID.randomUUID().toString(),
            name = obj.optString("ps", "").ifEmpty { obj.optString("name", "$host:$port") },
            address = host,
            port = port,
            proxyProtocol = ProtocolType.TROJAN,
            password = obj.optString("password", "").ifEmpty { obj.optString("id", "") },
            network = obj.optString("net", "tcp").ifEmpty { obj.optString("network", "tcp") },
            security = "tls",
            sni = obj.optString("sni", host).takeIf { it.isNotEmpty() },
            fingerprint = obj.optString("fp").takeIf { it.isNotEmpty() },
            path = obj.optString("path").takeIf { it.isNotEmpty() },
            host = obj.optString("host").takeIf { it.isNotEmpty() },
            subscriptionId = groupId
        )
    }

    /**
     * Parses Hysteria2 links by hand. Their port part may be a range or a list, such as
     * "443,5000-6000", which a URI parser would reject. The auth part is everything before the
     * first '@'. The query runs from '?' up to a later '#', and the fragment runs from '#' to the
     * end.
     */
    private fun parseHysteria2(link: String, groupId: String? = null): VLESSConfig? {
        val body = link.replace("hy2://", "hysteria2://").substringAfter("hysteria2://")
        val atIdx = body.indexOf('@')
        if (atIdx < 0) return null
        val auth = body.substring(0, atIdx)
        val rest = body.substring(atIdx + 1)

        val hashIdx = rest.indexOf('#')
        val queryIdx = rest.indexOf('?')
        
        val authorityPart = when {
            queryIdx >= 0 -> rest.substring(0, queryIdx)
            hashIdx >= 0 -> rest.substring(0, hashIdx)
            else -> rest
        }
        val queryPart = if (queryIdx >= 0) {
            // The query stops at '#' only when that '#' comes after '?'; otherwise it runs to the
            // end of the text.
            val end = if (hashIdx >= 0 && hashIdx > queryIdx) hashIdx else rest.length
            rest.substring(queryIdx + 1, end)
        } else ""
        val fragment = if (hashIdx >= 0) rest.substring(hashIdx + 1) else ""

        // A trailing '/' before the query is dropped, so "h:443/" is read as "h:443".
        val hostPort = authorityPart.trimEnd('/')
        val (host, portSpec) = if (hostPort.startsWith("[")) {
            val end = hostPort.indexOf(']')
            // A '[' without a closing ']' makes this substring throw, and parseShareLink turns
            // that into null.
            val h = hostPort.substring(1, end)
            // Port defaults to 443 when it does not follow the closing bracket
            val p = if (end + 1 < hostPort.length && hostPort[end + 1] == ':') hostPort.substring(end + 2) else "443"
            h to p
        } else {
            val colon = hostPort.lastIndexOf(':')
            if (colon > 0) {
                hostPort.substring(0, colon) to hostPort.substring(colon + 1)
            } else {
                hostPort to "443"
            }
        }

        // Only the first port of a list or range is used: "20000-30000" gives 20000 and "443,8443"
        // gives 443. A non-numeric first value returns null. The full spec is kept only for the
        // default name.
        val port = portSpec.split(",").first().split("-").first().toIntOrNull() ?: return null

        // The fragment is URL-decoded here and again inside splitDescription. Without a fragment,
        // the name is "host:portSpec", for example "h:443,8443".
        val (remarkDecoded, customDesc) = splitDescription(urlDecode(fragment).ifEmpty { "$host:$portSpec" })

        val q = parseQuery(queryPart)
        val urlHash = UUID.randomUUID().toString()
        
        // Check for serverDescription in query
        val finalCustomDesc = customDesc ?: decodeServerDescription(q)

        // security is "none" only for insecure=1, otherwise "tls". sni comes from the query alone,
        // with no fallback to the host. alpn is read from the raw query text.
        return VLESSConfig(
            id = urlHash,
            name = remarkDecoded,
            address = host,
            port = port,
            proxyProtocol = ProtocolType.HYSTERIA2,
            password = urlDecode(auth),
            network = "udp",
            security = if (q["insecure"] == "1") "none" else "tls",
            sni = q["sni"],
            fingerprint = q["fp"],
            alpn = DeviceUtils.parseAlpnProtocols(queryPart),
            finalmask = q["fm"],
            pinnedPeerCertSha256 = q["pinSHA256"],
            // --- Extra QUERY params for Xray ---
            hy2Obfs = q["obfs"],
            hy2ObfsPassword = q["obfs-password"],
            hy2UpMbps = q["up"]?.toIntOrNull(),
            hy2DownMbps = q["down"]?.toIntOrNull(),
            portHopping = q["mport"],
            portHoppingInterval = q["mportHopInt"],
            subscriptionId = groupId,
            customDescription = finalCustomDesc
        )
    }

    /**
     * Values are URL-decoded with '+' kept literal, so "a%2Fb+c" becomes "a/b+c". A value with a
     * malformed escape is returned undecoded. Keys are left as written.
     */
    private fun parseQuery(query: String): Map<String, String> {
        return splitQuery(query).mapValues { (_, value) ->
            try {
                URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
            } catch (_: Throwable) {
                value
            }
        }
    }

    /**
     * Each part splits at its first '=', and only parts with a non-empty value survive. A
     * later duplicate key wins.
     */
    private fun splitQuery(query: String): Map<String, String> {
        if (query.isBlank()) return emptyMap()
        // Examples: "a=1&b&c=" gives {a=1}, because "b" has no '=' and "c" has an empty value.
        // "x=a=b" gives x mapped to "a=b". Keys and values are still percent-encoded at this
        // point.
        return query.split("&").mapNotNull { part ->
            val kv = part.split("=", limit = 2)
            when {
                kv.size == 2 && kv[1].isNotEmpty() -> kv[0] to kv[1]
                kv.size == 2 -> kv[0] to ""
                kv.size == 1 && part.contains("=") -> kv[0] to ""
                else -> null
            }
        }.filter { it.second.isNotEmpty() }.toMap()
    }

    private fun getFragment(link: String): String? {
        // The first '#' starts the fragment, and any later '#' is part of it. A '#' as the last
        // character counts as no fragment.
        val hashIndex = link.indexOf('#')
        return if (hashIndex >= 0 && hashIndex < link.length - 1) {
            link.substring(hashIndex + 1)
        } else null
    }

    private fun stripFragment(link: String): String {
        // Cuts at the same first '#' that getFragment uses, so the two calls split a link
        // consistently.
        val hashIndex = link.indexOf('#')
        return if (hashIndex >= 0) link.substring(0, hashIndex) else link
    }

    private fun urlDecode(value: String): String {
        return try {
            // URLDecoder turns '+' into a space, which is why callers that must keep Base64 '+'
            // replace it with %2B first. A malformed escape returns the input unchanged.
            URLDecoder.decode(value, "UTF-8")
        } catch (_: Exception) {
            value
        }
    }

    /**
     * Splits a fragment into a name and a description. The name ends at the first '?' or, when
     * there is none, at "&serverDescription=" matched without case. For example,
     * "Home?serverDescription=X" gives the name "Home" and the Base64-decoded X. Because
     * splitQuery keys keep their case, a "&ServerDescription=" split point yields no description.
     * Invalid Base64 keeps the name and gives a null description.
     */
    private fun splitDescription(rawFragment: String): Pair<String, String?> {
        // Check for both ? and & as potential separators for serverDescription
        val queryIndex = rawFragment.indexOf('?')
        val ampIndex = rawFragment.indexOf("&serverDescription=", ignoreCase = true)
        val index = if (queryIndex >= 0) queryIndex else if (ampIndex >= 0) ampIndex else -1
        
        // With no separator, the whole fragment is the URL-decoded name; for example, "My%20Node"
        // becomes "My Node".
        if (index == -1) return urlDecode(rawFragment) to null

        val name = urlDecode(rawFragment.substring(0, index))
        val query = rawFragment.substring(index)
        val params = splitQuery(if (query.startsWith("?") || query.startsWith("&")) query.substring(1) else query)
        val encoded = params["serverDescription"] ?: return name to null
        
        val description = try {
            String(android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP), Charsets.UTF_8)
        } catch (_: Exception) {
            null
        }
        return name to description
    }

    private fun decodeServerDescription(params: Map<String, String>): String? {
        // The value is Base64-decoded exactly as stored in the map. Callers pass either raw query
        // maps or maps already URL-decoded by parseQuery, and invalid Base64 yields null.
        val encoded = params["serverDescription"] ?: return null
        return try {
            String(android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP), Charsets.UTF_8)
        } catch (_: Exception) {
            null
        }
    }

    companion object
}
