package app.subscription

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.dispatch3.MappingFunction
import app.motion.ValueConverter
import app.routing.RoutingProfileRepository
import app.ui.settings.DispatcherHolder
import app.ui.settings.ServerPingCoroutine
import app.settings2.SettingsRepository
import app.telrovik.FlagStore
import app.telrovik.Socks5PasswordManager
import app.telrovik.TunnelLog
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import app.vpn2.VpnSettings
import app.vpn.tasks.refreshServerList
import cache.ServerCache
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.IncyVpnService

// VpnViewModel's flow pieces and coroutine bodies (its nested task classes), under the names and
// constructor shapes VpnViewModel creates them with, plus the members it reads that its
// collaborators name differently.

/** The repositories' lists as VpnViewModel shows them: kind 2 the servers, kind 3 the subscriptions. */
class FlowMapper<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}

/**
 * What a failing server flow is replaced by: kind 5 (the server list) the servers cached in MMKV,
 * kind 6 (the selected server) none. The error is logged.
 */
class FlowFallback<T>(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<T>, Throwable) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Log.e("VpnViewModel", "server flow failed", error)
        collector.emit((if (kind == 5) ServerCache.servers() else null) as T)
    }
}

/**
 * The server the home screen shows: while a tunnel runs or is being set up, the active one (its
 * stored version when the list holds it); otherwise the selected one.
 */
class CurrentServerCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ConnectionState, VLESSConfig?, VLESSConfig?, List<VLESSConfig>) -> VLESSConfig? {
    override suspend fun invoke(
        status: ConnectionState,
        active: VLESSConfig?,
        selected: VLESSConfig?,
        servers: List<VLESSConfig>,
    ): VLESSConfig? {
        val running = status == ConnectionState.CONNECTED || status == ConnectionState.CONNECTING ||
            status == ConnectionState.RECONNECTING
        if (running && active != null) {
            return servers.firstOrNull { it.id == active.id } ?: active
        }
        return selected
    }
}

/**
 * VpnViewModel.switcher's initializer (kind 3): the server switch's holder, with the switch's steps
 * (select the server, read the running config, compare ids, reconnect with the new config, report a
 * failure).
 */
class SwitcherProvider(private val owner: VpnViewModel, private val kind: Int) : () -> VpnConfigHolder {
    override fun invoke(): VpnConfigHolder = VpnConfigHolder(
        owner.viewModelScope as u6.a_2, VpnServiceManager.status as rf.j1_2, DispatcherHolder(), ValueConverter(24),
        ConfigSaveCoroutine(owner, null, 1), ConfigSaveCoroutine(owner, null, 2), MappingFunction(1)
    )
}

/** Reachability delay of each host, in milliseconds (null when it does not answer). */
class HostPingTask(
    private val hosts: List<String>,
    private val results: LinkedHashMap<String, Int?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (host in hosts) {
            results[host] = try {
                val address = InetAddress.getByName(host)
                val start = System.nanoTime()
                if (address.isReachable(3000)) ((System.nanoTime() - start) / 1_000_000).toInt() else null
            } catch (e: Exception) {
                null
            }
        }
    }
}

/** Writes the tunnel log to [logPath] and answers that file. */
class LogCollector(
    private val owner: VpnViewModel,
    private val logPath: String,
    private val hasDefaultGeo: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = withContext(Dispatchers.IO) {
        val file = File(logPath)
        file.bufferedWriter().use { out ->
            out.write("status=" + VpnServiceManager.status.value + " defaultGeo=" + hasDefaultGeo + "\n")
            for (entry in TunnelLog.entries.value) {
                out.write(entry.timestamp.toString() + " " + entry.level + " [" + entry.tag + "] " + entry.message + "\n")
            }
        }
        file
    }
}

/** One OpenConnect answer line: the field's name, a tab and the answer (empty when none). */
class AuthAnswerFormatter(private val answers: Map<String, String>, private val kind: Int) : (OcField) -> CharSequence {
    override fun invoke(field: OcField): CharSequence = field.name + "\t" + (answers[field.name] ?: "")
}

/**
 * Whether a reconnect request still applies (kind 24): the tunnel is up on the requested server,
 * in the session the request was made for.
 */
