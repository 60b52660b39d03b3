package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.keys.DispatcherProvider
import llc.itdev.incy.core.CalreNex
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.OutboundResolver
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The Servers screen: subscriptions and their servers, selection, refresh of one or all
 * subscriptions, delete and save, and latency checks (TCP connect to each server).
 */
class ServerListViewModel(
    val outboundResolver: OutboundResolver,
    val coreRepository: ServerManager,
    val serverRepository: SubscriptionRepository,
    val settingsStore: SettingsRepository,
    val dispatcher: DispatcherProvider
) : ViewModel() {

    val subscriptionsFlow: StateFlow<List<Subscription>> =
        serverRepository.subscriptions.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Every stored server. */
    val configs: StateFlow<List<VLESSConfig>> =
        coreRepository.serverState.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The servers the list shows; follows [configs], and a refresh pushes a subscription's new servers. */
    val visibleConfigsFlow = MutableStateFlow<List<VLESSConfig>>(emptyList())

    /** The selected (connect) server. */
    val selectedConfigState: StateFlow<VLESSConfig?> =
        coreRepository.serverFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Servers ticked for a bulk action. */
    private val _selectedIds = MutableStateFlow<Set<String>>(emptySet())
    val selectedIdsState: StateFlow<Set<String>> = _selectedIds.asStateFlow()

    /** Latest latency per server id (null: no answer). */
    val pingResults = MutableStateFlow<Map<String, Int?>>(emptyMap())

    val isRefreshing = MutableStateFlow(false)
    val refreshingSubscriptionId = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch { configs.collect { visibleConfigsFlow.value = it } }
    }

    fun launchTask(block: suspend () -> Unit): Job = viewModelScope.launch { block() }

    fun toggleSelectedId(id: String) {
        _selectedIds.value = _selectedIds.value.let { if (id in it) it - id else it + id }
    }

    fun clearState() {
        _selectedIds.value = emptySet()
    }

    fun setSelected(config: VLESSConfig) {
        launchTask { ServerActionSuspend(this, config, 1).run() }
    }

    /** The server answered 404/410 for the subscription: a selected server of it is deselected. */
    suspend fun onSubscriptionGone(subscriptionId: String) {
        if (selectedConfigState.value?.subscriptionId == subscriptionId) coreRepository.setSelectedId(null)
    }

    fun deleteSubscription(subscription: Subscription) {
        launchTask { SubscriptionSaver(this, subscription, 0).run() }
    }

    fun updateSubscription(subscription: Subscription) {
        launchTask { SubscriptionSaver(this, subscription, 1).run() }
    }

    /**
     * Measures every given server (all visible ones for null) at once and stores the results;
     * a server that does not answer is stored with latency -1.
     */
    suspend fun pingAll(servers: List<VLESSConfig>?): Map<String, Int?> {
        val targets = (servers ?: visibleConfigsFlow.value).distinctBy { it.id }
        val results = coroutineScope {
            targets.map { server -> async(Dispatchers.IO) { server.id to tcpPing(server.address, server.port, 5000) } }.awaitAll()
        }.toMap()
        pingResults.value = pingResults.value + results
        coreRepository.serverRepository.updateServers(results.map { (id, ping) -> id to (ping ?: -1) })
        return results
    }

    companion object {
        /** Milliseconds of a TCP connect to [host]:[port], or null on failure or after [timeoutMs]. */
        @JvmStatic
        suspend fun tcpPing(host: String, port: Int, timeoutMs: Int): Int? = withContext(Dispatchers.IO) {
            try {
                val address = InetSocketAddress(InetAddress.getByName(host), port)
                val start = System.nanoTime()
                Socket().use { socket ->
                    CalreNex.protectSocket(socket)
                    socket.connect(address, timeoutMs)
                }
                // As VpnViewModel.tcpPing: 10 s or more counts as no answer.
                ((System.nanoTime() - start) / 1_000_000).toInt().takeIf { it < 10000 }
            } catch (e: Exception) {
                null
            }
        }
    }
}
