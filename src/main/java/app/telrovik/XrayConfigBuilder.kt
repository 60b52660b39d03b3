/*
 * Produces Xray configs as JSON strings with org.json. buildFromConfig assembles one from a
 * VLESSConfig's fields through the outbound, stream, dns and routing helpers, while buildFromJson
 * patches a complete config the server already carries. applyOptions then rewrites the log, local
 * inbounds and proxy mux of either result, and build chains buildFromConfig with applySettings.
 * findDialerProxy, singleOutbound and sanitize reduce a multi-proxy config to one proxy plus the
 * outbounds it dials through. The string methods parse their input afresh and return a new string;
 * singleOutbound and sanitize work on JSONObject instead.
 */
package app.telrovik

import app.vpn2.ProtocolType
import app.vpn2.VpnSettings
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the engine (Xray) config for a server: a local mixed inbound on 127.0.0.1:10808, the
 * server as outbound "proxy" with "direct" and "block" beside it, DNS, and the routing rules of the
 * selected routing profile. A server that carries a complete config of its own keeps it and only
 * gets the local inbound, the helper outbounds and (unless it brings its own routing) the profile's
 * rules.
 */
object XrayConfigBuilder {
    /**
     * Port of the added local mixed inbound; applyOptions can move the first socks or mixed
     * inbound off it when a valid socksPort is given.
     */
    const val LOCAL_PORT = 10808
    /**
     * The tag that applyOptions looks for when adding mux, and that the routing's proxy rules send
     * traffic to.
     */
    const val PROXY_TAG = "proxy"

    /**
     * Outbounds go in the order proxy, direct, block. Because Xray sends traffic no rule matches
     * to the first outbound, unmatched traffic reaches the server when the profile adds no
     * catch-all direct rule.
     */
    @JvmStatic
    fun buildFromConfig(config: VLESSConfig, routingProfile: RoutingProfile?): String {
        val root = JSONObject()
        root.put("log", JSONObject().put("loglevel", "warning"))
        root.put("inbounds", JSONArray().put(localInbound()))
        root.put("outbounds", JSONArray().put(outbound(config)).put(direct()).put(block()))
        root.put("dns", dns(routingProfile))
        root.put("routing", routing(routingProfile))
        return root.toString()
    }

    /**
     * [keepOwnRouting]: the config's provider owns routing and geo data, so its rules stay as they
     * are and the profile is not applied.
     */
    @JvmStatic
    fun buildFromJson(fullJson: String, routingProfile: RoutingProfile?, keepOwnRouting: Boolean): String {
        val root = JSONObject(fullJson)
        val inbounds = root.optJSONArray("inbounds") ?: JSONArray()
        // Any socks or mixed inbound counts as local, whatever its port or listen address, so a
        // config that has one gets no second inbound on LOCAL_PORT.
        val hasLocal = (0 until inbounds.length()).any {
            inbounds.optJSONObject(it)?.optString("protocol") in setOf("socks", "mixed")
        }
        if (!hasLocal) inbounds.put(localInbound())
        root.put("inbounds", inbounds)
        val outbounds = root.optJSONArray("outbounds") ?: JSONArray()
        // optString gives "" for an outbound without a tag, so such entries never match "direct"
        // or "block" and those helpers are still added.
        val tags = (0 until outbounds.length()).mapNotNull { outbounds.optJSONObject(it)?.optString("tag") }
        if ("direct" !in tags) outbounds.put(direct())
        if ("block" !in tags) outbounds.put(block())
        root.put("outbounds", outbounds)
        // True only when routing.rules exists and has at least one entry; a missing routing object
        // or an empty rules array both give false.
        val hasRouting = root.optJSONObject("routing")?.optJSONArray("rules")?.length() ?: 0 > 0
        // The profile replaces the config's routing unless keepOwnRouting is set and the config
        // already has rules. With keepOwnRouting but an empty rules array, the profile is still
        // applied; normalize passes a null profile, so it never touches routing.
        if (routingProfile != null && !(keepOwnRouting && hasRouting)) {
            root.put("routing", routing(routingProfile))
            // A DNS block already in the config is kept; the profile's DNS is only added where
            // none exists.
            if (!root.has("dns")) root.put("dns", dns(routingProfile))
        }
        return root.toString()
    }