class ReconnectGuard(private val kind: Int, private val request: ReconnectRequest, private val owner: VpnViewModel) : () -> Boolean {
    override fun invoke(): Boolean =
        VpnServiceManager.status.value == ConnectionState.CONNECTED &&
            VpnServiceManager.config.value?.id == request.serverId &&
            (request.connectedAt == null || VpnServiceManager.connectedAt.value == request.connectedAt)
}

/** Subscriptions being refreshed from VpnViewModel (Subscription.isUpdating). */
internal object SubscriptionUpdates {
    val ids: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

/**
 * Kind 8 (startAutoConnect, from ConfigCollector kinds 0 and 2): restarts the running tunnel on
 * [arg] (a server) through reconnectIfNeeded, which does nothing unless the tunnel is up on that
 * server and not in proxy-only mode. Kind 9: refreshes the subscription of id [arg] and pings its
 * servers when its provider asks for it.
 */
class ViewModelTask(
    private val owner: VpnViewModel,
    private val arg: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 8) {
            val config = arg as VLESSConfig
            owner.reconnectIfNeeded(ReconnectRequest(config.id, VpnServiceManager.connectedAt.value))
            return
        }
        val id = arg as String
        val subscription = owner.subscriptionRepository.getSubscription(id) ?: return
        SubscriptionUpdates.ids.add(id)
        owner.isRefreshingMutable.value = true
        try {
            val result = owner.subscriptionRepository.refreshSubscription(subscription, true)
            result.exceptionOrNull()?.let { owner.lastErrorMutable.value = it.message }
        } finally {
            SubscriptionUpdates.ids.remove(id)
            owner.isRefreshingMutable.value = false
        }
        if (owner.subscriptionRepository.getAutoPingIds(listOf(id)).isNotEmpty()) {
            owner.pingSubscription(id)
        }
    }
}

/** Pings the servers of one subscription and tells whether every one answered (app.vpn.tasks.refreshServerList). */
class SubscriptionPingTask(
    private val owner: VpnViewModel,
    private val subscriptionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refreshServerList(owner, subscriptionId)
    }
}

/** Pings every stored server (kind 2). */
class PingAllTask(
    private val owner: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pingAsJob(owner, owner.configRepository.serverState.first())
    }
}

/** Runs a ping of [configs] as the shared ping job: they wait for results until it ends. */
internal fun pingAsJob(owner: VpnViewModel, configs: List<VLESSConfig>) {
    if (configs.isEmpty()) return
    FlagStore.addToSet(configs.map { it.id }.toSet())
    // GuardedBlockRunner raises the pinging flag and empties the waiting ids when the job ends.
    owner.runPingJob { owner.pingServers(ArrayList(configs)) }
}

/** Stores an edited server: updateConfig(config) and renameConfig(config) both save it. */
class ConfigTask private constructor(
    private val owner: VpnViewModel,
    private val config: VLESSConfig,
) : suspend (CoroutineScope) -> Unit {
    constructor(config: VLESSConfig, owner: VpnViewModel, completion: Continuation<*>?) : this(owner, config)
    constructor(owner: VpnViewModel, config: VLESSConfig, completion: Continuation<*>?) : this(owner, config)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.configRepository.updateServer(config)
    }
}

/** Deletes the given servers (kind 4) and drops their ping results. */
class ConfigRemovalTask(
    private val owner: VpnViewModel,
    private val ids: Set<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.configRepository.deleteServers(ids)
        PingState.resultsMutable.value = PingState.resultsMutable.value - ids
        PingState.completeIds(ids)
    }
}

/**
 * What VpnViewModel starts with (its kinds 0 to 2): the first commit's PrefetchCoroutine of the
 * same kind. 0 answers the tunnel's reconnect requests, 1 shows the core's failures, 2 restarts a
 * running tunnel when its mode, SOCKS port or MTU setting changes (ConfigCollector kinds 0 to 2).
 */
class StartupTask(
    private val owner: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PrefetchCoroutine(owner, kind).invoke(scope)
    }
}

/** VpnViewModel's start on IO: a status notification left over from a dead VPN process goes. */
class IoStartupTask(
    private val owner: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VpnServiceManager.clearStaleNotification(owner.context)
    }
}

