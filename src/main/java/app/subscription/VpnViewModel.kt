/*
 * Holds the state the VPN screens show and starts the actions they trigger: connecting, switching,
 * reconnecting, pinging and OpenConnect login. Server, subscription and connection values are
 * exposed as StateFlows. Each flow starts from what ServerCache holds, so the UI has values before
 * the repositories emit. Connection changes go out as Intents to IncyVpnService and as status
 * writes to the shared VpnServiceManager. The switcher's job, autoConnectJob and connectJob are
 * shared between connect, switchServer, toggleConnection and disconnect. Each of these cancels the
 * others' jobs before it starts its own, so two attempts cannot run at once. OpenConnect login
 * pauses on a deferred published through authRequest until the UI answers it.
 */
package app.subscription

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.ServerCache
import app.misc.VlessConfigJson
import app.keys.NetworkMonitor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import calrenex.OpenConnectAuthStep
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.IncyVpnService
import app.vpn2.TunnelMode
import app.vpn2.ConnectionState
import org.json.JSONObject
import app.routing.ServerManager
import app.routing.RoutingProfileRepository
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.TunnelLog
import app.telrovik.OutboundResolver
import app.telrovik.Socks5PasswordManager
import app.telrovik.VpnContext
import app.logging.LogLevel
import app.telrovik.VpnServiceManager

/**
 * Only the state flow of dnsRepository is read, so it is a plain constructor parameter rather than
 * a property.
 */