    /** A server's config built with the user's connection settings. */
    @JvmStatic
    fun build(config: VLESSConfig, routingProfile: RoutingProfile?, settings: VpnSettings): String =
        applySettings(buildFromConfig(config, routingProfile), settings)

    /**
     * Applies the connection settings to a built config: log level and file, sniffing, the local
     * inbound's port, LAN listening and SOCKS5 password auth (with UDP blocked when asked), and mux
     * on the proxy outbound.
     */
    @JvmStatic
    fun applySettings(configJson: String, settings: VpnSettings): String = applyOptions(
        configJson,
        logLevel = settings.logLevel,
        logPath = settings.logFilePath,
        sniffing = settings.enableSniffing,
        routeOnly = settings.routeOnly,
        socksPort = settings.socksPort,
        allowLan = settings.allowLanHotspot,
        socksAuth = settings.socks5AuthEnabled,
        socksUsername = settings.effectiveSocks5Username,
        socksPassword = settings.effectiveSocks5Password,
        blockUdp = settings.socks5BlockUdp,
        mux = if (settings.useMux) settings.muxConcurrency else null,
    )

    /**
     * Rewrites a config in place on its parsed root and returns it re-serialised. Each argument
     * that is null, blank, false or out of range leaves its part as it was, except listen, udp and
     * sniffing, which are always written on every matching inbound.
     */
    @JvmStatic
    fun applyOptions(
        configJson: String,
        logLevel: String?,
        logPath: String?,
        sniffing: Boolean,
        routeOnly: Boolean,
        socksPort: Int?,
        allowLan: Boolean,
        socksAuth: Boolean,
        socksUsername: String?,
        socksPassword: String?,
        blockUdp: Boolean,
        mux: Int?,
    ): String {
        val root = JSONObject(configJson)
        if (!logLevel.isNullOrBlank()) {
            val log = root.optJSONObject("log") ?: JSONObject()
            // "warn" in any case becomes Xray's "warning", and other levels are lowercased. The
            // error log path is written only when a level is given too.
            log.put("loglevel", if (logLevel.equals("warn", true)) "warning" else logLevel.lowercase())
            if (!logPath.isNullOrBlank()) log.put("error", logPath)
            root.put("log", log)
        }
        val inbounds = root.optJSONArray("inbounds") ?: JSONArray()
        var portApplied = false
        for (i in 0 until inbounds.length()) {
            val inbound = inbounds.optJSONObject(i) ?: continue
            // Only mixed, socks and http inbounds are touched; others, such as a tun or dokodemo
            // inbound, keep their settings.
            if (inbound.optString("protocol") !in setOf("mixed", "socks", "http")) continue
            // The port goes to the first socks or mixed inbound only. For example, with
            // [http:8080, socks:1080, mixed:2000] and socksPort 7000, the socks inbound becomes
            // 7000, the mixed keeps 2000, and 0 or 70000 changes nothing.
            if (socksPort != null && socksPort in 1..65535 && !portApplied && inbound.optString("protocol") != "http") {
                inbound.put("port", socksPort)
                portApplied = true
            }
            inbound.put("listen", if (allowLan) "0.0.0.0" else "127.0.0.1")
            val settings = inbound.optJSONObject("settings") ?: JSONObject()
            // Password auth is written only when the switch and both credentials are present;
            // otherwise any existing auth in the inbound's settings stays as it was.
            if (socksAuth && !socksUsername.isNullOrEmpty() && !socksPassword.isNullOrEmpty()) {
                settings.put("auth", "password")
                settings.put("accounts", JSONArray().put(JSONObject().put("user", socksUsername).put("pass", socksPassword)))
            }
            // Written on http inbounds as well as socks ones, so blockUdp sets udp false on every
            // matching inbound.
            settings.put("udp", !blockUdp)
            inbound.put("settings", settings)
            // The whole sniffing object is replaced, so any other sniffing keys the config had on
            // these inbounds are dropped.
            inbound.put(
                "sniffing",
                JSONObject().put("enabled", sniffing).put("routeOnly", routeOnly)
                    .put("destOverride", JSONArray(listOf("http", "tls", "quic")))
            )
        }
        if (mux != null) {
            val outbounds = root.optJSONArray("outbounds") ?: JSONArray()
            for (i in 0 until outbounds.length()) {
                val outbound = outbounds.optJSONObject(i) ?: continue
                // Mux goes on every outbound tagged "proxy" and on no other, so a full config
                // whose server outbound has a different tag gets no mux.
                if (outbound.optString("tag") == PROXY_TAG) {
                    outbound.put("mux", JSONObject().put("enabled", true).put("concurrency", mux))
                }
            }
        }
        return root.toString()
    }

