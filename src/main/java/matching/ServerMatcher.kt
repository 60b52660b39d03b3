package matching

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import llc.itdev.incy.data.local.entity.ServerEntity

/** Pairs incoming servers of a subscription refresh with the rows already stored. */
object ServerMatcher {
    /**
     * For every incoming server still unmatched, takes the first stored server of the same group
     * ([groupKey]) whose [selector] value equals the incoming one, and removes it from [pool] so no
     * stored row is claimed twice.
     */
    fun matchByKey(
        servers: List<ServerEntity>,
        matches: MutableList<ServerEntity?>,
        pool: Map<out Any?, MutableList<ServerEntity>>,
        groupKey: (ServerEntity) -> Any?,
        selector: (ServerEntity) -> Any?,
    ) {
        for (index in servers.indices) {
            if (matches[index] != null) continue
            val server = servers[index]
            val candidates = pool[groupKey(server)] ?: continue
            val wanted = selector(server)
            val candidate = candidates.firstOrNull { selector(it) == wanted } ?: continue
            candidates.remove(candidate)
            matches[index] = candidate
        }
    }

    /** The parsed form of a full config, so that formatting does not matter; null if not JSON. */
    fun parseConfig(json: String): JsonElement? = runCatching { Json.parseToJsonElement(json) }.getOrNull()
}
