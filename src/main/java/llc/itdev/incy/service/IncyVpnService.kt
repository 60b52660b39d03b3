/*
 * Runs the VPN tunnel as a service: every start intent goes through handleIntent, which connects,
 * reconnects, pauses, resumes or disconnects. connect reports CONNECTING and enters the
 * foreground, then startTunnel on serviceScope builds the tun with establishTun and hands its
 * detached fd to the engine named by the "engine" extra. On success startTunnel marks the service
 * running, reports CONNECTED and starts the traffic, network and handover jobs. stopTunnel undoes
 * those steps while keeping the service alive, and shutdown ends the service; disconnects and
 * failures call stopTunnel before shutdown. Generation counters in tunnelState and reconnectState
 * stop stale network callbacks and superseded reconnects from acting.
 */
package llc.itdev.incy.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import eh.PrepareCoroutine
import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.edit
import androidx.core.content.ContextCompat
import app.dispatch.TaskDispatcher
import app.settings2.SettingsRepository
import app.telrovik.ConfigRewriter
import app.telrovik.LazyFactory
import app.telrovik.NetworkMonitor
import app.telrovik.NetworkTracker
import app.telrovik.NotificationUpdateTask
import app.telrovik.PausedConnection
import app.telrovik.ProxyConfig
import app.telrovik.ProxyConfigParser
import app.telrovik.ReconnectCoroutine
import app.telrovik.TrafficMonitor
import app.telrovik.TunnelLog
import app.telrovik.VlessConfigBuilder
import app.telrovik.VpnBroadcastReceiver
import app.telrovik.VpnCompanion
import app.telrovik.VpnServiceAction
import app.telrovik.VpnServiceManager
import app.vpn.CoreException
import app.vpn.EmptyHolder
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import app.vpn2.TunnelSettings
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.core.CalreNex

/**
 * The VPN service of process :vpn. A CONNECT (or RECONNECT) intent from VpnServiceManager carries
 * the engine config and the tunnel options as extras; the service establishes the tun through
 * [VpnService.Builder], hands it with the config to the engine ([CalreNex]) and reports every
 * state through [VpnServiceManager.applyState], which broadcasts it to the app.
 */
class IncyVpnService : VpnService() {

    /**
     * Because this companion is named Statics, the name Companion inside the class means the
     * VpnCompanion field declared below, which is what setRunning receives.
     */
    companion object Statics {
        /** The companion object the app's helpers pass around. */
        @JvmField
        val Companion = VpnCompanion()

        /** True while a tunnel runs; VpnCompanion.setRunning(false) also clears [activeService]. */
        @JvmField
        @Volatile
        var isRunning = false

        /** The local proxy of the running tunnel (address, port and credentials). */
        @JvmField
        @Volatile
        var activeService: ProxyConfig? = null

        /** Car projection apps are kept outside the tunnel so the car link keeps working. */
        @JvmField
        val carPackages: List<String> = listOf("com.google.android.projection.gearhead")

        private const val TAG = "IncyVpnService"
        private const val CHANNEL_ID = "vpn_status"
        /**
         * connect passes this fixed ID to startForeground, so each new connect reuses the same
         * notification slot instead of adding another one.
         */
        private const val NOTIFICATION_ID = 1

        /**
         * A network change seen by the callback of [generation] restarts the tunnel, unless that
         * callback is stale, the service is not running or a restart is already pending.
         */
        @JvmStatic
        fun restartTunnel(service: IncyVpnService, generation: Long, reason: String) {
            // Only a callback whose generation equals tunnelState's current value may restart the
            // tunnel. isStopping also blocks restarts while stopTunnel is running.
            if (generation != service.tunnelState.generation || !isRunning || service.isStopping) return
            val connection = service.currentConnection ?: return
            // The flag is set before launching and cleared in finally, so network events that
            // arrive while this reconnect runs return here.
            if (service.reconnectPending) return
            service.reconnectPending = true
            TunnelLog.info("Перезапуск туннеля: $reason")
            // The increment happens under the lock, so each reconnect gets its own stamp. For
            // example, stamp 3 stops being the latest once a later restart or RECONNECT intent
            // raises the counter to 4.
            val stamp = synchronized(service.reconnectState) { ++service.reconnectState.generation }
            service.serviceScope.launch {
                try {
                    ReconnectCoroutine(service, connection, stamp)()
                } finally {
                    // This is cleared even when the reconnect throws or is cancelled, so a failed
                    // attempt never blocks later restarts.
                    service.reconnectPending = false
                }
            }
        }

        @JvmStatic
        fun updateNotification(service: IncyVpnService) {
            // invokeSuspend is called directly rather than launched, so the update runs on the
            // caller's thread with zero speeds.
            NotificationUpdateTask(service, 0L, 0L, null).invokeSuspend(Unit)
        }

        /** While the screen is on, traffic is sampled every second and shown in the notification. */
        @JvmStatic
        fun startScreenJob(service: IncyVpnService) {
            service.screenJob = service.serviceScope.launch {
                service.fastPolling = true
                try {
                    // The job does nothing but keep fastPolling true until it is cancelled.
                    // stopTunnel cancels screenJob, and the finally block then clears the flag.
                    awaitCancellation()
                } finally {
                    service.fastPolling = false
                }
            }
        }

        @JvmStatic
        fun onIdleModeChanged(service: IncyVpnService, reason: String) {
            // This only logs the reason through notifyStatus; the tunnel itself is left unchanged.
            service.notifyStatus(reason)
        }
    }

