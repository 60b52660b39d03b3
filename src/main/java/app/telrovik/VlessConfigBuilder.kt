package app.telrovik

import org.json.JSONObject

/**
 * Reads back from a built engine config where its local proxy listens.
 */
object VlessConfigBuilder {
    /**
     * The first mixed or socks inbound gives the port and address; "0.0.0.0", "" and "localhost"
     * read as loopback. Without one the defaults of [InboundPorts] apply.
     */
    @JvmStatic
    fun build(configJson: String): InboundPorts {
        val inbounds = runCatching { JSONObject(configJson).optJSONArray("inbounds") }.getOrNull()
            ?: return InboundPorts()
        for (i in 0 until inbounds.length()) {
            val inbound = inbounds.optJSONObject(i) ?: continue
            if (inbound.optString("protocol") !in setOf("mixed", "socks")) continue
            val port = inbound.optInt("port", 10808)
            val listen = when (val raw = inbound.optString("listen", "127.0.0.1")) {
                "", "0.0.0.0", "localhost" -> "127.0.0.1"
                else -> raw
            }
            return InboundPorts(port, listen)
        }
        return InboundPorts()
    }
}
