package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.DisplayMode
import app.keys.DispatcherProvider
import app.keys.FilterResult
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.core.CalreNex
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.OutboundResolver
import app.misc.runBounded
import app.ui.settings.ServerPingCoroutine
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The Servers screen: subscriptions and their servers, selection, refresh of one or all
 * subscriptions, delete and save, and latency checks (through the ping services in the proxy modes).
 */
class ServerListViewModel(
    val outboundResolver: OutboundResolver,
    val coreRepository: ServerManager,
    val serverRepository: SubscriptionRepository,
    val settingsStore: SettingsRepository,
    val dispatcher: DispatcherProvider
) : ViewModel() {

    @JvmField
    val subscriptionsFlow: StateFlow<List<Subscription>> =
        serverRepository.subscriptions.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Every stored server. */
    @JvmField
    val configs: StateFlow<List<VLESSConfig>> =
        coreRepository.serverState.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The servers the list shows: [configs] that match [searchQuery] (FilterConfigsLambda). */
    @JvmField
    val visibleConfigsFlow = MutableStateFlow<List<VLESSConfig>>(emptyList())

    /** The selected (connect) server. */
    @JvmField
    val selectedConfigState: StateFlow<VLESSConfig?> =
        coreRepository.serverFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Servers ticked for a bulk action. */
    @JvmField
    val selectedIdsState = MutableStateFlow<Set<String>>(emptySet())
    private val _selectedIds: MutableStateFlow<Set<String>> get() = selectedIdsState

    /** True while the list is in selection mode (ViewModelActionCallback kinds 1 and 7 enter it with nothing ticked). */
    @JvmField
    val loadingState = MutableStateFlow(false)

    /** Latest latency per server id (null: no answer). */
    @JvmField
    val pingResults = MutableStateFlow<Map<String, Int?>>(emptyMap())

    /** The servers being measured now (ids): [pingOne] and [pingAll] add each one while it is measured. */
    @JvmField
    val pingingIds = MutableStateFlow<Set<String>>(emptySet())

    /**
     * The name SubscriptionScreens reads [pingingIds] under: it hands them to the server rows (ConfigRowContent),
     * whose row shows a spinner for a server being measured instead of its latency.
     */
    @JvmField
    val defaultSort: StateFlow<Set<String>> = pingingIds

    @JvmField
    val isRefreshing = MutableStateFlow(false)
    @JvmField
    val refreshingSubscriptionId = MutableStateFlow<String?>(null)

    /** The names the screens read the refresh state under: all subscriptions, and the one refreshing. */
    @JvmField
    val refreshingState: StateFlow<Boolean> = isRefreshing
    @JvmField
    val refreshingAll: StateFlow<Boolean> = isRefreshing
    @JvmField
    val selectedConfig: StateFlow<String?> = refreshingSubscriptionId

    /** True while the servers of a subscription (or all of them) are being pinged. */
    @JvmField
    val isPingingAll = MutableStateFlow(false)
    @JvmField
    val defaultTab: StateFlow<Boolean> = isPingingAll

    /** Collapsed subscription sections of the servers list (subscription ids, "manual" for the manual servers). */
    @JvmField
    val collapsedIds: StateFlow<Set<String>> =
        settingsStore.serversCollapsedSubscriptionsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The global server sort order ("none", "ping" or "name"); a subscription may override it. */
    @JvmField
    val pingModeFlow: StateFlow<String> =
        settingsStore.serverSortOrderFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "none")

    /** The global ping display format ("time", "bars", "both", "dots"). */
    @JvmField
    val pingDisplayFormat: StateFlow<String> =
        settingsStore.pingDisplayFormatFlow.stateIn(viewModelScope, SharingStarted.Eagerly, "time")

    /** The servers list's search text; the list shows the servers that match it (FilterConfigsLambda). */
    @JvmField
    val searchQuery = MutableStateFlow("")

    init {
        @Suppress("UNCHECKED_CAST")
        val filter = FilterConfigsLambda(4, null) as suspend (List<VLESSConfig>, String?, String) -> FilterResult
        viewModelScope.launch {
            combine(configs, selectedConfigState.map { it?.id }, searchQuery, filter).collect { visibleConfigsFlow.value = it.configs }
        }
    }

    fun launchTask(block: suspend () -> Unit): Job = viewModelScope.launch { block() }

    /** Runs a coroutine body of the screens in the view model's scope. */
    fun launchJob(block: suspend (CoroutineScope) -> Unit): Job = viewModelScope.launch(block = block)

    /** As [launchJob]: the screens' ping and refresh bodies (VpnCoroutine). */
    fun observeFlow(block: suspend (CoroutineScope) -> Unit): Job = viewModelScope.launch(block = block)

    /** Ticks exactly the given servers. */
    fun setSelected(ids: List<String>) {
        _selectedIds.value = ids.toSet()
    }

    /**
     * Opens or collapses a section of the list ([key]: a subscription id, or "manual"); the
     * collapsed set is stored without the subscriptions that are kept expanded.
     */
    fun addConfigFromUrl(key: String) {
        val collapsed = collapsedIds.value.let { if (key in it) it - key else it + key }
        launchTask { SubscriptionSyncTask(this, collapsed).syncSubscriptions() }
    }

    /** Stores [subscription] again and refreshes its servers. */
    fun importSubscription(subscription: Subscription) {
        launchTask {
            serverRepository.saveSubscription(subscription)
            refreshSubscriptions(setOf(subscription.subscriptionId))
        }
    }

    /** Pings one server (a server row's ping, ConfigActionHandler kinds 1 and 5-7): [pingOne]. */
    fun pingConfig(config: VLESSConfig) {
        launchTask { pingOne(config) }
    }

    /**
     * Measures one server as VpnViewModel.pingServers measures a batch (ProfileSyncJob): with the
     * ping mode and test URL its subscription sets, else the app's ([measure]). The latency is shown
     * and stored, -1 when the server does not answer.
     */
    suspend fun pingOne(config: VLESSConfig): Int {
        val timeoutSec = settingsStore.pingTimeoutFlow.first()
        val appMode = settingsStore.pingProtocolFlow.first()
        val appUrl = settingsStore.pingTestUrlFlow.first()
        val latency = measuring(config) { measure(config, timeoutSec, appMode, appUrl) }
        pingResults.value = pingResults.value + (config.id to latency)
        coreRepository.serverRepository.updateServers(listOf(config.id to latency))
        return latency
    }

    /**
     * One server's latency in the mode and with the test URL its subscription sets, else
     * [appMode] and [appUrl]: in the proxy modes its expanded configs go through the first commit's
     * ServerPingCoroutine (the engine in a ping service of :ferrum_ping), otherwise a TCP connect
     * measures it; -1 when it does not answer.
     */
    private suspend fun measure(config: VLESSConfig, timeoutSec: Int, appMode: String, appUrl: String): Int {
        val subscription = config.subscriptionId?.let { id -> subscriptionsFlow.value.firstOrNull { it.subscriptionId == id } }
        val mode = subscription?.resolvePingMode(appMode) ?: appMode
        val url = subscription?.resolvePingUrl(appUrl) ?: appUrl
        return if (mode == "proxy_head" || mode == "proxy_get" || mode == "incy") {
            // As ProfileSyncJob: a server that fails to expand is one failed "{}" entry.
            val items = try {
                outboundResolver.expandConfigs(config).map { PingItem(config.id, it, true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listOf(PingItem(config.id, "{}", false))
            }
            ServerPingCoroutine(timeoutSec, mode, url)(items).second
        } else {
            tcpPing(config.address, config.port, timeoutSec * 1000) ?: -1
        }
    }

    /** [block], with [config] among [pingingIds] meanwhile. */
    private suspend fun <T> measuring(config: VLESSConfig, block: suspend () -> T): T {
        pingingIds.update { it + config.id }
        try {
            return block()
        } finally {
            pingingIds.update { it - config.id }
        }
    }

    /**
     * The display format of a subscription's servers (ConfigRowContent's rows: [format] is the subscription's
     * own, its `groupKey`): as [parseDisplayMode], the global one where the subscription sets none.
     */
    fun displayModeFor(format: String?): DisplayMode = parseDisplayMode(format)

    /** The display format [value] names, else the global one. */
    fun parseDisplayMode(value: String?): DisplayMode =
        when (value ?: pingDisplayFormat.value) {
            "bars" -> DisplayMode.BARS
            "both" -> DisplayMode.BOTH
            "dots" -> DisplayMode.DOTS
            else -> DisplayMode.TIME
        }

    /**
     * Refreshes every subscription for null (the first commit's [refreshAllSubscriptions]), else each stored
     * one with a given id (its [syncSubscription]: messages, a gone one deselected, pings); [isRefreshing] is on meanwhile.
     */
    suspend fun refreshSubscriptions(ids: Set<String>?) {
        if (ids == null) return refreshAllSubscriptions()
        isRefreshing.value = true
        try {
            for (subscription in subscriptionsFlow.value) {
                if (subscription.subscriptionId in ids) syncSubscription(subscription)
            }
        } finally {
            isRefreshing.value = false
        }
    }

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

    /**
     * The subscription card's refresh (SubscriptionAction 7) passes the subscription as stored: it is
     * refreshed from its server; the settings sheet's save (ConfigCallback 4) passes its edited copy,
     * which is stored (SubscriptionSaver 1).
     */
    fun updateSubscription(subscription: Subscription) {
        if (subscription in subscriptionsFlow.value) launchTask { refreshSubscriptions(setOf(subscription.subscriptionId)) }
        else launchTask { SubscriptionSaver(this, subscription, 1).run() }
    }

    /**
     * Measures every given server (all visible ones for null) at once and stores the results;
     * a server that does not answer is stored with latency -1.
     */
    suspend fun pingAll(servers: List<VLESSConfig>?): Map<String, Int?> {
        isPingingAll.value = true
        try {
            return pingTargets(servers)
        } finally {
            isPingingAll.value = false
        }
    }

    /**
     * As ProfileSyncJob's batch: four servers at a time, each measured as [pingOne] measures it,
     * and each result shown and stored as it comes. The run has two minutes; the servers measured
     * by then are the result (PingAllLambda then warns that the ping is incomplete).
     */
    private suspend fun pingTargets(servers: List<VLESSConfig>?): Map<String, Int?> {
        val targets = (servers ?: visibleConfigsFlow.value).distinctBy { it.id }
        val timeoutSec = settingsStore.pingTimeoutFlow.first()
        val appMode = settingsStore.pingProtocolFlow.first()
        val appUrl = settingsStore.pingTestUrlFlow.first()
        val results = LinkedHashMap<String, Int?>()
        try {
            runBounded(
                targets,
                4,
                { server: VLESSConfig -> server.id to measuring(server) { measure(server, timeoutSec, appMode, appUrl) } },
                { result: Pair<String, Int> ->
                    results[result.first] = result.second
                    pingResults.value = pingResults.value + result
                    coreRepository.serverRepository.updateServers(listOf(result))
                },
                120000L,
            )
        } catch (e: TimeoutCancellationException) {
        }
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