    /** Guards [generation] of restarts: a reconnect runs only while its stamp is the latest. */
    class ReconnectState {
        /**
         * Volatile so the counter can be read outside the lock and still show the latest stamp.
         */
        @Volatile
        @JvmField
        var generation = 0L
    }

    /**
     * Holds the generation of the network callback. watchNetwork and stopTunnel reset it while
     * holding its own monitor.
     */
    @JvmField val tunnelState = NetworkTracker()
    @JvmField val reconnectState = ReconnectState()
    /**
     * stopTunnel sets this and connect clears it. startTunnel checks it after the engine starts,
     * so a stop that happens during startup never leads to a CONNECTED report.
     */
    @JvmField @Volatile var isStopping = false
    @JvmField @Volatile var reconnectPending = false
    /**
     * Set by pauseVpn for a later RESUME. DISCONNECT, onRevoke and resumeSession clear it, so a
     * RESUME after any of them does nothing.
     */
    @JvmField var pausedSession: PausedConnection? = null
    /**
     * Set by each connect. restartTunnel, and a RECONNECT without "config_json", reuse it.
     */
    @JvmField var currentConnection: PausedConnection? = null
    /**
     * stopTunnel cancels and nulls all four jobs.
     */
    @JvmField var screenJob: Job? = null
    @JvmField var statsJob: Job? = null
    @JvmField var watchdogJob: Job? = null
    @JvmField var handoverJob: Job? = null
    /**
     * Updated from every intent that readConnection parses. When the extra is missing, the current
     * value is kept.
     */
    @JvmField var showSpeedInNotification = false
    @JvmField var notificationTitle: String = "INCY"
    @JvmField var notificationText: String = ""
    @JvmField var currentServerName: String = ""
    @JvmField var currentServerFlag: String = ""
    /** Engine of the running tunnel: "xray", "amneziawg", "openconnect" or "sstp". */
    @JvmField var protocol: String = "xray"
    @JvmField var tunnelMode: TunnelMode = TunnelMode.TUN_PROXY
    @JvmField @Volatile var fastPolling = false
    /**
     * startTunnel zeroes both totals when a connection succeeds, and recordSession adds them to
     * the stored statistics.
     */
    @JvmField var uploadTotal = 0L
    @JvmField var downloadTotal = 0L
    /**
     * Start time of the current session. A resumed session keeps its original start, because
     * pauseVpn copies this value into the saved connection and startTunnel prefers it.
     */
    @JvmField var connectedSince: Long? = null
    /**
     * A copy of the extras from the last intent that carried "engine". Intents without "engine"
     * leave it unchanged, so a reconnect keeps the previous engine.
     */
    @JvmField var engineParams: Bundle = Bundle()

