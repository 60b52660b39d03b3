package app.subscription

import app.vpn.CalreNexBridge
import kotlin.coroutines.Continuation

/**
 * One config's ping in ServerPingCoroutine.pingUnique: the core fetches [url] through the item's
 * config; its delay in ms, or null when the config failed to expand or did not answer.
 */
class PingItemTask(
    private val url: String,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (PingItem, Int) -> Int? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(item: PingItem, timeoutSec: Int): Int? {
        if (!item.ok) return null
        val results = CalreNexBridge.sendWithTimeout(listOf(item.configJson), timeoutSec, url) { } as List<Pair<Int, Int?>>
        return results.firstOrNull()?.second?.takeIf { it > 0 }
    }
}
