package app.misc

import java.net.URI
import org.json.JSONArray
import org.json.JSONObject

/** Pure JSON transformations on the Xray config. */
object DnsConfigRewriter {

    /**
     * Checks for a top-level "fakedns" key or any DNS server equal to "fakedns", whether the
     * server is written as a plain string or as an object with that address.
     */
    fun hasFakeDns(json: JSONObject): Boolean {
        if (json.has("fakedns")) return true
        val servers = json.optJSONObject("dns")?.optJSONArray("servers") ?: return false
        for (i in 0 until servers.length()) {
            if (servers.optString(i) == "fakedns") return true
            if (servers.optJSONObject(i)?.optString("address") == "fakedns") return true
        }
        return false
    }

    /**
     * Rewrites DNS servers in place:
     * - udp://host[:port] → address "host" plus a "port" field (53 by default)
     * - tls://host[:port] → "tcp://host:port" (853 by default) with a dedicated
     *   freedom outbound that carries TLS with the host as SNI and dials through
     *   a loopback outbound (sockopt dialerProxy).
     */
    fun rewriteDnsServers(json: JSONObject) {
        // If the dns, servers, outbounds or routing section is missing, the method returns without
        // touching anything, while a missing rules array counts as empty.
        val dns = json.optJSONObject("dns") ?: return
        val servers = dns.optJSONArray("servers") ?: return
        val outbounds = json.optJSONArray("outbounds") ?: return
        val routing = json.optJSONObject("routing") ?: return
        val rules = routing.optJSONArray("rules") ?: JSONArray()
        val newRules = JSONArray()

        for (i in 0 until servers.length()) {
            // A plain string entry is wrapped in an object so it can carry a port or tag. It is
            // written back into the array only when one of the two rewrites below applies.
            val server = servers.optJSONObject(i)
                ?: JSONObject().put("address", servers.getString(i))
            val address = server.optString("address")

            if (address.startsWith("udp://")) {
                val parsed = URI(address)
                val host = parsed.host.removeSurrounding("[", "]")
                server.put("address", host)
                server.put("port", if (parsed.port == -1) 53 else parsed.port)
                servers.put(i, server)
                continue
            }
            // Any other scheme, or a bare host, is left as it was, and string entries stay
            // strings.
            if (!address.startsWith("tls://")) continue

            val parsed = URI(address)
            val port = if (parsed.port == -1) 853 else parsed.port
            val rawHost = parsed.host.removeSurrounding("[", "]")
            val host = if (rawHost.contains(':')) "[$rawHost]" else rawHost
            // The loopback target is the server's own tag, falling back to the dns section tag.
            val outboundTag = server.optString("tag").ifBlank { dns.optString("tag") }
            val proxyTag = uniqueTag(json, "incy-profile-dot")

            server.put("address", "tcp://$host:$port").put("tag", proxyTag)
            servers.put(i, server)

            // Loopback forwards this DoT stream to the DNS inbound tag; the
            // dedicated freedom outbound carries TLS+SNI via sockopt dialerProxy
            // so the cert validates.
            val loopbackTag = uniqueTag(json, "incy-dot-dialer")
            // The loopback tag was generated before this outbound was appended. It becomes visible
            // to uniqueTag only from here on, so the next iteration cannot reuse it.
            outbounds.put(
                JSONObject()
                    .put("tag", loopbackTag).put("protocol", "loopback")
                    .put("settings", JSONObject().put("inboundTag", outboundTag)),
            )
            outbounds.put(
                JSONObject()
                    .put("tag", proxyTag).put("protocol", "freedom")
                    .put("streamSettings", JSONObject()
                        .put("network", "tcp").put("security", "tls")
                        .put("tlsSettings", JSONObject().put("serverName", rawHost))
                        .put("sockopt", JSONObject().put("dialerProxy", loopbackTag))),
            )
            // Traffic carrying this server's tag is sent to its own freedom outbound.
            newRules.put(JSONObject().put("type", "field")
                .put("inboundTag", JSONArray().put(proxyTag))
                .put("outboundTag", proxyTag))
        }

        if (newRules.length() > 0) {
            for (i in 0 until rules.length()) newRules.put(rules.get(i))
            routing.put("rules", newRules)
        }
    }

