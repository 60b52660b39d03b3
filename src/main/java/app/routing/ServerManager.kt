/*
 * Wraps the server repository and the settings store that holds the selected server id. Reads come
 * out as flows: a shared list of all configs, and a config flow rebuilt whenever the selected id
 * changes. Writes and deletes run as suspending database calls on the repository's database. Each
 * delete path compares the removed ids with the stored selected id and saves null when the
 * selected server is among them, so the selection does not point at a deleted row.
 */
package app.routing

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.selection.SelectedServerTransform
import app.settings2.SettingsRepository
import app.storage.query.DaoQueryFunction
import app.subscription.BatchWriteAction
import app.settings2.MappedFlow
import app.text.StoreQueryFunction
import data.sync.ServerRepository
import data.sync.ServerWriteAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import llc.itdev.incy.data.local.entity.ServerEntity
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The opt-in is needed because transformLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ServerManager(
    val serverRepository: ServerRepository,
    val connectionService: SettingsRepository
) {
    /**
     * The last list is replayed to new subscribers, and the upstream query stays active for 5000
     * ms after the last subscriber leaves.
     */
    val serverState: SharedFlow<List<VLESSConfig>>
    val serverFlow: Flow<VLESSConfig?>

    init {
        // SupervisorJob keeps a failure in one shared flow from cancelling the other flows in this
        // scope.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        serverState = MappedFlow(serverRepository.getAllServers(), 3)
            .flowOn(Dispatchers.IO)
            .shareIn(scope, SharingStarted.WhileSubscribed(5000L), 1) as SharedFlow<List<VLESSConfig>>
        // The servers table is shared here as well, but the resulting flow is not kept.
        MappedFlow(createFlow(serverRepository.database, false, arrayOf("servers"), DaoQueryFunction(24)), 4)
            .flowOn(Dispatchers.IO)
            .shareIn(scope, SharingStarted.WhileSubscribed(5000L), 1)
        // distinctUntilChanged skips repeated emissions of the same id. transformLatest cancels a
        // lookup still running for the old id when a new id arrives.
        serverFlow = connectionService.selectedServerIdFlow
            .distinctUntilChanged()
            .transformLatest<String?, VLESSConfig?>(SelectedServerTransform(null, this, 2))
            .flowOn(Dispatchers.IO)
    }

    /**
     * Converts the domain config to an entity before the write, so the database call only sees
     * ServerEntity.
     */
    suspend fun addServer(vLESSConfig: VLESSConfig) {
        val entityFromDomain = ServerEntity.fromDomain(vLESSConfig)
        performSuspending(
            serverRepository.database,
            false,
            true,
            ServerWriteAction(serverRepository, entityFromDomain, 1)
        )
    }

    /**
     * Rows are removed before the selection is cleared, so a failing delete leaves the stored
     * selection unchanged.
     */
    suspend fun deleteAllServers() {
        performSuspending(serverRepository.database, false, true, DaoQueryFunction(21))
        connectionService.saveStringSettingNow(null)
    }

    /**
     * The name the settings' delete-servers reset (SettingsViewModel.updateSubscriptions) and the
     * resume frame ProfileLoadContinuation2 give deleteAllServers, the one suspend fun here that
     * keeps nothing across its suspensions.
     */
    suspend fun refreshServers() = deleteAllServers()

    /**
     * The selected id and the server snapshot are read before deleting, because the failed ids can
     * no longer be looked up once the rows are gone. For latencies [120, -1, null], only the -1
     * server counts as failed.
     */
    suspend fun deleteFailedServers(): Int {
        val selectedId = connectionService.selectedServerIdFlow.first()
        val servers = createFlow(
            serverRepository.database,
            false,
            arrayOf("servers"),
            DaoQueryFunction(24)
        ).first() as List<ServerEntity>
        // Servers with a negative latency are the ones that failed
        val failedIds = servers.filter { server ->
            val latency = server.latency
            latency != null && latency.toInt() < 0
        }.map { it.id }
        // The delete query's result is returned as the count of removed rows.
        val deleted = (performSuspending(serverRepository.database, false, true, DaoQueryFunction(22)) as Number).toInt()
        if (selectedId != null && failedIds.contains(selectedId)) {
            connectionService.saveStringSettingNow(null)
        }
        return deleted
    }

    /**
     * Here the selection is read after the delete and cleared only when it equals the removed id.
     */
    suspend fun deleteServer(str: String) {
        performSuspending(serverRepository.database, false, true, StoreQueryFunction(str, 3))
        if (connectionService.selectedServerIdFlow.first() == str) {
            connectionService.saveStringSettingNow(null)
        }
    }

    /**
     * An empty collection returns before settings are read. For 1200 ids, the loop makes three
     * calls with 500, 500 and 200 ids.
     */
    suspend fun deleteServers(collection: Collection<String>) {
        if (collection.isEmpty()) {
            return
        }
        val selectedId = connectionService.selectedServerIdFlow.first()
        // Ids are deleted in chunks of 500
        for (chunk in collection.chunked(500)) {
            serverRepository.deleteServersByIds(chunk)
        }
        if (selectedId != null && collection.contains(selectedId)) {
            connectionService.saveStringSettingNow(null)
        }
    }

    /**
     * The group's servers are read before deleting, since the group would be empty afterwards and
     * the selection check would find nothing.
     */
    suspend fun deleteServersByGroup(groupId: String) {
        val selectedId = connectionService.selectedServerIdFlow.first()
        val servers = serverRepository.observeServersByGroup(groupId).first() as List<ServerEntity>
        if (servers.any { it.id == selectedId }) {
            connectionService.saveStringSettingNow(null)
        }
        serverRepository.deleteServersByGroup(groupId)
    }

    /**
     * Matches on cacheKey after mapping each entity to its domain form. An empty table gives
     * false.
     */
    suspend fun containsConfig(vLESSConfig: VLESSConfig): Boolean {
        val str = vLESSConfig.cacheKey
        val servers = serverRepository.getAllServers().first() as List<ServerEntity>
        return servers.any { it.toDomain().cacheKey == str }
    }

    /**
     * A missing row yields null rather than an exception.
     */
    suspend fun getServerById(str: String): VLESSConfig? {
        val entity = performSuspending(
            serverRepository.database,
            true,
            false,
            StoreQueryFunction(str, 4)
        ) as ServerEntity?
        return entity?.toDomain()
    }

    /**
     * Each call builds a new, unshared flow, unlike serverState.
     */
    fun observeServersByGroup(groupId: String): Flow<List<VLESSConfig>> {
        return MappedFlow(serverRepository.observeServersByGroup(groupId), 1).flowOn(Dispatchers.IO) as Flow<List<VLESSConfig>>
    }

    /**
     * All configs are converted first, then written in one batch action.
     */
    suspend fun saveServers(list: ArrayList<VLESSConfig>) {
        val entities = list.map { ServerEntity.fromDomain(it) }
        performSuspending(
            serverRepository.database,
            false,
            true,
            BatchWriteAction(21, serverRepository, entities)
        )
    }

    /**
     * Passing null clears the selection.
     */
    suspend fun setSelectedId(str: String?) {
        connectionService.saveStringSettingNow(str)
    }

    /**
     * Takes entities directly, with no domain conversion.
     */
    suspend fun insertServers(list: List<ServerEntity>) {
        serverRepository.saveServers(list)
    }

    /**
     * Same conversion as addServer, but the write action is given a different mode value.
     */
    suspend fun updateServer(vLESSConfig: VLESSConfig) {
        val entityFromDomain = ServerEntity.fromDomain(vLESSConfig)
        performSuspending(
            serverRepository.database,
            false,
            true,
            ServerWriteAction(serverRepository, entityFromDomain, 0)
        )
    }
}