    /**
     * A server's own complete config as the engine gets it for a ping: its routing and geo data kept,
     * the local inbound and the "direct"/"block" outbounds added when missing.
     */
    @JvmStatic
    fun normalize(fullJson: String): String = buildFromJson(fullJson, null, true)

    /**
     * The outbound [outbound] dials through (streamSettings.sockopt.dialerProxy, or the older
     * proxySettings.tag), when [root] has an outbound of that tag; null otherwise.
     */
    @JvmStatic
    fun findDialerProxy(outbound: JSONObject, root: JSONObject): String? {
        // sockopt.dialerProxy wins over proxySettings.tag, and an empty string counts as absent,
        // so the next source is tried.
        val tag = outbound.optJSONObject("streamSettings")?.optJSONObject("sockopt")?.optString("dialerProxy")
            ?.takeIf { it.isNotEmpty() }
            ?: outbound.optJSONObject("proxySettings")?.optString("tag")?.takeIf { it.isNotEmpty() }
            ?: return null
        val outbounds = root.optJSONArray("outbounds") ?: return null
        // A tag naming no outbound in root gives null, so callers never follow a dangling
        // reference.
        return tag.takeIf { (0 until outbounds.length()).any { outbounds.optJSONObject(it)?.optString("tag") == tag } }
    }

    /**
     * A copy of [root] whose only proxy is [outbound]: the outbounds it dials through and the
     * non-proxy ones (freedom, blackhole, dns, loopback) stay, every other proxy outbound goes.
     */
    @JvmStatic
    fun singleOutbound(root: JSONObject, outbound: JSONObject): JSONObject {
        // The copy is made through a string round trip, so the copy's top-level sections are
        // separate from root's. The outbounds array is then rebuilt below.
        val copy = JSONObject(root.toString())
        val all = root.optJSONArray("outbounds") ?: JSONArray()
        val keep = linkedSetOf(outbound.optString("tag"))
        var dialer = findDialerProxy(outbound, root)
        // keep.add returns false for a tag already seen, which ends the walk on a dialer cycle.
        // For A→B→A, keep grows to {A, B} and the loop stops when A comes back.
        while (dialer != null && keep.add(dialer)) {
            val next = (0 until all.length()).mapNotNull { all.optJSONObject(it) }.firstOrNull { it.optString("tag") == dialer }
            dialer = next?.let { findDialerProxy(it, root) }
        }
        // The chosen outbound is always first, which makes it Xray's default for traffic no rule
        // matches.
        val outbounds = JSONArray().put(JSONObject(outbound.toString()))
        for (i in 0 until all.length()) {
            val other = all.optJSONObject(i) ?: continue
            // Only the entry equal to outbound in both tag and full JSON is skipped. Another entry
            // sharing its tag stays, because that tag is in keep.
            if (other.optString("tag") == outbound.optString("tag") && other.toString() == outbound.toString()) continue
            val protocol = other.optString("protocol").lowercase()
            // Entries added here are root's own JSONObject instances rather than copies, so
            // changing them in the result also changes root.
            if (other.optString("tag") in keep || protocol in setOf("freedom", "blackhole", "dns", "loopback")) outbounds.put(other)
        }
        copy.put("outbounds", outbounds)
        return copy
    }

    /**
     * Drops what only makes sense with several proxies: the observatories, the balancers and the
     * routing rules that send traffic to a balancer.
     */
    @JvmStatic
    fun sanitize(root: JSONObject): JSONObject {
        // Changes root in place and returns the same object; callers that need the original should
        // pass a copy, for example one made by singleOutbound.
        root.remove("observatory")
        root.remove("burstObservatory")
        val routing = root.optJSONObject("routing") ?: return root
        routing.remove("balancers")
        val rules = routing.optJSONArray("rules") ?: return root
        val kept = JSONArray()
        for (i in 0 until rules.length()) {
            val rule = rules.optJSONObject(i) ?: continue
            // Non-object entries in the rules array are dropped along with the balancer rules,
            // since optJSONObject returns null for them.
            if (!rule.has("balancerTag")) kept.put(rule)
        }
        routing.put("rules", kept)
        return root
    }