    /**
     * Routes port 853 (DNS over TLS) from the local client inbounds into a new
     * blackhole outbound. Returns false when there is nothing to block or an
     * equivalent rule already exists.
     */
    fun addPrivateDnsBlock(json: JSONObject): Boolean {
        val inboundTags = JSONArray()
        val inbounds = json.optJSONArray("inbounds") ?: return false
        for (i in 0 until inbounds.length()) {
            val inbound = inbounds.optJSONObject(i) ?: continue
            // Only these protocols count as local clients, and other inbounds are ignored.
            if (inbound.optString("protocol") !in setOf("socks", "mixed", "http", "tun")) continue
            // A tag generated here stays on the inbound even if the method later returns false.
            if (inbound.optString("tag").isBlank()) {
                inbound.put("tag", uniqueTag(json, "incy-dns-client"))
            }
            inboundTags.put(inbound.getString("tag"))
        }
        if (inboundTags.length() == 0) return false

        // The outbounds array is created and attached right away if it is missing.
        val outbounds = json.optJSONArray("outbounds")
            ?: JSONArray().also { json.put("outbounds", it) }
        // Routing is only created and written back once a rule is actually added below.
        val routing = json.optJSONObject("routing")
        val rules = routing?.optJSONArray("rules") ?: JSONArray()
        val targetInboundTags = (0 until inboundTags.length())
            .map { inboundTags.getString(it) }.toSet()
        val blackholeTags = (0 until outbounds.length())
            .mapNotNull { outbounds.optJSONObject(it)?.takeIf { o -> o.optString("protocol") == "blackhole" }?.optString("tag") }
            .toSet()
        // An existing rule matches only if it has exactly these five keys, the same values this
        // method writes, and an outboundTag naming any existing blackhole. The inbound tags are
        // compared as a set, so their order is ignored.
        val alreadyBlocked = (0 until rules.length()).any { i ->
            val rule = rules.optJSONObject(i) ?: return@any false
            val tags = rule.optJSONArray("inboundTag") ?: return@any false
            rule.keys().asSequence().toSet() == setOf("type", "inboundTag", "network", "port", "outboundTag") &&
                rule.optString("type") == "field" &&
                rule.optString("port") == "853" &&
                rule.optString("network") == "tcp,udp" &&
                rule.optString("outboundTag") in blackholeTags &&
                (0 until tags.length()).map { tags.optString(it) }.toSet() == targetInboundTags
        }
        if (alreadyBlocked) return false

        // A fresh blackhole is always added, even when another blackhole outbound already exists.
        val blackholeTag = uniqueTag(json, "incy-private-dns-block")
        outbounds.put(JSONObject().put("tag", blackholeTag).put("protocol", "blackhole"))

        val routingWithRules = json.optJSONObject("routing")
            ?: JSONObject().also { json.put("routing", it) }

        val newRules = JSONArray().apply {
            put(JSONObject()
                .put("type", "field")
                .put("inboundTag", inboundTags)
                .put("network", "tcp,udp")
                .put("port", "853")
                .put("outboundTag", blackholeTag))
        }
        // The block rule is placed ahead of all existing rules so it is matched first.
        for (i in 0 until rules.length()) newRules.put(rules.get(i))
        routingWithRules.put("rules", newRules)
        return true
    }

