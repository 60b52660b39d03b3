package app.io

import app.vpn2.ProtocolType
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject

/**
 * Reads an AmneziaWG config: the INI text of a .conf file, or the JSON that an amneziawg:// link
 * carries (the INI text under "config", or under "last_config", itself JSON text, possibly inside
 * "containers[].awg"). The engine runs the INI text as given, so it is kept in amneziaConfText.
 */
object ConfigLoader {

    fun parseAmneziawgConfig(text: String, name: String?, groupId: String?): VLESSConfig? {
        val trimmed = text.trim()
        val ini = if (trimmed.startsWith("{")) iniFromJson(JSONObject(trimmed)) else trimmed
        if (ini.isNullOrBlank()) return null

        val iface = mutableMapOf<String, String>()
        val peer = mutableMapOf<String, String>()
        var section = ""
        var sourceName: String? = null
        for (rawLine in ini.lines()) {
            val line = rawLine.trim()
            if (line.isEmpty()) continue
            if (line.startsWith("#")) {
                val content = line.substringAfter("#").trim()
                if (sourceName == null && content.substringBefore('=').trim().equals("name", ignoreCase = true)) {
                    sourceName = content.substringAfter('=', "").trim().takeIf { it.isNotEmpty() }
                }
                continue
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                section = line.lowercase()
                continue
            }
            val idx = line.indexOf('=')
            if (idx <= 0) continue
            val key = line.substring(0, idx).trim().lowercase()
            val value = line.substring(idx + 1).trim()
            when (section) {
                "[interface]" -> iface[key] = value
                "[peer]" -> if (peer[key] == null) peer[key] = value
            }
        }

        val privateKey = iface["privatekey"]?.takeIf { it.isNotEmpty() } ?: return null
        val endpoint = peer["endpoint"]?.takeIf { it.isNotEmpty() } ?: return null
        val host: String
        val portText: String
        if (endpoint.startsWith("[")) {
            host = endpoint.substringAfter("[").substringBefore("]")
            portText = endpoint.substringAfter("]:", "")
        } else {
            host = endpoint.substringBeforeLast(":")
            portText = endpoint.substringAfterLast(":", "")
        }
        val port = portText.toIntOrNull() ?: return null
        if (host.isEmpty()) return null

        return VLESSConfig(
            name = name?.takeIf { it.isNotBlank() } ?: sourceName ?: "$host:$port",
            address = host,
            port = port,
            proxyProtocol = ProtocolType.AMNEZIAWG,
            network = "udp",
            security = "none",
            password = privateKey,
            publicKey = peer["publickey"],
            wgAddress = iface["address"],
            wgMtu = iface["mtu"]?.toIntOrNull(),
            wgPresharedKey = peer["presharedkey"],
            wgAllowedIPs = peer["allowedips"],
            wgPersistentKeepalive = peer["persistentkeepalive"]?.toIntOrNull(),
            wgDns = iface["dns"],
            amneziaConfText = ini,
            subscriptionId = groupId
        )
    }

    private fun iniFromJson(json: JSONObject): String? {
        json.optString("config").takeIf { it.contains("[Interface]", ignoreCase = true) }?.let { return it }
        json.optString("last_config").takeIf { it.isNotBlank() }?.let { last ->
            return if (last.trim().startsWith("{")) iniFromJson(JSONObject(last)) else last
        }
        json.optJSONObject("awg")?.let { awg -> iniFromJson(awg)?.let { return it } }
        val containers = json.optJSONArray("containers") ?: return null
        for (i in 0 until containers.length()) {
            val container = containers.optJSONObject(i) ?: continue
            iniFromJson(container)?.let { return it }
        }
        return null
    }
}