    /**
     * Tagged "socks" although its protocol is mixed. It is open with no auth and UDP on until
     * applyOptions rewrites these fields.
     */
    private fun localInbound(): JSONObject = JSONObject()
        .put("tag", "socks")
        .put("protocol", "mixed")
        .put("listen", "127.0.0.1")
        .put("port", LOCAL_PORT)
        .put("settings", JSONObject().put("auth", "noauth").put("udp", true))
        .put("sniffing", JSONObject().put("enabled", true).put("destOverride", JSONArray(listOf("http", "tls", "quic"))))

    private fun direct(): JSONObject = JSONObject().put("tag", "direct").put("protocol", "freedom")

    private fun block(): JSONObject = JSONObject().put("tag", "block").put("protocol", "blackhole")

    /** The server as an Xray outbound tagged "proxy". */
    @JvmStatic
    fun outbound(config: VLESSConfig): JSONObject {
        val out = JSONObject().put("tag", PROXY_TAG)
        // SOCKS, HTTP and WireGuard return early without streamSettings. Every protocol name not
        // listed that does not start with HYSTERIA falls through to vless.
        when (config.proxyProtocol) {
            ProtocolType.VMESS -> {
                out.put("protocol", "vmess")
                val user = JSONObject().put("id", config.uuid).put("alterId", config.alterId ?: 0).put("security", "auto")
                out.put("settings", JSONObject().put("vnext", JSONArray().put(server(config).put("users", JSONArray().put(user)))))
            }
            ProtocolType.TROJAN -> {
                out.put("protocol", "trojan")
                // A missing password falls back to the uuid; hysteria2 below does the same.
                out.put("settings", JSONObject().put("servers", JSONArray().put(server(config).put("password", config.password ?: config.uuid))))
            }
            ProtocolType.SHADOWSOCKS -> {
                out.put("protocol", "shadowsocks")
                // Without a method, aes-256-gcm is assumed, and a missing password becomes "".
                val s = server(config).put("method", config.method ?: "aes-256-gcm").put("password", config.password ?: "")
                out.put("settings", JSONObject().put("servers", JSONArray().put(s)))
            }
            ProtocolType.SOCKS, ProtocolType.HTTP -> {
                out.put("protocol", if (config.proxyProtocol == ProtocolType.SOCKS) "socks" else "http")
                val s = server(config)
                if (!config.username.isNullOrEmpty()) {
                    s.put("users", JSONArray().put(JSONObject().put("user", config.username).put("pass", config.password ?: "")))
                }
                out.put("settings", JSONObject().put("servers", JSONArray().put(s)))
                return out
            }
            ProtocolType.WIREGUARD -> {
                out.put("protocol", "wireguard")
                val peer = JSONObject().put("publicKey", config.publicKey ?: "").put("endpoint", "${config.address}:${config.port}")
                config.wgPresharedKey?.let { peer.put("preSharedKey", it) }
                val settings = JSONObject().put("secretKey", config.password ?: "").put("peers", JSONArray().put(peer))
                config.wgAddress?.let { addr -> settings.put("address", JSONArray(addr.split(',').map { it.trim() }.filter { it.isNotEmpty() })) }
                config.wgMtu?.let { settings.put("mtu", it) }
                out.put("settings", settings)
                return out
            }
            else -> if (config.proxyProtocol.name.startsWith("HYSTERIA")) {
                out.put("protocol", "hysteria2")
                out.put("settings", JSONObject().put("servers", JSONArray().put(server(config).put("password", config.password ?: config.uuid))))
            } else {
                out.put("protocol", "vless")
                val user = JSONObject().put("id", config.uuid).put("encryption", config.encryption)
                if (!config.flow.isNullOrEmpty()) user.put("flow", config.flow)
                out.put("settings", JSONObject().put("vnext", JSONArray().put(server(config).put("users", JSONArray().put(user)))))
            }
        }
        out.put("streamSettings", stream(config))
        return out
    }

    private fun server(config: VLESSConfig): JSONObject = JSONObject().put("address", config.address).put("port", config.port)

