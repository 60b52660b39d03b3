/*
 * Keeps the stored servers of a subscription in line with a freshly fetched list, and offers read
 * flows and single-row writes. syncServers loads the stored rows and pairs incoming servers with
 * them through matching passes that share one pool and one matches list. It then copies stored id,
 * createdAt and fallback stats onto each paired incoming server, deletes stored rows that were not
 * carried over, and writes the merged list. refreshServers runs that whole sequence in one
 * transaction. Reads pass read-only with no transaction, and writes pass a transaction.
 */
package data.sync

import adapters.InsertAdapter
import adapters.StatementBlock
import adapters.UpdateAdapter
import comparisons.SelectorMatcher
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.storage.query.DaoQueryFunction as DaoFunction
import kotlinx.coroutines.flow.Flow
import llc.itdev.incy.data.local.entity.ServerEntity
import matchers.KeyMatcher
import matching.ServerMatcher
import app.text.StoreQueryFunction as KeyedQuery
import app.work.WorkSpecUpdateFunction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import rules.MatchRule

/**
 * Server repository for database operations
 */
class ServerRepository(val database: RoomDatabase) {

    val insertAdapter = InsertAdapter(7)
    val updateAdapter = UpdateAdapter(1)

    companion object

    /**
     * The flow re-runs its query and emits a new list whenever the servers table changes; the cast
     * is unchecked, so the element type rests on what the query block returns.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllServers() = createFlow(database, false, arrayOf("servers"), DaoFunction(23)) as Flow<List<ServerEntity>>

    /**
     * Like getAllServers but the query block gets serverId as its key; it re-emits on any change
     * to the servers table, not only on rows for that key.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeServersByGroup(serverId: String) =
        createFlow(database, false, arrayOf("servers"), KeyedQuery(serverId, 6)) as Flow<List<ServerEntity>>

    /**
     * One transaction around syncServers makes its read, deletes and final write commit together,
     * so no other write lands between reading the stored rows and replacing them.
     */
    suspend fun refreshServers(
        subscriptionId: String,
        servers: List<ServerEntity>,
        removedToDelete: (ServerEntity) -> Any?
    ): List<ServerEntity> = performInTransactionSuspending(database) {
        syncServers(subscriptionId, servers, removedToDelete)
    }

    suspend fun syncServers(
        subscriptionId: String,
        servers: List<ServerEntity>,
        removedToDelete: (ServerEntity) -> Any?
    ): List<ServerEntity> {
        val existing = performSuspending(database, true, false, KeyedQuery(subscriptionId, 1)) as List<ServerEntity>

        // Stored rows bucketed by the removedToDelete key; the config pass below takes a row out
        // of its bucket when it pairs it, so a claimed row is not offered twice.
        val pool = existing.groupBy(removedToDelete).mapValues { it.value.toMutableList() }
        // One slot per incoming server at the same index; null means not yet paired.
        val matches = MutableList<ServerEntity?>(servers.size) { null }
        ServerMatcher.matchByKey(servers, matches, pool, removedToDelete, KeyMatcher(DaoFunction(18), 29))

        // Unmatched servers are paired with stored ones whose parsed full config is identical
        if (matches.indices.any { matches[it] == null && servers[it].fullConfigJson != null }) {
            val storedByConfig = existing.mapNotNull { stored ->
                stored.fullConfigJson?.let { ServerMatcher.parseConfig(it) }?.let { it.hashCode() to stored }
            }.groupBy({ it.first }, { it.second })
            val incomingByConfig = servers.indices.mapNotNull { index ->
                servers[index].fullConfigJson?.let { ServerMatcher.parseConfig(it) }?.let { it.hashCode() to index }
            }.groupBy({ it.first }, { it.second })
            // Only the first incoming index and the first stored row per hash are tried, so two
            // incoming servers with the same config give at most one pairing here and the rest go
            // to later passes.
            for ((configHash, indices) in incomingByConfig) {
                val index = indices.firstOrNull() ?: continue
                if (matches[index] != null) continue
                val candidate = storedByConfig[configHash]?.firstOrNull() ?: continue
                val candidateConfig = candidate.fullConfigJson?.let { ServerMatcher.parseConfig(it) } ?: continue
                val serverConfig = servers[index].fullConfigJson?.let { ServerMatcher.parseConfig(it) }
                // Hashes can collide, so the parsed configs must also be equal; the pairing holds
                // only if the candidate is still in the pool, which fails when an earlier pass
                // already claimed it.
                if (candidateConfig == serverConfig && pool[removedToDelete(candidate)]?.remove(candidate) == true) {
                    matches[index] = candidate
                }
            }
        }

        // These passes run last on the same matches and pool, so pairings made by earlier passes
        // take priority.
        ServerMatcher.matchByKey(servers, matches, pool, removedToDelete, SelectorMatcher(DaoFunction(19), 0))
        ServerMatcher.matchByKey(servers, matches, pool, removedToDelete, MatchRule(11))

        // A paired server keeps its incoming fields but takes the stored id and createdAt, plus
        // stored latency or lastConnected only where the incoming value is null; e.g. incoming
        // latency null and stored 120 gives 120. Unpaired servers are written as they came.
        val merged: List<ServerEntity> = servers.mapIndexed { index, server ->
            matches[index]?.let {
                server.copy(
                    id = it.id,
                    latency = server.latency ?: it.latency,
                    lastConnected = server.lastConnected ?: it.lastConnected,
                    createdAt = it.createdAt
                )
            } ?: server
        }

        val desiredIds = merged.map(ServerEntity::id).toHashSet()
        // Stored rows whose id no merged server carries are stale and are removed before the
        // write.
        val staleIds = existing.asSequence().filterNot { it.id in desiredIds }.map { it.id }.toList()
        if (staleIds.isNotEmpty()) {
            deleteServersByIds(staleIds)
        }
        // Returning merged lets callers see the ids that were actually stored, including ids taken
        // from paired rows.
        performSuspending(database, false, true, StatementBlock(21, this, merged))
        return merged
    }

    suspend fun updateServers(updates: List<Pair<String, Int>>) {
        // Each pair is its own transaction, so a failure partway leaves earlier updates in place.
        for ((id, value) in updates) {
            performSuspending(database, false, true, StatementBlock(value as Any, id, 20))
        }
    }

    suspend fun deleteServersByIds(serverIds: List<String>) {
        // One placeholder per id: three ids give DELETE FROM servers WHERE id IN (?,?,?);
        // syncServers only calls this with a non-empty list.
        val placeholders = buildString {
            append("DELETE FROM servers WHERE id IN (")
            appendPlaceholders(this, serverIds.size)
            append(")")
        }
        performSuspending(database, false, true, StatementBlock(19, placeholders, serverIds))
    }

    /** Writes each server as its own statement; a stored row with the same id is replaced. */
    suspend fun saveServers(servers: List<ServerEntity>) {
        // Each server is written in its own transaction; an exception stops the loop with the
        // earlier servers already saved.
        for (server in servers) {
            performSuspending(database, false, true, ServerWriteAction(this, server, 1))
        }
    }

    suspend fun deleteServersByGroup(subscriptionId: String) {
        performSuspending(database, false, true, KeyedQuery(subscriptionId, 2))
    }

    /** Where [recordConnected] runs: it blocks on the database. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Stamps the server's lastConnected with the current time (the UPDATE of WorkSpecUpdateFunction mode 2). */
    fun recordConnected(serverId: String) {
        // The time is epoch milliseconds taken when this is called.
        performBlocking(database, false, true, WorkSpecUpdateFunction(2, System.currentTimeMillis(), serverId))
    }
}
