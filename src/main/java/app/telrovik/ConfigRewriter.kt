/*
 * Rewrites a JSON proxy config so that it has exactly one TUN inbound, or none when disabled, and
 * lets callers look up that inbound's tag. applyTunConfig parses the text into one JSONObject and
 * edits it in place. It handles the inbounds first, then routing rules, stats and policy, then DNS
 * servers. It passes the result to ConfigPatcher before serializing it. findTunTag reads a config
 * without changing it.
 */
package app.telrovik

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object ConfigRewriter {
    @Throws(JSONException::class)
    fun applyTunConfig(configJson: String, tunMtu: Int, tunIpv6: Boolean, disable: Boolean): String {
        val config = JSONObject(configJson)
        val inbounds = config.optJSONArray("inbounds") ?: JSONArray()

        val inboundList = (0 until inbounds.length())
            .map { inbounds.getJSONObject(it) }
            .toMutableList()

        // With disable set, every tun inbound is dropped and nothing else in the config is
        // touched.
        if (disable) {
            val filtered = inboundList.filter { it.optString("protocol") != "tun" }
            config.put("inbounds", JSONArray(filtered))
            return config.toString()
        }

        val tunInbounds = inboundList.filter { it.optString("protocol") == "tun" }
        // Two or more tun inbounds abort the rewrite before anything has been put into the config.
        require(tunInbounds.size <= 1) { "Multiple TUN inbounds are not supported" }

        // The first socks or mixed inbound supplies the sniffing block for a new tun inbound and
        // the tag used to extend routing rules below.
        val localInbound = inboundList.firstOrNull { it.optString("protocol") in setOf("socks", "mixed") }
        val injected = tunInbounds.firstOrNull() ?: JSONObject().apply {
            val usedTags = inboundList.mapTo(mutableSetOf()) { it.optString("tag") }
            var candidate = "incy-native-tun"
            // Appends "-local" until the tag is free: with "incy-native-tun" already taken, the
            // new tag is "incy-native-tun-local".
            while (candidate in usedTags) candidate += "-local"
            put("protocol", "tun")
            put("tag", candidate)
            localInbound?.optJSONObject("sniffing")?.let { put("sniffing", it) }
            inboundList.add(this)
        }.apply {
            // This second block runs for both a reused and a new inbound; a reused one with a
            // blank tag gets the default tag without the uniqueness check above.
            put("tag", optString("tag").ifBlank { "incy-native-tun" })
            val settings = optJSONObject("settings") ?: JSONObject()
            settings
                .put("name", "incy0")
                .put("mtu", tunMtu)
                .put("gateway",
                    JSONArray(
                        if (tunIpv6) listOf("198.18.0.1/16", "fd6e:a81b:704f:1211::1/64")
                        else listOf("198.18.0.1/16")
                    )
                )
            // These keys are removed whenever present, so the rewritten tun settings never carry
            // them.
            listOf(
                "autoSystemRoutingTable",
                "autoSystemDnsToGateway",
                "autoSystemWfpBlockLeak",
                "autoOutboundsInterface"
            ).forEach(settings::remove)
            // mapDns is replaced as a whole, discarding any previous value.
            settings.put(
                "mapDns",
                JSONObject()
                    .put("address", "198.18.0.2")
                    .put("port", 53)
                    .put("network", "240.0.0.0")
                    .put("netmask", "240.0.0.0")
                    .put("cacheSize", 10000)
            )
            put("settings", settings)
        }

        // A newly created inbound sits last, after all the original inbounds.
        config.put("inbounds", JSONArray(inboundList))

        // Only a freshly injected tun inbound is wired into routing: each rule whose inboundTag
        // array lists the local inbound's tag also gets the tun tag, e.g. ["socks-in"] becomes
        // ["socks-in", "incy-native-tun"]; non-object rules and rules without that array are
        // skipped.
        if (tunInbounds.isEmpty()) {
            val localTag = localInbound?.optString("tag")?.takeIf { it.isNotEmpty() }
            val rules = config.optJSONObject("routing")?.optJSONArray("rules")
            if (localTag != null && rules != null) {
                repeat(rules.length()) { index ->
                    val rule = rules.optJSONObject(index) ?: return@repeat
                    val inboundTags = rule.optJSONArray("inboundTag") ?: return@repeat
                    val tags = (0 until inboundTags.length())
                        .map(inboundTags::optString)
                    if (localTag in tags && injected.optString("tag") !in tags) inboundTags.put(injected.optString("tag"))
                }
            }
        }

        // Stats and both inbound traffic counters are switched on while other policy keys are
        // kept.
        config.put("stats", config.optJSONObject("stats") ?: JSONObject())
        val policy = config.optJSONObject("policy") ?: JSONObject()
        val system = policy.optJSONObject("system") ?: JSONObject()
        system
            .put("statsInboundUplink", true)
            .put("statsInboundDownlink", true)
        policy.put("system", system)
        config.put("policy", policy)

        val dns = config.optJSONObject("dns") ?: JSONObject()
        // A config without a servers list gets the two default entries.
        val servers = dns.optJSONArray("servers") ?: JSONArray(listOf("1.1.1.1", "8.8.8.8"))
        val localDns = setOf("localhost", "local", "198.18.0.2", "10.0.0.2")
        repeat(servers.length()) { index ->
            when (val server = servers.get(index)) {
                is String -> if (server in localDns) servers.put(index, "1.1.1.1")
                is JSONObject -> if (server.optString("address") in localDns) {
                    server.put("address", "1.1.1.1")
                }
            }
        }
        dns.put("servers", servers)
        config.put("dns", dns)

        // Runs last on the fully rewritten object, so its changes reach the returned string.
        ConfigPatcher.ensureTunDnsRouting(config)
        return config.toString()
    }

    /**
     * Returns null when the text does not parse, has no inbounds array or has no tun inbound; a
     * tun inbound without a tag yields an empty string.
     */
    fun findTunTag(configJson: String): String? = runCatching {
        val inbounds = JSONObject(configJson).optJSONArray("inbounds") ?: return@runCatching null
        (0 until inbounds.length())
            .map(inbounds::optJSONObject)
            .firstOrNull { it?.optString("protocol") == "tun" }
            ?.optString("tag")
    }.getOrNull()
}