    private fun stream(config: VLESSConfig): JSONObject {
        val stream = JSONObject().put("network", config.network).put("security", config.security)
        when (config.security) {
            "tls" -> {
                val tls = JSONObject()
                (config.sni ?: config.host)?.let { tls.put("serverName", it) }
                config.allowInsecure?.let { tls.put("allowInsecure", it) }
                config.fingerprint?.let { tls.put("fingerprint", it) }
                config.alpn?.let { tls.put("alpn", JSONArray(it)) }
                stream.put("tlsSettings", tls)
            }
            "reality" -> {
                val reality = JSONObject()
                config.sni?.let { reality.put("serverName", it) }
                // Reality always gets a fingerprint, "chrome" when the config has none, unlike
                // TLS, where fingerprint is written only when set.
                reality.put("fingerprint", config.fingerprint ?: "chrome")
                config.publicKey?.let { reality.put("publicKey", it) }
                config.shortId?.let { reality.put("shortId", it) }
                config.spiderX?.let { reality.put("spiderX", it) }
                stream.put("realitySettings", reality)
            }
        }
        when (config.network) {
            "ws" -> stream.put("wsSettings", JSONObject().put("path", config.path ?: "/").apply {
                config.host?.let { put("headers", JSONObject().put("Host", it)) }
            })
            "grpc" -> stream.put("grpcSettings", JSONObject().put("serviceName", config.serviceName ?: ""))
            "xhttp", "splithttp" -> stream.put("xhttpSettings", JSONObject().put("path", config.path ?: "/").apply {
                config.host?.let { put("host", it) }
                config.xhttpMode?.let { put("mode", it) }
            })
            "httpupgrade" -> stream.put("httpupgradeSettings", JSONObject().put("path", config.path ?: "/").apply {
                config.host?.let { put("host", it) }
            })
            "tcp" -> if (config.headerType == "http") {
                stream.put("tcpSettings", JSONObject().put("header", JSONObject().put("type", "http")))
            }
        }
        return stream
    }

    private fun dns(profile: RoutingProfile?): JSONObject {
        val servers = JSONArray()
        servers.put(profile?.remoteDNSIP?.takeIf { it.isNotBlank() } ?: "1.1.1.1")
        servers.put(profile?.domesticDNSIP?.takeIf { it.isNotBlank() } ?: "8.8.8.8")
        val dns = JSONObject().put("servers", servers)
        if (profile != null && profile.dnsHosts.isNotEmpty()) {
            val hosts = JSONObject()
            profile.dnsHosts.forEach { (k, v) -> hosts.put(k, v) }
            dns.put("hosts", hosts)
        }
        return dns
    }

    /** Block, then proxy, then direct rules of the profile; without a global proxy the rest goes direct. */
    private fun routing(profile: RoutingProfile?): JSONObject {
        val rules = JSONArray()
        if (profile != null) {
            // Domains and IPs become separate rules, and an empty list adds no rule, so a category
            // with neither contributes nothing.
            fun add(domains: List<String>, ips: List<String>, tag: String) {
                if (domains.isNotEmpty()) rules.put(JSONObject().put("type", "field").put("domain", JSONArray(domains)).put("outboundTag", tag))
                if (ips.isNotEmpty()) rules.put(JSONObject().put("type", "field").put("ip", JSONArray(ips)).put("outboundTag", tag))
            }
            // Order matters because Xray takes the first matching rule: a domain in both the block
            // and the proxy lists is blocked.
            add(profile.blockDomains, profile.blockIP, "block")
            add(profile.proxyDomains, profile.proxyIP, PROXY_TAG)
            add(profile.directDomains, profile.directIP, "direct")
            if (profile.bypassPrivateIPs) {
                rules.put(JSONObject().put("type", "field").put("ip", JSONArray(listOf("geoip:private"))).put("outboundTag", "direct"))
            }
            // The catch-all direct rule comes last, so it only takes traffic no earlier rule
            // matched. With globalProxy on there is none, and unmatched traffic goes to the first
            // outbound.
            if (!profile.globalProxy) {
                rules.put(JSONObject().put("type", "field").put("network", "tcp,udp").put("outboundTag", "direct"))
            }
        }
        // A null profile yields an empty rules array with domainStrategy AsIs.
        return JSONObject().put("domainStrategy", "AsIs").put("rules", rules)
    }
}
