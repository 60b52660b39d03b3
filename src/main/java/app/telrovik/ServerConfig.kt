package app.telrovik

import kotlinx.serialization.json.JsonElement

/** Server config: a list of servers and a name. */
data class ServerConfig(val servers: List<JsonElement>, val name: String) : BaseHolder() {
    /**
     * Prints as "Config(...)" rather than the class name.
     */
    override fun toString(): String = "Config(servers=$servers, name=$name)"
}
