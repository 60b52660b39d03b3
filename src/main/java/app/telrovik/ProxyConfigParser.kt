/*
 * Turns a JSON config into a ProxyConfig for its local SOCKS/mixed inbound, or returns null. It
 * picks the inbound, maps the listen address to loopback and reads credentials only under password
 * auth. Any JSON error or failed require inside runCatching becomes a null result instead of an
 * exception.
 */
package app.telrovik

import org.json.JSONObject

/**
 * Извлекает SOCKS/mixed inbound из конфига. Берём inbound с портом 10808,
 * иначе — первый подходящий `mixed`/`socks` inbound.
 *
 * Логин/пароль: `settings.auth: "password"` + `settings.accounts: [{user,pass}]`.
 */
internal object ProxyConfigParser {

    fun parse(configJson: String): ProxyConfig? {
        return runCatching {
            val root = JSONObject(configJson)
            val inbounds = root.optJSONArray("inbounds") ?: return null
            // Все socks/mixed inbound'ы с допустимым портом.
            val candidates = (0 until inbounds.length())
                .mapNotNull { inbounds.optJSONObject(it) }
                .filter { obj ->
                    obj.optString("protocol") in listOf("mixed", "socks") &&
                        obj.optInt("port") in 1..65535
                }

            // Example: inbounds on ports 1080 and 10808 give 10808, and only 1080 gives 1080. An
            // inbound with no port reads as 0, so the filter has already dropped it.
            val src = candidates.find { it.optInt("port") == 10808 }
                ?: candidates.firstOrNull()
                ?: return null

            val port = src.getInt("port")
            // "Все интерфейсы", localhost и пустой адрес приводим к loopback;
            // допускается только loopback-адрес.
            val listen = when (val raw = src.optString("listen", "127.0.0.1")) {
                "localhost", "", "0.0.0.0" -> "127.0.0.1"
                "::" -> "::1"
                else -> raw
            }
            require(listen in listOf("127.0.0.1", "::1"))

            val settings = src.optJSONObject("settings")
            val authPassword = settings?.optString("auth") == "password"
            val account = settings?.optJSONArray("accounts")?.optJSONObject(0)
            // When auth is anything other than "password", any accounts are ignored and both
            // credentials stay null. An empty user or pass counts as absent.
            val username = if (authPassword) account?.optString("user")
                ?.takeIf { it.isNotEmpty() } else null
            val password = if (authPassword) account?.optString("pass")
                ?.takeIf { it.isNotEmpty() } else null
            // Password auth without both credentials in the first account fails this require, so
            // parse returns null.
            require(!authPassword || (username != null && password != null))

            ProxyConfig(
                port,
                listen,
                username,
                password,
            )
        }.getOrNull()
    }
}