/** The selected server, looked up by the stored id (ConfigCollector). */
internal suspend fun VpnViewModel.getSelectedConfig(): VLESSConfig? {
    val id = settingsStore.selectedServerIdFlow.first() ?: return null
    return configRepository.getServerById(id)
}

/** The stored tunnel mode (connectVpn). */
internal suspend fun VpnViewModel.loadTunnelMode(): TunnelMode = TunnelMode.fromValue(settingsStore.tunnelModeFlow.first())

/** Whether this app's VPN service is running (then no new VPN consent is asked for). */
@Suppress("DEPRECATION")
internal fun VpnViewModel.isVpnServiceRunning(): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == IncyVpnService::class.java.name }
}

/**
 * The connection settings as stored, read once for one tunnel start (TunnelConfigBuilder,
 * tunnelSetup): the engine log goes to files/logs/incy.log; the SOCKS credentials are loaded when
 * SOCKS or HTTP auth is on.
 */
internal suspend fun VpnViewModel.initLogging(): VpnSettings =
    readVpnSettings(context, settingsStore, coreBridge, profileRepository)

/** The same for a start outside the view model (the quick-settings tile). */
suspend fun readVpnSettings(
    context: Context,
    s: SettingsRepository,
    passwords: Socks5PasswordManager,
    profileRepository: RoutingProfileRepository,
): VpnSettings {
    val logDir = File(context.filesDir, "logs")
    logDir.mkdirs()
    val socks5AuthEnabled = s.socks5AuthEnabledFlow.first()
    val httpAuthEnabled = s.httpAuthEnabledFlow.first()
    val creds = if (socks5AuthEnabled || httpAuthEnabled) passwords.loadPassword() else null
    val mtu = s.tunMtuFlow.first()
    return VpnSettings(
        useMux = s.useMuxFlow.first(),
        muxConcurrency = s.muxConcurrencyFlow.first(),
        muxXudpConcurrency = s.muxXudpConcurrencyFlow.first(),
        muxXudpProxyUDP443 = s.muxXudpProxyUdp443Flow.first(),
        useFragmentation = s.useFragmentationFlow.first(),
        fragmentPackets = s.fragmentPacketsFlow.first(),
        fragmentLength = s.fragmentLengthFlow.first(),
        fragmentInterval = s.fragmentIntervalFlow.first(),
        useNoises = s.useNoisesFlow.first(),
        noiseType = s.noiseTypeFlow.first(),
        noisePacket = s.noisePacketFlow.first(),
        noiseDelay = s.noiseDelayFlow.first(),
        preferredIPType = s.preferredIpTypeFlow.first(),
        enableSniffing = s.enableSniffingFlow.first(),
        connectionIdleTimeout = s.connectionIdleTimeoutFlow.first(),
        tcpMaxConnections = s.tcpMaxConnectionsFlow.first(),
        udpMaxConnections = s.udpMaxConnectionsFlow.first(),
        remoteDNS = s.remoteDnsFlow.first(),
        domesticDNS = s.domesticDnsFlow.first(),
        enableFakeDNS = s.enableFakeDnsFlow.first(),
        logLevel = s.logLevelFlow.first(),
        logFilePath = File(logDir, "incy.log").absolutePath,
        geoFilesAvailable = profileRepository.isGeoDirReady(),
        killSwitch = s.killSwitchFlow.first(),
        disconnectOnSleep = s.disconnectOnSleepFlow.first(),
        excludedRoutes = s.excludedRoutesFlow.first(),
        allowLanConnections = s.allowLanConnectionsFlow.first(),
        allowLanHotspot = s.allowLanHotspotFlow.first(),
        allowLanViaProxy = s.allowLanViaProxyFlow.first(),
        socks5AuthEnabled = socks5AuthEnabled,
        socks5Username = creds?.first,
        socks5Password = creds?.second,
        socks5BlockUdp = s.socks5BlockUdpFlow.first(),
        httpAuthEnabled = httpAuthEnabled,
        socksPort = s.socksPortFlow.first(),
        routeOnly = s.routeOnlyFlow.first(),
        tunInterfaceMtu = mtu,
    )
}

/**
 * The address each of [hosts] resolves to (ProfileSyncJob pings by address); a host that does not
 * resolve is left out and pinged by its name.
 */
