/*
 * Pings every config's servers by one of two paths, chosen by useSubscription. The first path
 * expands configs into URIs, groups them per config id and hands the groups to a bounded parallel
 * runner with a ping job and a saver. The second path collects server addresses, resolves names
 * once, and pings configs in batches.
 */
package app.subscription

import app.misc.runBounded as runParallel
import app.ui.settings.ServerPingCoroutine
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.jvm.internal.Ref
import llc.itdev.incy.domain.model.VLESSConfig

// Pings the servers of all configs, either by expanding each config or by resolving its server addresses
class ProfileSyncJob constructor(
    private val useSubscription: Boolean,
    private val configs: List<VLESSConfig>,
    private val repository: VpnViewModel,
    private val successFlag: Ref.BooleanRef,
    private val limit: Int,
    private val prefix: String,
    private val suffix: String
) {
    suspend fun run(scope: CoroutineScope) {
        if (useSubscription) {
            // Expansion path: a config that fails to expand yields a single "{}" entry marked as failed
            val expanded = mutableListOf<PingItem>()
            configs.forEach { config ->
                try {
                    // Cancellation is rethrown so it is not recorded as a failed expansion; any
                    // other exception becomes the failed entry.
                    val liveUris = repository.store.expandConfigs(config)
                    liveUris.forEach { uri -> expanded.add(PingItem(config.id, uri, true)) }
                } catch (e: CancellationException) { throw e } catch (e: Exception) {
                    expanded.add(PingItem(config.id, "{}", false))
                }
            }
            val groupedItems = expanded.groupBy { it.originalId }.values.toList()
            val pingJob = ServerPingCoroutine(limit, prefix, suffix)
            val saveJob = PingResultSaver(repository)
            val savedIds = runParallel(groupedItems, 4, pingJob, saveJob, 120000L)
            // A config that expands to no URIs adds no items and so forms no group; e.g. 4 groups
            // need 4 saved ids for success.
            successFlag.element = savedIds.size == groupedItems.size
        } else {
            // IP-resolution path
            val allIps = mutableListOf<String>()
            configs.forEach { config ->
                val jsonOut = config.fullConfigJson
                val outbounds = repository.parseAllServers(jsonOut)
                // With one or no parsed outbound, the first parsed server is used, falling back to
                // config.address when that is null.
                val ips = if (outbounds.size > 1) outbounds.map { it.first } else {
                    listOf(repository.parseFirstServer(jsonOut)?.first ?: config.address)
                }
                allIps.addAll(ips)
            }
            val realIps = configs.map { it.address } + allIps
            val nameMap = repository.mapServerNames(realIps)
            // Each batch is awaited before the next starts, so 20 configs run as 8, 8, then 4.
            configs.chunked(8).forEach { batch ->
                val results = batch.map { config ->
                    scope.async(block = SubscriptionPingCoroutine2(repository, config, nameMap, limit, prefix, suffix))
                }.awaitAll()
                // Results are stored and servers updated before the batch's ids are marked
                // complete.
                PingState.putResults(results.toMap())
                repository.configRepository.serverRepository.updateServers(results)
                PingState.completeIds(results.map { it.first }.toSet())
            }
        }
    }
}
