package app.io

import app.subscription2.ConfigParser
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

        // The INI text is WireGuard's: ConfigParser reads it, and the engine gets the text as given.
        val wg = ConfigParser().parseWireGuardConf(ini, groupId) ?: return null
        return wg.copy(
            name = name?.takeIf { it.isNotBlank() } ?: wg.name,
            proxyProtocol = ProtocolType.AMNEZIAWG,
            network = "udp",
            amneziaConfText = ini,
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
