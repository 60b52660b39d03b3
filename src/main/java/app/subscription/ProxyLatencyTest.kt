/*
 * Runs latency measurements for VLESS servers one at a time, serialized by a Mutex that the caller
 * supplies, and runs each measurement on the IO dispatcher. pingWithAlias picks a tag from an
 * alias map and returns the server id paired with its latency. pingAndStore also writes the result
 * to FlagStore and the repository, then notifies listeners. clearPendingFor suspends until the
 * pending checks for the given ids finish.
 */
package app.subscription

import app.misc.singletonOf
import app.routing.SubscriptionRepository
import app.telrovik.FlagStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig

class ProxyLatencyTest(
    private val lock: Mutex
) {
    private suspend fun pingJob(
        index: Int,
        server: VLESSConfig,
        latencyContext: AddContentViewModel2,
        host: String,
        tag: String
    ): Int? {
        return latencyContext.measureConnectionLatencyLocked(index, server, host, tag).latencyMs
    }

    suspend fun pingWithAlias(
        entry: VLESSConfig,
        aliasMap: Map<String, String>,
        host: String,
        context: app.subscription.AddContentViewModel2,
        index: Int
    ): Pair<String, Int?> {
        lock.withLock {
            // Names missing from the alias map fall back to the server's own name as the tag.
            val tag = aliasMap[entry.name] ?: entry.name
            val latency = withContext(Dispatchers.IO) {
                val pingResult = pingJob(index = index, server = entry, latencyContext = context, host = host, tag = tag)
                pingResult
            }
            // Returning from inside withLock still releases the lock.
            return entry.id to latency
        }
    }

    suspend fun clearPendingFor(
        itemIds: Collection<String>,
        repository: SubscriptionRepository
    ) {
        itemIds.forEach { itemId ->
            val pendingCheck = repository.premiumIntegration().pendingChecks[itemId]
            // Ids with no pending check are skipped, and each join finishes before the next id is
            // checked.
            pendingCheck?.join()
        }
    }

    suspend fun pingAndStore(
        itemId: String,
        entry: VLESSConfig,
        aliasMap: Map<String, String>,
        repository: ServerListViewModel,
        host: String,
        index: Int
    ): Pair<String, Int?> {
        // Only the measurement itself runs under the lock
        val pingResult = lock.withLock {
            withContext(Dispatchers.IO) {
                repository.measureLatency(index, entry, aliasMap, itemId, host)
            }
        }
        // A failed measurement (null) is stored as -1, but the caller still receives the original
        // null.
        val latencyValue = pingResult ?: -1
        FlagStore.putEntry(latencyValue, entry.id)
        repository.repo.updateLatency(latencyValue, entry.id)
        // The notification is sent only after both stores have been written.
        FlagStore.notifyUpdated(singletonOf(entry.id))
        return entry.id to pingResult
    }
}
