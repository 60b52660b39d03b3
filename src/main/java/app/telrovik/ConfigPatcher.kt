/*
 * Rewrites a proxy config JSON so port-53 traffic from its tun inbounds is routed to a DNS
 * outbound. patchConfigJson parses the text and hands configs with a tun inbound to
 * ensureTunDnsRouting, which mutates the JSONObject in place: it tags untagged tun inbounds, may
 * drop an unreferenced DNS outbound shaped like one it creates when fake DNS is absent, then picks
 * or creates a DNS outbound and puts a matching rule first. uniqueTag keeps generated tags apart
 * from every tag gathered into one shared set.
 */
package app.telrovik

import app.misc.DnsConfigRewriter
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern

object ConfigPatcher {

    /**
     * normalizeServers folds any of these, compared after lowercasing, into 198.18.0.2.
     */
    val fakeDnsAddresses = setOf("198.18.0.2", "10.0.0.2", "fd6e:a81b:704f:1211::2")

    /**
     * Leaves config unchanged when there is no tun inbound, no dns object or no dns servers. All
     * tags are gathered before any is generated, so uniqueTag sees them, and the cleanup pass runs
     * before the DNS outbound lookup, so a removed generated outbound is not picked up again.
     */
    fun ensureTunDnsRouting(config: JSONObject) {
        val inbounds = config.optJSONArray("inbounds") ?: return
        val inboundObjects = ArrayList<JSONObject>()
        for (i in 0 until inbounds.length()) {
            val element = inbounds.optJSONObject(i)
            if (element != null) {
                inboundObjects.add(element)
            }
        }
        val tunInbounds = ArrayList<JSONObject>()
        for (inbound in inboundObjects) {
            if (inbound.optString("protocol") == "tun") {
                tunInbounds.add(inbound)
            }
        }
        if (tunInbounds.isEmpty()) {
            return
        }
        val dns = config.optJSONObject("dns") ?: return
        val servers = dns.optJSONArray("servers")
        // A missing servers array counts as length 0, so dns without servers is left alone.
        if ((servers?.length() ?: 0) == 0) {
            return
        }
        // Every tag already in use, so that generated tags do not collide with them
        val usedTags = LinkedHashSet<String>()
        for (section in listOf("inbounds", "outbounds")) {
            val entries = config.optJSONArray(section)
            if (entries != null) {
                for (i in 0 until entries.length()) {
                    val entry = entries.optJSONObject(i)
                    if (entry != null) {
                        entry.optString("tag")?.let { usedTags.add(it) }
                    }
                }
            }
        }
        usedTags.add(dns.optString("tag"))
        val dnsServers = dns.optJSONArray("servers")
        if (dnsServers != null) {
            for (i in 0 until dnsServers.length()) {
                val server = dnsServers.optJSONObject(i)
                if (server != null) {
                    server.optString("tag")?.let { usedTags.add(it) }
                }
            }
        }
        val routing = config.optJSONObject("routing")
        if (routing != null) {
            val rules = routing.optJSONArray("rules")
            if (rules != null) {
                for (i in 0 until rules.length()) {
                    val rule = rules.optJSONObject(i)
                    if (rule != null) {
                        usedTags.add(rule.optString("outboundTag"))
                        val inboundTags = rule.optJSONArray("inboundTag")
                        if (inboundTags != null) {
                            for (j in 0 until inboundTags.length()) {
                                usedTags.add(inboundTags.optString(j))
                            }
                        }
                    }
                }
            }
        }
        val tunTags = ArrayList<String>(tunInbounds.size)
        for (inbound in tunInbounds) {
            // optString gives an empty string for a missing tag, so untagged tun inbounds get a
            // generated tag written back; if incy-tun-in is taken, the first becomes
            // incy-tun-in-1.
            var tag = inbound.optString("tag")
            if (tag.isBlank()) {
                tag = uniqueTag(usedTags, "incy-tun-in")
                inbound.put("tag", tag)
            }
            tunTags.add(tag)
        }
        // distinct keeps the rule's inboundTag free of repeats when tun inbounds share a tag.
        val inboundTagList: List<String> = tunTags.distinct()
        // Cleanup without fake DNS: finds outbounds shaped like the one created further down and
        // removes one such outbound together with its port-53 rule.
        if (!DnsConfigRewriter.hasFakeDns(config)) {
            val outbounds = config.optJSONArray("outbounds")
            if (outbounds != null) {
                val currentRouting = config.optJSONObject("routing")
                if (currentRouting != null) {
                    val currentRules = currentRouting.optJSONArray("rules")
                    if (currentRules != null) {
                        val outboundObjects = ArrayList<JSONObject>()
                        for (i in 0 until outbounds.length()) {
                            val element = outbounds.optJSONObject(i)
                            if (element != null) {
                                outboundObjects.add(element)
                            }
                        }
                        // Generated DNS outbounds carry only a tag and the dns protocol
                        val generatedDnsOutbounds = ArrayList<JSONObject>()
                        for (outbound in outboundObjects) {
                            // The key set must be exactly tag and protocol, so an outbound with
                            // any extra field, such as settings, is never touched.
                            if (outbound.keys().asSequence().toSet() == setOf("tag", "protocol") &&
                                outbound.optString("protocol") == "dns"
                            ) {
                                if (Pattern.compile("incy-tun-dns-out(?:-[0-9]+)?").matcher(outbound.optString("tag")).matches()) {
                                    generatedDnsOutbounds.add(outbound)
                                }
                            }
                        }
                        for (dnsOutbound in generatedDnsOutbounds) {
                            val tag = dnsOutbound.getString("tag")
                            val dnsRule = JSONObject().put("type", "field").put("inboundTag", JSONArray(inboundTagList)).put("network", "tcp,udp").put("port", "53").put("outboundTag", tag)
                            val ruleItems = ArrayList<Any>()
                            for (i in 0 until currentRules.length()) {
                                ruleItems.add(currentRules.get(i))
                            }
                            val keptRules = ArrayList<Any>()
                            for (rule in ruleItems) {
                                // Only a rule whose serialized JSON equals the expected rule's is
                                // dropped.
                                if (rule.toString() != dnsRule.toString()) {
                                    keptRules.add(rule)
                                }
                            }
                            // If nothing was dropped, this outbound has no matching rule and stays
                            // in place.
                            if (keptRules.size != currentRules.length()) {
                                val outboundItems = ArrayList<Any>()
                                for (i in 0 until outbounds.length()) {
                                    outboundItems.add(outbounds.get(i))
                                }
                                val keptOutbounds = ArrayList<Any>()
                                for (outbound in outboundItems) {
                                    if (outbound !== dnsOutbound) {
                                        keptOutbounds.add(outbound)
                                    }
                                }
                                // Remove the pair only if nothing else still refers to its tag
                                val candidate = JSONObject(config.toString())
                                candidate.put("outbounds", JSONArray(keptOutbounds))
                                candidate.getJSONObject("routing").put("rules", JSONArray(keptRules))
                                // The check runs on a deep copy made by a string round trip, so
                                // config is untouched when the tag is still referenced, for
                                // example by another rule's outboundTag.
                                if (!containsString(candidate, tag)) {
                                    config.put("outbounds", JSONArray(keptOutbounds))
                                    currentRouting.put("rules", JSONArray(keptRules))
                                    // At most one generated pair is removed per call.
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        val outboundArray = config.optJSONArray("outbounds") ?: JSONArray()
        val outboundList = ArrayList<JSONObject>()
        for (i in 0 until outboundArray.length()) {
            val element = outboundArray.optJSONObject(i)
            if (element != null) {
                outboundList.add(element)
            }
        }
        val existingDns = outboundList.firstOrNull { it.optString("protocol") == "dns" }
        // With no DNS outbound and no fake DNS no rule is added, though tun inbounds may already
        // have received generated tags.
        if (existingDns == null && !DnsConfigRewriter.hasFakeDns(config)) {
            return
        }
        // Needed when the array was created empty because config had no outbounds.
        config.put("outbounds", outboundArray)
        val dnsOutbound = existingDns ?: JSONObject().put("protocol", "dns").also { outboundArray.put(it) }
        var dnsTag = dnsOutbound.optString("tag")
        if (dnsTag.isBlank()) {
            // Only blank tags are replaced; a created outbound gets incy-tun-dns-out or a numbered
            // form, exactly what the cleanup pattern matches.
            dnsTag = uniqueTag(usedTags, if (existingDns != null) "incy-tun-dns-explicit" else "incy-tun-dns-out")
            dnsOutbound.put("tag", dnsTag)
        }
        val tunDnsRule = JSONObject().put("type", "field").put("inboundTag", JSONArray(inboundTagList)).put("network", "tcp,udp").put("port", "53").put("outboundTag", dnsTag)
        // A missing routing object or rules array is created, so the rule is always written.
        val routingObject = config.optJSONObject("routing") ?: JSONObject().also {
            config.put("routing", it)
        }
        val existingRules = routingObject.optJSONArray("rules") ?: JSONArray()
        // The DNS rule goes first; an identical older copy is dropped
        val newRules = JSONArray().put(tunDnsRule)
        for (i in 0 until existingRules.length()) {
            if (existingRules.get(i).toString() != tunDnsRule.toString()) {
                newRules.put(existingRules.get(i))
            }
        }
        routingObject.put("rules", newRules)
    }

    /**
     * Adds the returned tag to set, so repeated calls with one base yield base, base-1, base-2 and
     * so on; add returning false means the name is taken.
     */
    fun uniqueTag(set: LinkedHashSet<String>, base: String): String {
        var candidate = base
        var i = 1
        while (!set.add(candidate)) {
            candidate = base + "-" + i
            i++
        }
        return candidate
    }

    fun normalizeServers(list: List<String>, collapseFakeDns: Boolean): List<String> {
        val servers: List<String> = list.map { it.trim() }.filter { it.length > 0 }.distinct()
        if (!collapseFakeDns) {
            return servers.ifEmpty { listOf("198.18.0.2") }
        }
        val mapped = ArrayList<String>(servers.size)
        for (server in servers) {
            // Lowercasing lets an uppercase IPv6 form match; an unmapped server keeps its case.
            mapped.add(
                if (fakeDnsAddresses.contains(server.lowercase(Locale.ROOT))) "198.18.0.2"
                else server
            )
        }
        return mapped.distinct().ifEmpty { listOf("198.18.0.2") }
    }

    /**
     * Searches leaf values depth first; keys are never compared, and a number never equals str.
     */
    fun containsString(value: Any?, str: String): Boolean {
        return when (value) {
            is JSONObject -> {
                value.keys().asSequence().any { containsString(value.opt(it), str) }
            }
            is JSONArray -> {
                (0 until value.length()).any { containsString(value.opt(it), str) }
            }
            else -> value == str
        }
    }

    fun patchConfigJson(str: String): String {
        return try {
            val config = JSONObject(str)
            // Configs without a tun inbound come back as the exact input text, not reserialized.
            val inbounds = config.optJSONArray("inbounds") ?: return str
            if ((0 until inbounds.length()).none {
                    inbounds.optJSONObject(it)?.optString("protocol") == "tun"
                }
            ) {
                return str
            }
            ensureTunDnsRouting(config)
            config.toString()
        } catch (e: Throwable) {
            str
        }
    }
}
