package app.misc

import org.json.JSONArray

/**
 * Sums uplink/downlink bytes across the traffic counters of one Xray inbound,
 * or of all outbounds except the built-in ones when no inbound tag is given.
 */
object TrafficStatsParser {
    /**
     * Traffic through these built-in outbounds is left out of the all-outbounds total.
     */
    private val EXCLUDED_OUTBOUND_TAGS = setOf("direct", "block", "api", "dns-out", "dns_out")

    fun parseTraffic(json: String, inboundTag: String?): Pair<Long, Long> {
        // Input that is not a JSON array throws to the caller.
        val root = JSONArray(json)
        var uplink = 0L
        var downlink = 0L
        for (i in 0 until root.length()) {
            val stat = root.optJSONObject(i) ?: continue
            val name = stat.optString("name")
            // A missing value reads as 0, and negative counters are clamped so they never reduce
            // the totals.
            val value = stat.optLong("value").coerceAtLeast(0L)

            val direction = if (inboundTag != null) {
                val prefix = "inbound>>>$inboundTag>>>traffic>>>"
                if (!name.startsWith(prefix)) continue
                name.removePrefix(prefix)
            } else {
                if (!name.startsWith("outbound>>>")) continue
                // The outbound tag sits between "outbound>>>" (11 chars) and ">>>traffic>>>" (13 chars).
                val end = name.indexOf(">>>traffic>>>")
                // If end is below 11, the marker is absent (-1) or too early. For example,
                // "outbound>>>proxy>>>traffic>>>uplink" has tag "proxy" and direction "uplink".
                if (end < 11 || name.substring(11, end) in EXCLUDED_OUTBOUND_TAGS) continue
                name.substring(end + 13)
            }

            // Any suffix other than uplink or downlink is ignored.
            when (direction) {
                "uplink" -> uplink += value
                "downlink" -> downlink += value
            }
        }
        return Pair(uplink, downlink)
    }
}