    /**
     * Created only on first use (recordSession reads it), with synchronized initialization.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val settings: Lazy<SettingsRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyFactory(this, 0) as () -> SettingsRepository)

    /**
     * SupervisorJob keeps one failing child from cancelling the others. onDestroy cancels the
     * whole scope.
     */
    val serviceScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Non-null from establishTun until stopTunnel or a pause. stopTunnel and onDestroy treat it as
     * a sign that a tunnel exists even when isRunning is false.
     */
    private var tunFd: ParcelFileDescriptor? = null
    private var networkCallback: NetworkMonitor? = null

    /** The system's connectivity service (TaskDispatcher kind 28), looked up on first use. */
    @Suppress("UNCHECKED_CAST")
    val connectivityManager: ConnectivityManager by lazy(TaskDispatcher(this, 28) as () -> ConnectivityManager)
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy: the first with the
     * app's control actions, the second with screen and idle-mode broadcasts.
     */
    private val controlReceiver = VpnBroadcastReceiver(this, 0)
    private val screenReceiver = VpnBroadcastReceiver(this, 1)

    override fun onCreate() {
        super.onCreate()
        // Only the first service instance in the process sets appContext; any existing value is
        // left as it is.
        if (VpnServiceManager.appContext == null) VpnServiceManager.appContext = applicationContext
        val control = IntentFilter().apply {
            addAction("llc.itdev.incy.RESUME")
            addAction("llc.itdev.incy.PAUSE")
            addAction("llc.itdev.incy.UPDATE_NOTIFICATION_PREFS")
            addAction("llc.itdev.incy.DISCONNECT")
        }
        // RECEIVER_NOT_EXPORTED means other apps' broadcasts of these custom actions are not
        // delivered to this receiver.
        ContextCompat.registerReceiver(this, controlReceiver, control, ContextCompat.RECEIVER_NOT_EXPORTED)
        val screen = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
        }
        ContextCompat.registerReceiver(this, screenReceiver, screen, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no config to act on, so the service stops. START_NOT_STICKY also
        // asks the system not to recreate it after it is killed.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        handleIntent(intent)
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        TunnelLog.info("VPN отозван системой")
        // pausedSession is cleared before stopping, so a RESUME that arrives later cannot bring
        // back the revoked tunnel.
        pausedSession = null
        stopTunnel()
        shutdown()
    }

    override fun onDestroy() {
        // unregisterReceiver throws if the receiver is not registered; that error is ignored so
        // teardown continues.
        try { unregisterReceiver(controlReceiver) } catch (e: Exception) {}
        try { unregisterReceiver(screenReceiver) } catch (e: Exception) {}
        // stopTunnel runs only if a tunnel or tun is left. A service that already stopped
        // therefore does not report DISCONNECTING a second time.
        if (isRunning || tunFd != null) stopTunnel()
        VpnServiceManager.applyState(this, ConnectionState.DISCONNECTED, null, null)
        // Cancelling the scope also cancels a startTunnel or reconnect that is still running.
        serviceScope.cancel()
        super.onDestroy()
    }