    /**
     * Adapts a stored config to `mode`:
     * - "opportunistic": run [addPrivateDnsBlock] when the config has a tun
     *   inbound and at least one DNS server.
     * - any other mode: drop ONLY private-DNS-block artifacts — the routing
     *   rules pointing at a blackhole outbound whose tag matches the generator
     *   pattern. Arbitrary user rules/outbounds survive.
     * On any error the config is returned unchanged.
     */
    fun rewriteForMode(config: String, mode: String): String {
        if (mode == "opportunistic") {
            return runCatching {
                val json = JSONObject(config)
                // Without inbounds, a tun inbound or a non-empty servers array, the original
                // string is returned as it was.
                val inbounds = json.optJSONArray("inbounds") ?: return@runCatching config
                val hasTunInbound = (0 until inbounds.length())
                    .any { inbounds.optJSONObject(it)?.optString("protocol") == "tun" }
                if (!hasTunInbound) return@runCatching config
                val dns = json.optJSONObject("dns")
                // length() is null when either dns or servers is missing.
                val hasAnyServer = dns?.optJSONArray("servers")?.length().let { it != null && it > 0 }
                if (!hasAnyServer) return@runCatching config
                // If nothing was added, the input string is returned rather than a reserialized
                // copy.
                if (addPrivateDnsBlock(json)) json.toString() else config
            }.getOrDefault(config)
        }
        return runCatching {
            val json = JSONObject(config)
            val outbounds = json.optJSONArray("outbounds") ?: return@runCatching config
            val routing = json.optJSONObject("routing") ?: return@runCatching config
            val rules = routing.optJSONArray("rules") ?: return@runCatching config
            // An outbound counts as generated only if it has exactly the keys tag and protocol,
            // the protocol is blackhole, and the tag matches the pattern. For example,
            // "incy-private-dns-block-2" qualifies, but "incy-private-dns-block-x" does not.
            val ours = (0 until outbounds.length()).mapNotNull { i ->
                val out = outbounds.optJSONObject(i) ?: return@mapNotNull null
                val tag = out.optString("tag")
                if (tag.matches(Regex("incy-private-dns-block(?:-[0-9]+)?")) &&
                    out.keys().asSequence().toSet() == setOf("tag", "protocol") &&
                    out.optString("protocol") == "blackhole"
                ) tag else null
            }.toSet()
            val removed = mutableSetOf<String>()
            val keep = JSONArray()
            for (i in 0 until rules.length()) {
                val rule = rules.optJSONObject(i)
                val out = rule?.optString("outboundTag")
                // A rule is removed only if it has the exact shape addPrivateDnsBlock writes and a
                // non-empty inboundTag list.
                if (rule != null && out in ours &&
                    rule.keys().asSequence().toSet() == setOf("type", "inboundTag", "network", "port", "outboundTag") &&
                    rule.optString("type") == "field" &&
                    rule.optString("port") == "853" &&
                    rule.optString("network") == "tcp,udp" &&
                    (rule.optJSONArray("inboundTag")?.length() ?: 0) > 0
                ) {
                    removed.add(rule.getString("outboundTag"))
                } else {
                    // rules.get keeps non-object entries in their original position.
                    keep.put(rules.get(i))
                }
            }
            // Only rules are removed, and the matched blackhole outbounds stay in the outbounds
            // array.
            if (removed.isEmpty()) return@runCatching config
            routing.put("rules", keep)
            json.toString()
        }.getOrDefault(config)
    }

    /** Returns the first of `base`, `base-2`, `base-3`, ... not yet used as a tag anywhere in the config. */
    private fun uniqueTag(json: JSONObject, base: String): String {
        val used = mutableSetOf<String>()
        listOf("inbounds", "outbounds").forEach { key ->
            val array = json.optJSONArray(key) ?: return@forEach
            for (i in 0 until array.length()) used.add(array.optJSONObject(i)?.optString("tag").orEmpty())
        }
        json.optJSONObject("dns")?.let { dns ->
            used.add(dns.optString("tag"))
            val servers = dns.optJSONArray("servers") ?: return@let
            for (i in 0 until servers.length()) used.add(servers.optJSONObject(i)?.optString("tag").orEmpty())
        }
        // Tags listed in rules are also reserved, so a new tag never joins an existing rule by
        // accident.
        val routingRules = json.optJSONObject("routing")?.optJSONArray("rules")
        if (routingRules != null) {
            for (i in 0 until routingRules.length()) {
                val inboundTags = routingRules.optJSONObject(i)?.optJSONArray("inboundTag") ?: continue
                for (j in 0 until inboundTags.length()) used.add(inboundTags.optString(j))
            }
        }
        // The sequence yields base, base-2, base-3 and so on. For example, if base and base-2 are
        // taken, the result is base-3.
        return generateSequence(base) { previous ->
            val index = if (previous == base) 1 else previous.removePrefix("$base-").toInt()
            "$base-${index + 1}"
        }.first { it !in used }
    }
}