class VpnViewModel(
    val store: OutboundResolver,
    val context: Context,
    val configRepository: ServerManager,
    val subscriptionRepository: SubscriptionRepository,
    val profileRepository: RoutingProfileRepository,
    val settingsStore: SettingsRepository,
    val geoManager: VpnContext,
    val coreBridge: Socks5PasswordManager,
    dnsRepository: NetworkMonitor
) : ViewModel() {

    var activity: Activity? = null
    /**
     * The coroutine that startAutoConnect launches. connect, switchServer, disconnect and a
     * cancelling tap cancel it, so an automatic connect cannot race a user action.
     */
    var autoConnectJob: Job? = null
    /**
     * The elapsedRealtime value of the last tap that toggleConnection accepted. Volatile so that a
     * read from another thread sees the latest tap.
     */
    @Volatile var lastTapMs = 0L
    /**
     * The coroutine running connectVpn for the current attempt. disconnect and a cancelling tap
     * cancel it and set it to null.
     */
    @Volatile var connectJob: Job? = null
    /**
     * Set when a refused permission dialog looks like MIUI refusing it silently.
     * handleVpnPermission clears it on a grant and on any denial that does not match that pattern.
     */
    @Volatile var miuiPermissionPending = false
    /** Bypass: the next tunnel start runs without routing rules (one-shot; TunnelConfigBuilder and tunnelSetup clear it). */
    @Volatile var active = false
    var ready = false

    /**
     * The monitor's state, passed through unchanged.
     */
    val dnsStatus = dnsRepository.state
    val isLoading = MutableStateFlow(true).asStateFlow()
    val errorMutable = MutableStateFlow<String?>(null)
    val errorMessage = errorMutable.asStateFlow()
    /**
     * The OpenConnect challenge now waiting for the user, or null. authenticateOpenConnect sets a
     * new one each round and clears it when the wait is cancelled.
     */
    val authRequestMutable = MutableStateFlow<OcChallenge?>(null)
    val authRequest = authRequestMutable.asStateFlow()

    /**
     * These four coroutines run at the same time, so the order of the launches is not the order in
     * which they finish. Only the third one runs on the IO dispatcher.
     */
    init {
        viewModelScope.launch(block = StartupTask(this, null, 0))
        viewModelScope.launch(block = StartupTask(this, null, 1))
        viewModelScope.launch(Dispatchers.IO, block = IoStartupTask(this, null))
        viewModelScope.launch(block = StartupTask(this, null, 2))
    }

    /**
     * These flows belong to VpnServiceManager and are shared with the service. This view model
     * only reads them and does not own them.
     */
    val vpnStatus = VpnServiceManager.status
    val activeConnection = VpnServiceManager.config
    /**
     * reconnecting exposes the mutable flow itself, so any holder of it can write the value.
     */
    val reconnectingMutable = MutableStateFlow(false)
    val reconnecting: MutableStateFlow<Boolean> = reconnectingMutable
    val vpnDetail = VpnServiceManager.detail
    val trafficStats = VpnServiceManager.stats

    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 s after the last collector leaves, so
     * a short gap in collection does not restart it. The cached list is the value until the
     * repository emits.
     */
    val servers = FlowMapper(configRepository.serverState, 2).catch(FlowFallback(2, null, 5))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), ServerCache.servers())

    // Starts from the server id cached in MMKV until the repository emits.
    val selectedServer = configRepository.serverFlow.catch(FlowFallback(2, null, 6))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), run {
            // A failed read of the cache counts as no stored id, so the starting selection is
            // null.
            val selectedId = try {
                ServerCache.mmkv()?.decodeString("cache_selected_server_id")
            } catch (e: Exception) {
                null
            }
            // A null id, or an id missing from the cached list, gives null.
            ServerCache.servers().firstOrNull { it.id == selectedId }
        })

    /**
     * Combines the status, the active connection, the selection and the list through
     * CurrentServerCombiner. The starting value is whatever selectedServer holds when the view
     * model is built.
     */
    val currentServer = combine(
        vpnStatus, activeConnection, selectedServer, servers, CurrentServerCombiner(5, null)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), selectedServer.value)

    /**
     * distinctUntilChanged reruns the subscription lookup only when the selected key changes.
     * transformLatest cancels a lookup still in progress when a newer key arrives. The starting
     * value follows the cache from the stored server id to that server's subscription.
     */
    val activeSubscription = (FlowSelector(currentServer, 7) as kotlinx.coroutines.flow.Flow<String?>).distinctUntilChanged()
        .transformLatest<String?, Subscription?>(SubscriptionLookup(null, this, 0))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), run {
            val selectedId = try {
                ServerCache.mmkv()?.decodeString("cache_selected_server_id")
            } catch (e: Exception) {
                null
            }
            val config = ServerCache.servers().firstOrNull { it.id == selectedId }
            val subscriptionId = config?.subscriptionId
            // A cached server without a subscription id starts the flow as null.
            if (subscriptionId != null) {
                ServerCache.subscriptions().firstOrNull { it.subscriptionId == subscriptionId }
            } else {
                null
            }
        })

    /**
     * The empty starting list means refreshSubscription finds nothing to skip until the repository
     * first emits.
     */
    @JvmField
    val subscriptions = FlowMapper(subscriptionRepository.subscriptions, 3)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /** The subscription of the server in use (the tab bar's provider label reads it). */
    @JvmField
    val selectedSubscription: StateFlow<Subscription?> = activeSubscription.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The selected server, as the servers list marks it. */
    @JvmField
    val activeServer: StateFlow<VLESSConfig?> = selectedServer.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The system consent Intent for the UI to launch. handleVpnPermission clears it first, so the
     * dialog is not launched twice.
     */
    val permissionRequestMutable = MutableStateFlow<Intent?>(null)
    val permissionRequest = permissionRequestMutable.asStateFlow()
    /**
     * Raised only by the MIUI check in handleVpnPermission.
     */
    val miuiPermissionHintMutable = MutableStateFlow(false)
    val miuiPermissionHint = miuiPermissionHintMutable.asStateFlow()
    /**
     * The ping flags and results live in PingState, outside this instance. That lets
     * resetPingState in the companion clear them without a view model.
     */
    val isPinging = PingState.isPinging
    val pingResults = PingState.results
    /**
     * While this is true, pingSubscription and pingAllServers return at once instead of starting a
     * second run.
     */
    val isRefreshingMutable = MutableStateFlow(false)
    /** True while a routing profile's geo files download during a connect (StartStopLambda). */
    @JvmField val vpnWarningMutable = MutableStateFlow(false)
    val isRefreshing = isRefreshingMutable.asStateFlow()
    val lastErrorMutable = MutableStateFlow<String?>(null)
    val lastError = lastErrorMutable.asStateFlow()
    /**
     * Built on first access through SwitcherProvider. connect, disconnect, switchServer and a
     * cancelling tap all read it, so the first of them creates it.
     */
    val switcher: VpnConfigHolder by lazy(SwitcherProvider(this, 3))
    /**
     * The minimum gap between accepted taps in toggleConnection, in milliseconds.
     */
    val quickTapWindowMs = 400L

    companion object {
        /**
         * Trims and lowercases first, so " LocalHost " matches. The IPv6 forms match with or
         * without brackets, and an empty host also counts as local. Nothing is resolved, so a name
         * that points to a loopback address does not match.
         */
        fun isLocalHost(host: String): Boolean {
            val h = host.trim().lowercase()
            return h == "0.0.0.0" || h == "127.0.0.1" || h == "localhost" ||
                h == "[::]" || h == "[::1]" || h == "::" || h == "::1" || h.isEmpty()
        }

        /**
         * Cancels the running ping job first, then clears the flag, the results and the pending
         * ids, so a late result cannot refill the cleared map.
         */
        fun resetPingState() {
            PingState.job?.cancel()
            PingState.job = null
            PingState.isPingingMutable.value = false
            PingState.resultsMutable.value = emptyMap()
            PingState.pendingIdsMutable.value = emptySet()
        }
    }

    /** Pings the given servers; local addresses are marked unreachable without probing. */
    suspend fun pingServers(configs: ArrayList<VLESSConfig>): Boolean {
        // A ref box shared with ProfileSyncJob so the IO work can turn the result false. It starts
        // true, so an empty remote list returns true.
        val success = Ref.BooleanRef()
        success.element = true
        // The three settings are read once per call, with first().
        val timeoutSec = settingsStore.pingTimeoutFlow.first()
        val subscription = findSubscription(configs)
        val pingMode = settingsStore.pingProtocolFlow.first()
        val pingUrl = settingsStore.pingTestUrlFlow.first()
        // The server's subscription can override the mode and the URL. Without a subscription the
        // global settings apply.
        val mode = subscription?.resolvePingMode(pingMode) ?: pingMode
        val target = subscription?.resolvePingUrl(pingUrl) ?: pingUrl
        // These three modes measure through a proxy, and ProfileSyncJob receives that as a flag.
        val viaProxy = mode == "proxy_head" || mode == "proxy_get" || mode == "incy"
        val localConfigs = ArrayList<VLESSConfig>()
        val remoteConfigs = ArrayList<VLESSConfig>()
        for (config in configs) {
            if (config.fullConfigJson == null && isLocalHost(config.address)) {
                localConfigs.add(config)
            } else {
                remoteConfigs.add(config)
            }
        }
        // Local servers get -1 in both PingState and the repository, and are marked complete
        // before any remote probe starts.
        if (localConfigs.isNotEmpty()) {
            val unreachable = localConfigs.map { Pair(it.id, -1) }
            PingState.putResults(unreachable.toMap())
            configRepository.serverRepository.updateServers(unreachable)
            PingState.completeIds(localConfigs.map { it.id }.toSet())
        }
        // All remote probing runs on the IO dispatcher, and this call suspends until
        // ProfileSyncJob returns.
        withContext(
            Dispatchers.IO,
            { ProfileSyncJob(viaProxy, remoteConfigs, this@VpnViewModel, success, timeoutSec, mode, target).run(this) }
        )
        return success.element
    }

    suspend fun collectLogs(): Any? {
        // mkdirs is not checked. If the folder already exists, the call simply does nothing.
        val logDir = File(context.filesDir, "logs")
        logDir.mkdirs()
        val logPath = File(logDir, "incy.log").absolutePath
        val hasDefaultGeo = profileRepository.hasDefaultGeo()
        // coroutineScope returns only after every child that LogCollector starts has finished.
        return coroutineScope(LogCollector(this, logPath, hasDefaultGeo, null))
    }

    /**
     * Parse first outbound server address:port and TLS server name from xray config JSON.
     */
    fun parseFirstServer(configJson: String?): Triple<String, Int, String>? {
        // Walks the outbounds in order and returns the first proxy outbound that has both an
        // address and a positive port. A missing array, a missing match or any JSON error gives
        // null.
        if (configJson == null) return null
        try {
            val outbounds = JSONObject(configJson).optJSONArray("outbounds") ?: return null
            // Outbounds whose protocol is not in this set are skipped, and the protocol is
            // compared in lowercase.
            val proxyProtocols = setOf("vless", "vmess", "trojan", "shadowsocks", "ss")
            for (i in 0 until outbounds.length()) {
                val ob = outbounds.getJSONObject(i)
                val protocol = ob.optString("protocol", "").lowercase()
                if (protocol !in proxyProtocols) continue
                val settings = ob.optJSONObject("settings") ?: continue
                var address: String?
                var port: Int?
                val vnext = settings.optJSONArray("vnext")
                // The vnext layout takes the first entry's address and port. Otherwise the address
                // and port are read straight from settings. A port of 0 or less, or a missing
                // port, becomes null.
                if (vnext != null && vnext.length() > 0) {
                    val srv = vnext.getJSONObject(0)
                    address = srv.optString("address", null)
                    port = srv.optInt("port", 0).takeIf { it > 0 }
                } else {
                    address = settings.optString("address", null)
                    port = settings.optInt("port", 0).takeIf { it > 0 }
                }
                // If either value is still missing, the first entry of a servers array is tried
                // next.
                if (address == null || port == null) {
                    val servers = settings.optJSONArray("servers")
                    if (servers != null && servers.length() > 0) {
                        val srv = servers.getJSONObject(0)
                        address = srv.optString("address", null)
                        port = srv.optInt("port", 0).takeIf { it > 0 }
                    }
                }
                // The server name comes from tlsSettings, else from realitySettings, else it is
                // the address. For example, vnext [{address:"s1.test", port:443}] with
                // realitySettings serverName "s2.test" gives ("s1.test", 443, "s2.test").
                if (address != null && port != null) {
                    val streamSettings = ob.optJSONObject("streamSettings")
                    val security = streamSettings?.optJSONObject("tlsSettings")
                        ?: streamSettings?.optJSONObject("realitySettings")
                    val serverName = security?.optString("serverName", address) ?: address
                    return Triple(address, port, serverName)
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Parse all proxy outbounds from xray config JSON.
     */
    fun parseAllServers(configJson: String?): List<Triple<String, Int, String>> {
        // Applies the same matching rules as parseFirstServer, but collects every match in
        // outbound order. A JSON error partway through discards what was collected and returns an
        // empty list.
        if (configJson == null) return emptyList()
        try {
            val outbounds = JSONObject(configJson).optJSONArray("outbounds") ?: return emptyList()
            val proxyProtocols = setOf("vless", "vmess", "trojan", "shadowsocks", "ss")
            val result = ArrayList<Triple<String, Int, String>>()
            for (i in 0 until outbounds.length()) {
                val ob = outbounds.getJSONObject(i)
                val protocol = ob.optString("protocol", "").lowercase()
                if (protocol !in proxyProtocols) continue
                val settings = ob.optJSONObject("settings") ?: continue
                var address: String?
                var port: Int?
                val vnext = settings.optJSONArray("vnext")
                if (vnext != null && vnext.length() > 0) {
                    val srv = vnext.getJSONObject(0)
                    address = srv.optString("address", null)
                    port = srv.optInt("port", 0).takeIf { it > 0 }
                } else {
                    address = settings.optString("address", null)
                    port = settings.optInt("port", 0).takeIf { it > 0 }
                }
                if (address == null || port == null) {
                    val servers = settings.optJSONArray("servers")
                    if (servers != null && servers.length() > 0) {
                        val srv = servers.getJSONObject(0)
                        address = srv.optString("address", null)
                        port = srv.optInt("port", 0).takeIf { it > 0 }
                    }
                }
                if (address != null && port != null) {
                    val streamSettings = ob.optJSONObject("streamSettings")
                    val security = streamSettings?.optJSONObject("tlsSettings")
                        ?: streamSettings?.optJSONObject("realitySettings")
                    val serverName = security?.optString("serverName", address) ?: address
                    result.add(Triple(address, port, serverName))
                }
            }
            return result
        } catch (e: Exception) {
        }
        return emptyList()
    }

    /** Returns the config of the active connection, if it is still the active one. */
    suspend fun resolveActiveConfig(): VLESSConfig? {
        // Without an active connection the result is null.
        val serverId = activeConnection.value?.id ?: return null
        // The repository's copy is preferred because it holds the latest edits. If the server was
        // removed, the service's config is used, but only when its id matches.
        var config = configRepository.getServerById(serverId)
        if (config == null) {
            config = VpnServiceManager.config.value
            if (config == null || config.id != serverId) {
                config = null
            }
        }
        // The id is checked again because getServerById suspends, and the active connection may
        // change during that call.
        if (config != null && activeConnection.value?.id == serverId) {
            return config
        }
        return null
    }

    suspend fun pingHosts(hosts: ArrayList<String>): LinkedHashMap<String, Int?> {
        // toSet keeps insertion order, so duplicates are dropped and the first occurrences stay in
        // order. For example, [a, b, a] gives [a, b].
        val uniqueHosts = hosts.toSet().toList()
        val results = LinkedHashMap<String, Int?>()
        // HostPingTask fills results on the IO dispatcher. The LinkedHashMap returns the results
        // in host order.
        withContext(Dispatchers.IO, HostPingTask(uniqueHosts, results, null))
        return results
    }

    /** Makes sure the geo files needed by the routing profile exist and remembers their folder. */
    suspend fun prepareGeoFiles(
        config: VLESSConfig,
        selectedProfile: RoutingProfile?,
        subscription: Subscription?
    ) {
        // A subscription's profile is fetched only when that subscription has a routingProfileUrl.
        var subscriptionProfile: RoutingProfile? = null
        if (subscription != null) {
            val profileUrl = subscription.routingProfileUrl
            if (profileUrl != null) {
                subscriptionProfile = profileRepository.fetchProfile(subscription.subscriptionId, profileUrl)
            }
        }
        // A server with full config JSON uses only the subscription's profile, which may be null,
        // and selectedProfile is ignored. Every other server uses selectedProfile.
        val profile = if (config.fullConfigJson != null) subscriptionProfile else selectedProfile
        // A null or default profile only ensures that the default geo files exist. A failure there
        // is logged, not thrown, so the connect goes on.
        if (profile == null || profile.isDefault()) {
            if (!profileRepository.hasDefaultGeo()) {
                try {
                    profileRepository.ensureDefaultGeo()
                } catch (e: Exception) {
                    Log.w("VpnViewModel", "Default geo extract/download failed: " + e.message)
                }
            }
        } else {
            val profileDir = profileRepository.profileDir(profile)
            // Both files must be present. If either is missing, the whole profile is downloaded
            // again.
            val present = File(profileDir, "geoip.dat").exists() && File(profileDir, "geosite.dat").exists()
            if (!present) {
                TunnelLog.log(
                    LogLevel.DEBUG,
                    "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u043a\u0430\u0441\u0442\u043e\u043c\u043d\u044b\u0445 \u0433\u0435\u043e-\u0444\u0430\u0439\u043b\u043e\u0432 \u043f\u0440\u043e\u0444\u0438\u043b\u044f...",
                    "TUNNEL"
                )
                // The first step runs on Main before the download. The finally below runs the
                // second step even when the download fails.
                withContext(Dispatchers.Main, StartStopLambda(this, null, 0) as suspend CoroutineScope.() -> Unit)
                try {
                    profileRepository.downloadGeo(profile, false)
                } catch (e: Exception) {
                    Log.w("VpnViewModel", "Profile geo download failed: " + e.message)
                } finally {
                    withContext(Dispatchers.Main, StartStopLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
        // Mode 0 is a private preferences file. reconnect later reads this path and sends it as
        // profile_geo_path.
        val prefs = context.getSharedPreferences("incy_prefs", 0)
        val geoDir = profileRepository.activeGeoDir(profile)
        prefs.edit().putString("activeProfileGeoPath", geoDir.absolutePath).apply()
        try {
            // This folder is removed after every preparation, and errors while deleting it are
            // ignored.
            File(geoManager.context.filesDir, "geo_trimmed").deleteRecursively()
        } catch (e: Exception) {
        }
    }

    /** Runs the OpenConnect login dialog rounds; returns the session token or null. */
    suspend fun authenticateOpenConnect(config: VLESSConfig): String? {
        // Each round takes a step from the native session. The round either holds the token or the
        // fields to ask the user for, and the answers are submitted to get the next step.
        val url = VlessConfigJson.toServerJson(config)
        var step: OpenConnectAuthStep = CalreNex.beginOpenConnectAuth(url)
        var round = 0
        while (true) {
            val token = step.token
            // A non-empty token ends the login at once.
            if (token != null && token.isNotEmpty()) {
                return step.token
            }
            // The check uses the value before the increment, so rounds 0 to 8 prompt the user:
            // nine rounds at most. At round 9 the session is cancelled and null is returned.
            if (round++ > 8) {
                CalreNex.cancelOpenConnectAuth(step.sessionID)
                return null
            }
            val fields = ArrayList<OcField>()
            for (index in 0 until step.fieldCount) {
                val field = step.field(index)
                val authField = if (field == null) {
                    null
                } else {
                    // Options arrive as lines of the form "x\ty". Lines without exactly one tab
                    // are dropped, so "a\tA\nb" gives only ("a", "A").
                    val options = field.options.split("\n").mapNotNull { line ->
                        val parts = line.split("\t")
                        if (parts.size == 2) Pair(parts[0], parts[1]) else null
                    }
                    // An empty label falls back to the field's name.
                    val label = field.label.ifEmpty { field.name }
                    OcField(field.name, label, field.secret, ArrayList(options))
                }
                if (authField != null) {
                    fields.add(authField)
                }
            }
            // The UI completes this deferred with a map of answers, or with null. Null breaks the
            // loop, cancels the session and returns null.
            val answer = CompletableDeferred<Map<String, String>?>()
            authRequestMutable.value = OcChallenge(
                Objects.requireNonNull(step.sessionID),
                Objects.requireNonNull(step.message),
                fields,
                answer
            )
            // If the waiting coroutine is cancelled, the native session is cancelled, the pending
            // request is cleared and the cancellation is rethrown.
            val answers = try {
                answer.await()
            } catch (e: CancellationException) {
                CalreNex.cancelOpenConnectAuth(step.sessionID)
                authRequestMutable.value = null
                throw e
            } ?: break
            // AuthAnswerFormatter turns each field into one line, and the lines are joined with
            // newlines.
            val reply = fields.joinToString("\n", transform = AuthAnswerFormatter(answers, 10))
            step = CalreNex.submitOpenConnectAuth(step.sessionID, reply)
        }
        CalreNex.cancelOpenConnectAuth(step.sessionID)
        return null
    }

    /**
     * Ping an IP/host with the system ping binary and return latency in ms, or null if unreachable.
     */
    fun pingHost(timeoutSec: Int, host: String): Int? {
        // Sends one echo request with the -W wait. The process gets timeoutSec + 2 seconds; for
        // example, 3 gives a 5 s limit, after which it is killed and null is returned.
        return try {
            val proc = Runtime.getRuntime().exec(
                arrayOf("ping", "-c", "1", "-W", timeoutSec.toString(), host)
            )
            if (!proc.waitFor(timeoutSec.toLong() + 2, TimeUnit.SECONDS)) {
                proc.destroyForcibly()
                return null
            }
            // A non-zero exit means no reply, so the result is null.
            if (proc.exitValue() != 0) return null
            val output = proc.inputStream.bufferedReader().readText()
            // Reads the first "time=<n> ms" in the output and truncates it. For example,
            // "time=12.7 ms" gives 12, and values of 10000 or more give null.
            val match = Regex("time=([\\d.]+)\\s*ms").find(output)
            if (match != null) {
                val ms = match.groupValues[1].toDoubleOrNull()?.toInt() ?: return null
                if (ms < 10_000) ms else null
            } else null
        } catch (e: Exception) {
            null
        }
    }

    /** TCP connect latency in ms through a socket kept out of the tunnel, or null on failure. */
    suspend fun tcpPing(host: String, port: Int, timeoutMs: Int): Int? {
        return try {
            // The name is resolved before the timer starts, so DNS time is not counted.
            val address = InetSocketAddress(InetAddress.getByName(host), port)
            val start = System.nanoTime()
            // use closes the socket whether connect succeeds or throws. A timeout or a refused
            // connection lands in the catch and gives null.
            Socket().use { socket ->
                CalreNex.protectSocket(socket)
                socket.connect(address, timeoutMs)
            }
            val elapsedMs = ((System.nanoTime() - start) / 1_000_000).toInt()
            // Results of 10000 ms or more give null, the same limit as pingHost.
            if (elapsedMs < 10_000) elapsedMs else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Suspends until the repository's first emission.
     */
    suspend fun hasSavedSubscriptions(): Boolean =
        subscriptionRepository.subscriptions.first().isNotEmpty()

    /** Replaces the running ping job; the new one gets the previous job to wait on. */
    fun runPingJob(block: suspend () -> Unit) {
        // Reads the old job before replacing it, so GuardedBlockRunner can deal with it.
        val previous = PingState.job
        // The previous job is handed to the new one, which cancels it and waits for it to end.
        PingState.job = viewModelScope.launch { GuardedBlockRunner(previous, block).run() }
    }

    suspend fun prepareConnection(
        config: VLESSConfig,
        cache: Map<*, *>?,
        timeoutSec: Int?,
        mode: String?,
        url: String?
    ): Int? {
        // Local addresses of servers without a full config return -1 without probing, matching pingServers.
        if (config.fullConfigJson == null && isLocalHost(config.address)) return -1
        // Null arguments fall back to the current settings. The timeout goes to LatencyProbeTask
        // both in seconds and in milliseconds; for example, 5 gives 5 and 5000.
        val timeout = timeoutSec ?: settingsStore.pingTimeoutFlow.first()
        val pingMode = mode ?: settingsStore.pingProtocolFlow.first()
        val pingUrl = url ?: settingsStore.pingTestUrlFlow.first()
        // The probe runs on the IO dispatcher. A null cache becomes an empty map.
        return withContext(
            Dispatchers.IO,
            { LatencyProbeTask(config, pingMode, this@VpnViewModel, (cache ?: emptyMap<String, String>()) as Map<String, String>, timeout, timeout * 1000, pingUrl)() }
        )
    }

    /** Result of the system VPN permission dialog; detects MIUI silently refusing it. */
    fun handleVpnPermission(elapsed: Long, granted: Boolean) {
        permissionRequestMutable.value = null
        // After a grant the selected server connects. If nothing is selected, the call ends with
        // only the flags cleared.
        if (granted) {
            miuiPermissionPending = false
            val selected = selectedServer.value
            if (selected != null) {
                connect(selected)
                return
            }
        } else {
            // The app-op modes map as follows. MODE_ALLOWED (0) gives true and MODE_ERRORED (2)
            // gives unknown (null). Every other mode gives false. A missing service or an
            // exception also gives null.
            val vpnOpAllowed = runCatching {
                val manager = context.getSystemService("appops") as? AppOpsManager
                if (manager != null) {
                    when (manager.unsafeCheckOpNoThrow(
                        "android:activate_vpn", Process.myUid(), context.packageName
                    )) {
                        0 -> true
                        2 -> null
                        else -> false
                    }
                } else {
                    null
                }
            }.getOrNull()
            // The device counts as MIUI when its manufacturer or brand is in the set. Otherwise it
            // counts as MIUI when ro.miui.ui.version.name, read through reflection, is non-empty,
            // and a reflection failure counts as not MIUI.
            val xiaomiBrands = setOf("xiaomi", "redmi", "poco")
            val isMiui = if (Build.MANUFACTURER.lowercase() in xiaomiBrands) {
                true
            } else if (Build.BRAND.lowercase() in xiaomiBrands) {
                true
            } else {
                runCatching {
                    val version = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java)
                        .invoke(null, "ro.miui.ui.version.name") as? String
                    (version ?: "").isNotEmpty()
                }.getOrDefault(false)
            }
            // Flags a silent refusal only when the device is MIUI, the dialog came back in under
            // 300 ms, and the op is not confirmed allowed. For example, 120 ms with an unknown op
            // on a Redmi sets the hint, while 900 ms does not.
            if (isMiui && elapsed < 300L && vpnOpAllowed != true) {
                miuiPermissionPending = true
                miuiPermissionHintMutable.value = true
            } else {
                miuiPermissionPending = false
            }
        }
    }

    suspend fun findSubscription(configs: List<VLESSConfig>): Subscription? {
        // Only the first config that has a subscription id decides. Configs from other
        // subscriptions in the same list are ignored.
        val config = configs.firstOrNull { it.subscriptionId != null }
        if (config != null) {
            val subscriptionId = config.subscriptionId
            if (subscriptionId != null) {
                return subscriptionRepository.getSubscription(subscriptionId)
            }
        }
        return null
    }

    fun startAutoConnect(config: VLESSConfig) {
        // Does nothing while the service is changing state or while a server switch job is
        // running. Otherwise it replaces any earlier auto-connect job.
        if (!VpnServiceManager.isTransitioning()) {
            val job = switcher.job
            if (job == null || !job.isActive) {
                autoConnectJob?.cancel()
                autoConnectJob = viewModelScope.launch(block = ViewModelTask(this, config, null, 8))
            }
        }
    }

    suspend fun reconnectIfNeeded(request: ReconnectRequest) {
        // The guard is checked before work starts, again after the server lookup, and once more
        // inside reconnect, because each suspension can make the request stale.
        val stillValid: () -> Boolean = ReconnectGuard(24, request, this)
        if (!stillValid()) return
        // The tunnel mode is read once here, from the current setting.
        val tunnelMode = TunnelMode.fromValue(settingsStore.tunnelModeFlow.first())
        // Proxy-only mode never restarts the tunnel.
        if (tunnelMode == TunnelMode.PROXY_ONLY) return
        val config = configRepository.getServerById(request.serverId)
        if (config == null || !stillValid()) return
        reconnect(config, request.connectedAt, stillValid)
    }

    /**
     * Restarts the running tunnel with [config]. With [connectedAt] the service only gets a
     * refresh broadcast; otherwise it is restarted and the server is remembered.
     */
    suspend fun reconnect(config: VLESSConfig, connectedAt: Long?, stillValid: () -> Boolean): Boolean {
        // The tunnel parameters are built on the IO dispatcher.
        val params = withContext(Dispatchers.IO) { tunnelSetup(config) }
        val configJson = params.xrayConfig
        val settings = params.vpnSettings
        val perAppProxyEnabled = params.perAppEnabled
        val perAppProxyMode = params.perAppMode
        val perAppProxyApps = params.perAppApps
        val tunnelMode = params.tunnelMode
        val showSpeed = settingsStore.showSpeedInNotificationFlow.first()
        val vpnDns = params.vpnDns
        val tunMtu = params.tunMtu
        // A cancelled or stale call stops here, before any Intent is sent.
        coroutineContext.ensureActive()
        if (!stillValid()) return false
        val killSwitch = settings.killSwitch
        val excludedRoutes = settings.excludedRoutes
        val preferredIpType = settings.preferredIpType
        val useFragmentation = settings.useFragmentation
        val socksUsername = settings.socksUsername()
        val socksPassword = settings.socksPassword()
        val started: Boolean
        // Only a settled CONNECTED state is reconnected. Any other state returns false without
        // sending anything.
        if (!VpnServiceManager.isTransitioning() && VpnServiceManager.statusMutable.value == ConnectionState.CONNECTED) {
            val intent = Intent(context, IncyVpnService::class.java)
            intent.action = "llc.itdev.incy.RECONNECT"
            // OpenConnect servers get an empty JSON object instead of the engine config.
            intent.putExtra("config_json", if (config.proxyProtocol.isOpenConnect()) "{}" else configJson)
            for ((key, value) in VlessConfigJson.buildEngineParams("", config) as Map<String, String>) {
                intent.putExtra(key, value)
            }
            val displayName = config.displayName
            intent.putExtra("server_name", if (displayName.isEmpty()) "${config.address}:${config.port}" else displayName)
            intent.putExtra("server_flag", config.countryFlag ?: "")
            intent.putExtra("server_id", config.id)
            intent.putExtra("kill_switch", killSwitch)
            intent.putExtra("tunnel_mode", tunnelMode.name)
            intent.putExtra("excluded_routes", excludedRoutes)
            intent.putExtra("preferred_ip_type", preferredIpType)
            intent.putExtra("per_app_proxy_enabled", perAppProxyEnabled)
            intent.putExtra("per_app_proxy_mode", perAppProxyMode)
            intent.putExtra("per_app_proxy_apps", perAppProxyApps.toTypedArray())
            intent.putExtra("use_fragmentation", useFragmentation)
            intent.putExtra("show_speed_in_notification", showSpeed)
            intent.putExtra("vpn_dns", vpnDns)
            // A null MTU is sent as -1.
            intent.putExtra("tun_mtu", tunMtu ?: -1)
            // Proxy credentials are sent only when both of them are non-empty.
            if (!socksUsername.isNullOrEmpty() && !socksPassword.isNullOrEmpty()) {
                intent.putExtra("socks_username", socksUsername)
                intent.putExtra("socks_password", socksPassword)
            }
            val geoPath = context.getSharedPreferences("incy_prefs", 0)
                .getString("activeProfileGeoPath", null)
            if (geoPath != null) {
                intent.putExtra("profile_geo_path", geoPath)
            }
            // With connectedAt, a copy of the Intent is broadcast only inside this package,
            // guarded by the internal permission. The service is not restarted, the status is left
            // alone and the server name is not saved.
            if (connectedAt != null) {
                val refresh = Intent(intent)
                refresh.component = null
                refresh.action = "llc.itdev.incy.STATE.REFRESH_RECONNECT"
                refresh.putExtra("connectedAt", connectedAt)
                refresh.setPackage(context.packageName)
                context.sendBroadcast(refresh, "llc.itdev.incy.permission.INTERNAL_BROADCAST")
            } else {
                // Otherwise the config and the RECONNECTING status are published before
                // startService, and the stored active proxy credentials are removed.
                VpnServiceManager.configMutable.value = config
                VpnServiceManager.setStatus(ConnectionState.RECONNECTING, null)
                context.getSharedPreferences("incy_prefs", 0).edit()
                    .remove("activeSocksUsername")
                    .remove("activeSocksPassword")
                    .apply()
                context.startService(intent)
            }
            started = true
        } else {
            started = false
        }
        // The server's name and flag are saved only on the restart path.
        if (!started || connectedAt != null) {
            return started
        }
        settingsStore.saveConnectedServerName(config.name)
        settingsStore.saveConnectedServerFlag(config.countryFlag)
        return started
    }

    fun pingSubscription(subscriptionId: String) {
        // Ignored while a refresh is running, as pingAllServers is.
        if (isRefreshingMutable.value) return
        viewModelScope.launch(block = SubscriptionPingTask(this, subscriptionId, null))
    }

    fun pingAllServers() {
        if (isRefreshingMutable.value) return
        viewModelScope.launch(block = PingAllTask(this, null, 2))
    }

    fun switchServer(config: VLESSConfig) {
        // Cancels any pending auto-connect and any earlier switch, so the newest choice wins.
        autoConnectJob?.cancel()
        val switcher = switcher
        switcher.job?.cancel()
        switcher.pendingConfig = config
        // Whether the tunnel was running is captured now, before the switch job starts, and handed
        // to ConnectionMonitor.
        val wasActive = setOf(ConnectionState.CONNECTED, ConnectionState.CONNECTING, ConnectionState.RECONNECTING)
            .contains(switcher.status.value)
        switcher.job = switcher.scope.launch { ConnectionMonitor(wasActive, switcher, config).run(this) }
    }

    fun updateConfig(config: VLESSConfig) {
        viewModelScope.launch(block = ConfigTask(config, this, null))
    }

    fun removeConfigs(ids: Set<String>) {
        if (ids.isEmpty()) return
        runPingJob(ConfigRemovalTask(this, ids, null, 4))
    }

    /** Connect button: connects, disconnects or cancels depending on the current status. */
    fun toggleConnection() {
        // Only accepted taps move lastTapMs. For example, taps at 1000 and 1300 ms drop the second
        // one, while a tap at 1450 ms is accepted because 450 is at least 400.
        val now = SystemClock.elapsedRealtime()
        if (now - lastTapMs < quickTapWindowMs) return
        lastTapMs = now
        val status = vpnStatus.value
        val selected = selectedServer.value
        // This depends on the declaration order of ConnectionState. Reordering that enum changes what
        // each tap does. Ordinals 0 and 5 connect, 2 disconnects, and 1 and 4 cancel an attempt in
        // progress.
        when (status.ordinal) {
            0, 5 -> {
                if (selected != null) {
                    connect(selected)
                }
            }
            2 -> disconnect()
            // A cancel clears the switch, the auto-connect and connect jobs. It then marks the
            // state DISCONNECTING and tells the service to disconnect.
            1, 4 -> {
                val switcher = switcher
                switcher.job?.cancel()
                switcher.job = null
                switcher.pendingConfig = null
                autoConnectJob?.cancel()
                autoConnectJob = null
                connectJob?.cancel()
                connectJob = null
                VpnServiceManager.setStatus(ConnectionState.DISCONNECTING, null)
                val intent = Intent(context, IncyVpnService::class.java)
                intent.action = "llc.itdev.incy.DISCONNECT"
                context.startService(intent)
                viewModelScope.launch { StepRunner(this@VpnViewModel, 9).run() }
            }
        }
    }

    fun renameConfig(config: VLESSConfig) {
        viewModelScope.launch(block = ConfigTask(this, config, null))
    }

    fun refreshSubscription(subscriptionId: String) {
        // Skips a subscription that is already updating. Before the subscriptions flow first
        // emits, the list is empty, so nothing is skipped.
        for (subscription in subscriptions.value) {
            if (subscription.subscriptionId == subscriptionId && subscription.isUpdating()) return
        }
        viewModelScope.launch(block = ViewModelTask(this, subscriptionId, null, 9))
    }

    fun connect(config: VLESSConfig) {
        // Ignored while the service is changing state. CONNECTING is set before the job launches,
        // so the status changes at once.
        if (VpnServiceManager.isTransitioning()) return
        val switcher = switcher
        switcher.job?.cancel()
        switcher.job = null
        switcher.pendingConfig = null
        autoConnectJob?.cancel()
        VpnServiceManager.setStatus(ConnectionState.CONNECTING, null)
        connectJob = viewModelScope.launch { connectVpn(config) }
    }

    /**
     * The home list's subscription connect (the first commit's SubscriptionAction kinds 1 and 4,
     * written from their calls): the subscription's fastest measured server, else its first, becomes
     * the selected one and connects.
     */
    fun connectToServer(subscriptionId: String) {
        // Returns without doing anything when the current list has no server from that
        // subscription.
        val config = app.keys.sortConfigs("ping", servers.value.filter { it.subscriptionId == subscriptionId }).firstOrNull() ?: return
        switchServer(config)
        // The chosen server is always selected, but it connects only when no connection is active.
        if (!vpnStatus.value.isActive()) connect(config)
    }

    /** Refreshes every saved subscription, each as [refreshSubscription] does (the app start's update on launch, AutoConnectWatcher). */
    fun connectSelected() {
        // The saved list is read once. Each refreshSubscription call then starts its own coroutine
        // and applies its own skip check.
        viewModelScope.launch { for (subscription in subscriptionRepository.subscriptions.first()) refreshSubscription(subscription.subscriptionId) }
    }

    /** The home's start ran (AutoConnectWatcher's started flag): once while the view model lives, across tab switches. */
    val autoStartHandled = androidx.compose.runtime.mutableStateOf(false)

    /** Runs a home list's task (SubscriptionAction's pings) in the view model's scope. */
    fun setupAction(block: suspend (CoroutineScope) -> Unit): Job = viewModelScope.launch(block = block)

    /** The VPN permission's answer under the name the home's result callback (SubscriptionCallbacks) calls. */
    fun onActivityResult(elapsed: Long, granted: Boolean) = handleVpnPermission(elapsed, granted)

    fun disconnect() {
        // Ignored while the service is changing state. Otherwise it cancels every pending connect
        // path before VpnServiceManager stops the tunnel.
        if (VpnServiceManager.isTransitioning()) return
        val switcher = switcher
        switcher.job?.cancel()
        switcher.job = null
        switcher.pendingConfig = null
        autoConnectJob?.cancel()
        autoConnectJob = null
        connectJob?.cancel()
        connectJob = null
        VpnServiceManager.disconnect(context)
        viewModelScope.launch { StepRunner(this@VpnViewModel, 8).run() }
    }
}