    fun handleIntent(intent: Intent) {
        when (intent.action) {
            "llc.itdev.incy.CONNECT" -> connect(readConnection(intent), intent.extras)
            "llc.itdev.incy.RECONNECT" -> {
                // A new "config_json" replaces the connection. Without it the current one is
                // reused, and if neither exists the intent is ignored.
                val connection = if (intent.hasExtra("config_json")) readConnection(intent) else currentConnection
                if (connection == null) return
                // When no tunnel is running, RECONNECT acts as a plain connect.
                if (!isRunning) {
                    connect(connection, intent.extras)
                    return
                }
                if (intent.hasExtra("engine")) engineParams = Bundle(intent.extras)
                // Unlike restartTunnel, this path skips the generation and pending checks, so an
                // explicit RECONNECT always replaces earlier attempts.
                val stamp = synchronized(reconnectState) { ++reconnectState.generation }
                reconnectPending = true
                serviceScope.launch {
                    try {
                        ReconnectCoroutine(this@IncyVpnService, connection, stamp)()
                    } finally {
                        reconnectPending = false
                    }
                }
            }
            "llc.itdev.incy.DISCONNECT" -> {
                pausedSession = null
                stopTunnel()
                shutdown()
            }
            "llc.itdev.incy.PAUSE" -> pauseVpn()
            "llc.itdev.incy.RESUME" -> pausedSession?.let { resumeSession(it, null) }
            else -> Log.w(TAG, "Unknown action ${intent.action}")
        }
    }

    /**
     * Missing extras fall back to defaults. For example, an absent "tun_mtu" reads as -1 and a
     * value of 0 also fails the check; both become null, which establishTun and startTunnel later
     * turn into 1500.
     */
    private fun readConnection(intent: Intent): PausedConnection = PausedConnection(
        configJson = intent.getStringExtra("config_json") ?: "{}",
        serverName = intent.getStringExtra("server_name") ?: "INCY",
        serverFlag = intent.getStringExtra("server_flag") ?: "",
        serverId = intent.getStringExtra("server_id"),
        killSwitch = intent.getBooleanExtra("kill_switch", false),
        tunnelMode = TunnelMode.fromValue(intent.getStringExtra("tunnel_mode")),
        excludedRoutes = intent.getStringExtra("excluded_routes") ?: "",
        preferredIPType = intent.getStringExtra("preferred_ip_type") ?: "ipv4",
        perAppEnabled = intent.getBooleanExtra("per_app_proxy_enabled", false),
        perAppMode = intent.getStringExtra("per_app_proxy_mode") ?: "exclude",
        perAppApps = intent.getStringArrayExtra("per_app_proxy_apps")?.toSet() ?: emptySet(),
        useFragmentation = intent.getBooleanExtra("use_fragmentation", false),
        vpnDns = intent.getStringExtra("vpn_dns") ?: "8.8.8.8,8.8.4.4",
        tunMtu = intent.getIntExtra("tun_mtu", -1).takeIf { it > 0 },
        socksUsername = intent.getStringExtra("socks_username"),
        socksPassword = intent.getStringExtra("socks_password"),
        profileGeoPath = intent.getStringExtra("profile_geo_path"),
        connectedSince = null,
    ).also {
        // When the intent has no such extra, the previous setting is kept.
        showSpeedInNotification = intent.getBooleanExtra("show_speed_in_notification", showSpeedInNotification)
    }

    /**
     * Starts the tunnel for [config]; [extras] (when given) carry the engine parameters
     * ("engine", "awg_conf", "sstp_conf", "oc_conf", "oc_token").
     */
    fun connect(config: PausedConnection, extras: Bundle?) {
        // Cleared first, so a stop from an earlier session does not abort this start.
        isStopping = false
        currentConnection = config
        // Engine parameters are replaced only when "engine" is present. For example, a RECONNECT
        // without it keeps running the engine the stored parameters name, such as "amneziawg".
        if (extras != null && extras.containsKey("engine")) engineParams = Bundle(extras)
        protocol = engineParams.getString("engine") ?: "xray"
        tunnelMode = config.tunnelMode
        currentServerName = config.serverName
        currentServerFlag = config.serverFlag
        notificationTitle = config.serverName
        notificationText = getString(R.string.notification_connecting)
        // CONNECTING is reported before the foreground notification is posted.
        VpnServiceManager.applyState(this, ConnectionState.CONNECTING, null, null)
        val notification = buildNotification(config.serverName, config.serverFlag, true, 0L, 0L)
        // From Android 14 on, startForeground needs a foreground service type, so the special-use
        // type is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // The tunnel starts on Dispatchers.Default, so connect returns right away and the result
        // arrives later as a state report.
        serviceScope.launch { startTunnel(config) }
    }