internal suspend fun VpnViewModel.mapServerNames(hosts: List<String>): Map<String, String> = withContext(Dispatchers.IO) {
    val names = LinkedHashMap<String, String>()
    for (host in hosts.distinct()) {
        try {
            names[host] = InetAddress.getByName(host).hostAddress ?: continue
        } catch (e: Exception) {
        }
    }
    names
}

/** One config to ping for a server ([originalId]); [ok] is false when its expansion failed ("{}"). */
data class PingItem(val originalId: String, val configJson: String, val ok: Boolean)

/**
 * ProfileSyncJob's ping job, `ServerPingCoroutine(limit, mode, url)`: one server's group of expanded
 * configs measured by the first commit's [ServerPingCoroutine.pingUnique] (the server's id and its
 * best delay, -1 when none answered).
 */
operator fun ServerPingCoroutine.invoke(timeoutSec: Int, mode: String, url: String): suspend (List<PingItem>) -> Pair<String, Int> =
    { items -> pingUnique(items, timeoutSec, mode, url)!! }

/** Shows, stores and completes one server's ping result as it comes (ProfileSyncJob). */
class PingResultSaver(private val owner: VpnViewModel) : suspend (Pair<String, Int>) -> Unit {
    override suspend fun invoke(result: Pair<String, Int>) {
        PingState.putResults(mapOf(result))
        owner.configRepository.serverRepository.updateServers(listOf(result))
        PingState.completeIds(setOf(result.first))
    }
}

/** One server's ping in ProfileSyncJob's direct modes: its id and delay (-1 when it does not answer). */
class SubscriptionPingCoroutine2(
    private val owner: VpnViewModel,
    private val config: VLESSConfig,
    private val nameMap: Map<String, String>,
    private val timeoutSec: Int,
    private val mode: String,
    private val url: String,
) : suspend (CoroutineScope) -> Pair<String, Int> {
    override suspend fun invoke(scope: CoroutineScope): Pair<String, Int> =
        config.id to (owner.prepareConnection(config, nameMap, timeoutSec, mode, url) ?: -1)
}

// Members VpnViewModel reads under the names its collaborators do not use.

/** The subscription's own ping mode, if its provider sets one. */
fun Subscription.resolvePingMode(default: String): String? = pingProtocol?.takeIf { it.isNotBlank() }

/** The subscription's own ping test URL, if its provider sets one. */
fun Subscription.resolvePingUrl(default: String): String? = pingTestUrl?.takeIf { it.isNotBlank() }

/** The routing profile the subscription names (RoutingProfileRepository.resolveProfile's key). */
val Subscription.routingProfileUrl: String? get() = routingProfileName

/** The widgets' server name; null clears it (StepRunner kinds 8 and 9, after a disconnect). */
suspend fun SettingsRepository.saveConnectedServerName(name: String?) {
    if (name != null) saveConnectedServerName(name) else dataStore.edit { it.remove(widgetServerNameKey) }
}

fun Subscription.isUpdating(): Boolean = subscriptionId in SubscriptionUpdates.ids

suspend fun RoutingProfileRepository.fetchProfile(subscriptionId: String, name: String): RoutingProfile? =
    resolveProfile(subscriptionId, name)

fun RoutingProfileRepository.hasDefaultGeo(): Boolean = isGeoDirReady()

/** Extracts the bundled geo files into the default geo folder. */
fun RoutingProfileRepository.ensureDefaultGeo() {
    val context: Context = VpnServiceManager.getAppContext() ?: throw IllegalStateException("no app context")
    CalreNex.initGeoFiles(context)
}

fun RoutingProfileRepository.profileDir(profile: RoutingProfile): File = profileGeoDir(profile)

suspend fun RoutingProfileRepository.downloadGeo(profile: RoutingProfile, force: Boolean) {
    prepareGeoFiles(profile, force).getOrThrow()
}

fun RoutingProfileRepository.activeGeoDir(profile: RoutingProfile?): File = geoDirFor(profile)

/** A profile on the default geo files (ConnectPreparation makes the same choice). */
fun RoutingProfile.isDefault(): Boolean = usesDefaultGeoUrls()

val VpnSettings.preferredIpType: String get() = preferredIPType

fun VpnSettings.socksUsername(): String? = effectiveSocks5Username

fun VpnSettings.socksPassword(): String? = effectiveSocks5Password