    private suspend fun startTunnel(config: PausedConnection) {
        // One handle is shared by startVPN and the handover coroutine for the xray engine.
        val xrayRun = EmptyHolder()
        // Holds a raw fd that the catch block must close; -1 means there is nothing to close.
        var rawFd = -1
        try {
            // The engine must be initialized before the tun exists. A failure throws
            // CoreException, which the catch below reports as an error.
            if (!CalreNex.init(this)) throw CoreException("Engine not available")
            CalreNex.registerVpnService(this)
            CalreNex.initGeoFiles(this, config.profileGeoPath?.let(::File))
            // VpnService.Builder.establish returns null when the app is not prepared for VPN,
            // which is turned into a CoreException here.
            val pfd = establishTun(config) ?: throw CoreException("VPN permission not granted")
            tunFd = pfd
            // After detachFd the raw fd belongs to this code, not to pfd. tunFd keeps the pfd
            // object only.
            val fd = pfd.detachFd()
            rawFd = fd
            CalreNex.initDns(config.vpnDns)
            when (protocol) {
                "amneziawg" -> CalreNex.startAmneziaWG(fd, engineParams.getString("awg_conf") ?: "")
                "sstp" -> CalreNex.startSSTP(fd, engineParams.getString("sstp_conf") ?: "{}")
                "openconnect" -> {
                    val token = engineParams.getString("oc_token")
                    // A missing or empty token selects the plain OpenConnect start.
                    if (token.isNullOrEmpty()) CalreNex.startOpenConnect(fd, engineParams.getString("oc_conf") ?: "{}")
                    else CalreNex.startOpenConnectWithToken(fd, engineParams.getString("oc_conf") ?: "{}", token)
                }
                else -> {
                    val mtu = config.tunMtu ?: 1500
                    // The third argument is true for any preferredIPType other than "ipv4", which
                    // matches the IPv6 setup in establishTun.
                    val tunConfig = ConfigRewriter.applyTunConfig(config.configJson, mtu, config.preferredIPType != "ipv4", false)
                    // From here the fd is startVPN's: a failed start closes it there.
                    rawFd = -1
                    CalreNex.startVPN(tunConfig, fd, xrayRun)
                    activeService = ProxyConfigParser.parse(config.configJson)
                    val ports = VlessConfigBuilder.build(config.configJson)
                    // Publishes the local proxy's mixed port and listen address parsed from the
                    // same config.
                    VpnServiceManager.publishSocksPort(ports.mixedPort)
                    VpnServiceManager.publishSocksAddress(ports.listenAddr)
                }
            }
            // The other engines own the fd only once their start returns, so a start that throws
            // still has its fd closed in the catch.
            rawFd = -1
            // If stopTunnel ran during startup, this returns without marking the tunnel running or
            // reporting CONNECTED.
            if (isStopping) return
            // A resumed session keeps its first start time. For example, a session paused after 10
            // minutes resumes with 10 minutes already counted.
            val since = config.connectedSince ?: System.currentTimeMillis()
            connectedSince = since
            uploadTotal = 0L
            downloadTotal = 0L
            VpnCompanion.setRunning(Companion, true)
            if (protocol == "xray") activeService = ProxyConfigParser.parse(config.configJson)
            VpnServiceManager.applyState(
                this, ConnectionState.CONNECTED,
                TunnelSettings(config.serverId, config.serverName, config.serverFlag), since
            )
            TunnelLog.info("Статус: CONNECTED (${config.serverName})")
            notificationText = config.serverFlag
            updateNotification(this)
            statsJob = serviceScope.launch { TrafficMonitor(this@IncyVpnService).run(this) }
            // Network watching begins only after CONNECTED, so restarts are possible only for a
            // running tunnel.
            watchNetwork()
            // The engine's connections are refreshed after a default-network handover
            // (PrepareCoroutine kind 14, for as long as this run of the engine lasts).
            if (protocol == "xray") {
                // The previous run's handover job is cancelled first, so only the current xrayRun
                // is refreshed.
                handoverJob?.cancel()
                handoverJob = serviceScope.launch { PrepareCoroutine(14, this@IncyVpnService, xrayRun).invoke(this) }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the scope is not reported as ERROR.
            throw e
        } catch (e: Exception) {
            // The message is chosen in order: the CoreException's message, then any exception's
            // message, then its toString.
            val reason = (e as? CoreException)?.message ?: e.message ?: e.toString()
            Log.e(TAG, "Failed to start tunnel", e)
            TunnelLog.error("Ошибка запуска: $reason")
            VpnServiceManager.reportXrayFailure(reason)
            // adoptFd wraps the raw fd so it can be closed; this runs only while rawFd is still
            // non-negative.
            if (rawFd >= 0) try { ParcelFileDescriptor.adoptFd(rawFd).close() } catch (_: Exception) {}
            stopTunnel()
            // ERROR is reported after stopTunnel's cleanup, and then shutdown reports DISCONNECTED
            // and stops the service.
            VpnServiceManager.applyState(this, ConnectionState.ERROR, null, null)
            shutdown()
        }
    }

    private fun establishTun(config: PausedConnection): ParcelFileDescriptor? {
        val builder = Builder()
            .setSession(config.serverName)
            .setMtu(config.tunMtu ?: 1500)
            .addAddress("198.18.0.1", 16)
            .addDnsServer("198.18.0.2")
            .addRoute("0.0.0.0", 0)
        // IPv6 address and route are added for any value other than "ipv4".
        if (config.preferredIPType != "ipv4") {
            builder.addAddress("fd6e:a81b:704f:1211::1", 64).addRoute("::", 0)
        }
        // excludeRoute needs Android 13; on older versions the excluded routes are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (route in config.excludedRoutes.split(',', '\n', ' ').map { it.trim() }.filter { it.isNotEmpty() }) {
                try {
                    val parts = route.split('/')
                    val address = InetAddress.getByName(parts[0])
                    // With no prefix length, one address is excluded: /32 for 4-byte IPv4
                    // addresses and /128 for IPv6.
                    val length = parts.getOrNull(1)?.toIntOrNull() ?: (if (address.address.size == 4) 32 else 128)
                    builder.excludeRoute(IpPrefix(address, length))
                } catch (e: Exception) {
                    // A bad entry is logged and skipped, and the remaining entries still apply.
                    Log.w(TAG, "Bad excluded route $route: ${e.message}")
                }
            }
        }
        // Include mode applies only when per-app is enabled and the mode is exactly "include"; any
        // other mode value excludes.
        val include = config.perAppEnabled && config.perAppMode == "include"
        if (config.perAppEnabled) {
            for (app in config.perAppApps) {
                try {
                    // The builder throws for a package that is not installed, so each entry is
                    // tried on its own.
                    if (include) builder.addAllowedApplication(app) else builder.addDisallowedApplication(app)
                } catch (e: Exception) {
                    Log.w(TAG, "Per-app entry $app skipped: ${e.message}")
                }
            }
        }
        // Car apps are excluded only outside include mode, because VpnService.Builder rejects
        // mixing allowed and disallowed applications.
        if (!include) {
            for (app in carPackages) {
                // A car package that is not installed throws; the error is ignored.
                try { builder.addDisallowedApplication(app) } catch (e: Exception) {}
            }
        }
        // setMetered exists from Android 10 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) builder.setMetered(false)
        return builder.establish()
    }

    private fun watchNetwork() {
        val cm = connectivityManager
        // A reconnect registers anew: the previous generation's callback goes first.
        networkCallback?.let { old -> try { cm.unregisterNetworkCallback(old) } catch (e: Exception) {} }
        networkCallback = null
        // Reset and creation happen under one lock, so the new callback captures the generation
        // that this reset leaves.
        val callback = synchronized(tunnelState) {
            tunnelState.reset()
            NetworkMonitor(this, tunnelState.generation)
        }
        try {
            // If registration fails, networkCallback stays null and the tunnel keeps running
            // without network-change restarts.
            cm.registerDefaultNetworkCallback(callback)
            networkCallback = callback
        } catch (e: RuntimeException) {
            Log.w(TAG, "Failed to watch the default network", e)
        }
    }

    /** Stops the engine, closes the tun and forgets the running tunnel; the service stays. */
    fun stopTunnel() {
        // Set first, so a startTunnel still in progress and any restartTunnel call see the stop.
        isStopping = true
        statsJob?.cancel()
        statsJob = null
        watchdogJob?.cancel()
        watchdogJob = null
        handoverJob?.cancel()
        handoverJob = null
        screenJob?.cancel()
        screenJob = null
        networkCallback?.let { cb ->
            try { connectivityManager.unregisterNetworkCallback(cb) } catch (e: Exception) {}
        }
        networkCallback = null
        // Resetting under the same lock as watchNetwork keeps a reset from interleaving with a new
        // registration.
        synchronized(tunnelState) { tunnelState.reset() }
        // DISCONNECTING is reported only when there is a tunnel or tun to stop.
        if (isRunning || tunFd != null) {
            VpnServiceManager.applyState(this, ConnectionState.DISCONNECTING, null, null)
        }
        try {
            // An engine stop failure is only logged, so DNS reset, unregistering and closing the
            // tun still run.
            CalreNex.forceStopAll()
        } catch (e: Exception) {
            Log.w(TAG, "Engine stop failed: ${e.message}")
        }
        CalreNex.resetDns()
        CalreNex.unregisterVpnService()
        try { tunFd?.close() } catch (e: Exception) {}
        tunFd = null
        VpnCompanion.setRunning(Companion, false)
        // Only a session that reached CONNECTED has a start time, so a failed start records
        // nothing.
        connectedSince?.let(::recordSession)
        connectedSince = null
    }

    /**
     * The statistics screen's counters (FragmentEmitter reads them) at a session's end: its traffic
     * is added to the totals and today's, its time to the connection times, one connection counted
     * and its start and server's name kept as the last connection's.
     */
    private fun recordSession(since: Long) {
        // Values are captured now because this method clears connectedSince right after and a new
        // connect may change currentServerName.
        val up = uploadTotal
        val down = downloadTotal
        val time = System.currentTimeMillis() - since
        val name = currentServerName
        val store = settings.value
        // The write runs on its own scope, not serviceScope, so onDestroy's serviceScope.cancel
        // cannot drop it.
        CoroutineScope(Dispatchers.IO).launch {
            // Each edit is an atomic read-modify-write, and missing keys count as zero. For
            // example, a stored 5 MB total plus a 2 MB session becomes 7 MB.
            store.dataStore.edit {
                it[store.totalUploadBytesKey] = (it[store.totalUploadBytesKey] ?: 0L) + up
                it[store.totalDownloadBytesKey] = (it[store.totalDownloadBytesKey] ?: 0L) + down
                it[store.todayUploadBytesKey] = (it[store.todayUploadBytesKey] ?: 0L) + up
                it[store.todayDownloadBytesKey] = (it[store.todayDownloadBytesKey] ?: 0L) + down
                it[store.totalConnectionTimeKey] = (it[store.totalConnectionTimeKey] ?: 0L) + time
                it[store.todayConnectionTimeKey] = (it[store.todayConnectionTimeKey] ?: 0L) + time
                it[store.connectionsCountKey] = (it[store.connectionsCountKey] ?: 0) + 1
                it[store.lastConnectionTimestampKey] = since
                it[store.lastConnectedServerNameKey] = name
            }
        }
    }

    /** Reports DISCONNECTED, drops the notification and ends the service. */
    fun shutdown() {
        VpnServiceManager.applyState(this, ConnectionState.DISCONNECTED, null, null)
        TunnelLog.info("Статус: DISCONNECTED")
        // STOP_FOREGROUND_REMOVE also removes the notification before the service stops.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** Keeps the session to resume later and stops the engine; the service stays in the foreground. */
    fun pauseVpn() {
        // Without a current connection, pause does nothing.
        val connection = currentConnection ?: return
        // connectedSince is copied into the session so that resuming continues the original timer.
        val session = connection.copy(connectedSince = connectedSince)
        pausedSession = session
        statsJob?.cancel()
        statsJob = null
        serviceScope.launch {
            VpnServiceAction(this@IncyVpnService, 1).perform()
            // If a RESUME or another PAUSE replaced pausedSession while the action ran, this
            // pause's cleanup is skipped.
            if (pausedSession !== session) return@launch
            VpnCompanion.setRunning(Companion, false)
            try { tunFd?.close() } catch (e: Exception) {}
            tunFd = null
            notificationText = "⏸"
            updateNotification(this@IncyVpnService)
        }
    }

    fun resumeSession(session: PausedConnection, extras: Bundle?) {
        // Cleared before connecting, so a second RESUME finds nothing to resume.
        pausedSession = null
        connect(session, extras)
    }

    fun notifyStatus(reason: String) {
        TunnelLog.debug("Сеть: $reason")
    }

    fun updateSpeedNotification(up: Long, down: Long) {
        if (!showSpeedInNotification) return
        // Speed updates run on the main dispatcher and only when speed display is enabled.
        serviceScope.launch(Dispatchers.Main, block = NotificationUpdateTask(this, down, up, null) as suspend CoroutineScope.() -> Unit)
    }

    fun buildNotification(title: String?, text: String?, connecting: Boolean, down: Long, up: Long): Notification {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created once on Android 8 and later; low importance posts it without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(
                android.app.NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_vpn), NotificationManager.IMPORTANCE_LOW)
            )
        }
        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP reuses the
        // activity if it is already on top.
        val open = Intent().setClassName(this, "llc.itdev.incy.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val openIntent = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setPackage keeps this broadcast within the app, which matches the not-exported control
        // receiver in onCreate.
        val disconnect = Intent("llc.itdev.incy.DISCONNECT").setPackage(packageName)
        val disconnectIntent = PendingIntent.getBroadcast(this, 1, disconnect, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Order matters here. While connecting, the connecting text wins; otherwise speeds are
        // shown only when enabled and at least one is non-zero; otherwise the given text is used.
        val body = when {
            connecting -> getString(R.string.notification_connecting)
            showSpeedInNotification && (down > 0 || up > 0) -> "↓ ${formatSpeed(down)}  ↑ ${formatSpeed(up)}"
            else -> text.orEmpty()
        }
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title ?: currentServerName)
            .setContentText(body)
            .setSmallIcon(if (connecting) R.drawable.ic_vpn_connecting else R.drawable.ic_vpn_status_connected)
            .setContentIntent(openIntent)
            .setOngoing(true)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .addAction(R.drawable.ic_vpn_off, getString(R.string.notification_action_disconnect), disconnectIntent)
            .build()
    }

    /**
     * 1 MB is 1048576 bytes. For example, 1536 gives "1.5 KB/s", 2097152 gives "2.0 MB/s" and 500
     * gives "500 B/s"; String.format uses the default locale's decimal separator.
     */
    private fun formatSpeed(bytesPerSecond: Long): String = when {
        bytesPerSecond >= 1024 * 1024 -> String.format("%.1f MB/s", bytesPerSecond / (1024.0 * 1024.0))
        bytesPerSecond >= 1024 -> String.format("%.1f KB/s", bytesPerSecond / 1024.0)
        else -> "$bytesPerSecond B/s"
    }
}
