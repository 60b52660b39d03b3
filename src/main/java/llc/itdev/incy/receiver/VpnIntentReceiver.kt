/*
 * Lets intents control the VPN through four actions: CONNECT, DISCONNECT, TOGGLE and STATUS.
 * DISCONNECT and TOGGLE choose what to do from the current value of VpnServiceManager.status.
 * Connecting calls goAsync and hands the PendingResult to a PendingConnectLambda, which runs in a
 * coroutine on an IO scope. connect gathers a snapshot of every setting by calling first() on the
 * repository flows. It then builds VpnSettings and a VLESS config, and switches to the Main
 * dispatcher to invoke StartVpnLambda. STATUS sends a broadcast reply to this app's own package.
 */
package llc.itdev.incy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.util.Log
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.telrovik.Socks5PasswordManager
import app.telrovik.VlessConfigBuilder
import app.telrovik.VpnServiceManager
import app.boot.PendingConnectLambda
import app.boot.StartVpnLambda
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import app.vpn2.VpnSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * BroadcastReceiver for VPN control via intents.
 * Handles:
 * - llc.itdev.incy.CONNECT — connect VPN with the selected server
 * - llc.itdev.incy.DISCONNECT — disconnect VPN
 * - llc.itdev.incy.TOGGLE — toggle VPN connection state
 * - llc.itdev.incy.STATUS — query current VPN status (result via broadcast)
 */
class VpnIntentReceiver : BroadcastReceiver(), KoinComponent {

    companion object
    /**
     * Public, unlike the other injected stores; it is the source of nearly every settings flow
     * that connect reads.
     */
    val vpnManager: SettingsRepository by inject()
    private val routingStore: ServerManager by inject()
    private val serverStore: RoutingProfileRepository by inject()
    private val premiumStore: Socks5PasswordManager by inject()
    private val preferenceStore: SubscriptionRepository by inject()

    /**
     * Because of SupervisorJob, a failing launch does not cancel this scope. Later intents handled
     * by the same receiver instance can still launch on it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onReceive(ctx: Context, intent: Intent) {
        when (intent.action) {
            "llc.itdev.incy.CONNECT" -> {
                // goAsync keeps the broadcast alive after onReceive returns, until the
                // PendingResult is finished. The result is handed to PendingConnectLambda along
                // with the flag 0, where TOGGLE passes 1.
                val pendingResult = goAsync()
                coroutineScope.launch {
                    PendingConnectLambda(this@VpnIntentReceiver, ctx, pendingResult, 0)(this)
                }
            }
            "llc.itdev.incy.DISCONNECT" -> {
                // Calls disconnect only in the CONNECTED, CONNECTING and RECONNECTING states. In
                // DISCONNECTED or ERROR this action does nothing.
                val currentState = VpnServiceManager.status.value
                if (currentState == ConnectionState.CONNECTED ||
                    currentState == ConnectionState.CONNECTING ||
                    currentState == ConnectionState.RECONNECTING) {
                    VpnServiceManager.disconnect(ctx)
                }
            }
            "llc.itdev.incy.TOGGLE" -> {
                // Unlike DISCONNECT, TOGGLE leaves the CONNECTING state alone, because CONNECTING
                // falls into the else branch. For example, a TOGGLE sent while CONNECTING changes
                // nothing, but a DISCONNECT sent then stops the connection.
                when (VpnServiceManager.status.value) {
                    ConnectionState.CONNECTED,
                    ConnectionState.RECONNECTING -> {
                        VpnServiceManager.disconnect(ctx)
                    }
                    ConnectionState.ERROR,
                    ConnectionState.DISCONNECTED -> {
                        val pendingResult = goAsync()
                        coroutineScope.launch {
                            PendingConnectLambda(this@VpnIntentReceiver, ctx, pendingResult, 1)(this)
                        }
                    }
                    else -> { /* other states: no-op */ }
                }
            }
            "llc.itdev.incy.STATUS" -> {
                // The reply carries the enum constant's name, so a CONNECTED state arrives as the
                // string "CONNECTED".
                val result = VpnServiceManager.status.value.name
                // Reply with the current status to our own package
                val resultIntent = Intent("llc.itdev.incy.STATUS_RESULT").apply {
                    putExtra("status", result)
                    // Restricting the broadcast to ctx.packageName means only components in this
                    // app's package can receive the status.
                    setPackage(ctx.packageName)
                }
                ctx.sendBroadcast(resultIntent)
            }
        }
    }

    /**
     * Returns without connecting in two cases, a missing VPN permission or no selected server, and
     * only logs a warning for each. All values are read once with first(), so later changes to the
     * settings do not affect this attempt.
     */
    suspend fun connect(ctx: Context) {
        val hideVpnIcon = vpnManager.hideVpnIconFlow.first()
        // When hideVpnIcon is true, the permission check is skipped entirely.
        if (!hideVpnIcon) {
            // VpnService.prepare returns null if the app already holds VPN consent. Otherwise it
            // returns an Intent for a consent activity, which this receiver does not launch, so
            // the call gives up instead.
            val prepareIntent = VpnService.prepare(ctx)
            if (prepareIntent != null) {
                Log.w("VpnIntentReceiver", "VPN permission not granted, cannot connect from intent")
                return
            }
        }

        val server = routingStore.serverFlow.first()
        if (server == null) {
            Log.w("VpnIntentReceiver", "No server selected")
            return
        }

        val rules = serverStore.selectedProfileFlow.first()
        // mkdirs makes sure the logs directory exists, and its return value is ignored. The
        // resulting path becomes the logFilePath given to the config builders.
        val logDir = java.io.File(ctx.filesDir, "logs").apply { mkdirs() }
        val logFilePath = java.io.File(logDir, "incy.log").absolutePath
        
        val socks5A = vpnManager.socks5AuthEnabledFlow.first()
        val socks5BlockUdp = vpnManager.socks5BlockUdpFlow.first()
        val httpA = vpnManager.httpAuthEnabledFlow.first()
        
        // Credentials are loaded only if SOCKS5 or HTTP auth is on. As used below, the first
        // element is the username and the second is the password. If neither auth is on, both
        // values end up null.
        val creds = if (socks5A || httpA) premiumStore.loadPassword() else null
        
        val useMux = vpnManager.useMuxFlow.first()
        val useFrag = vpnManager.useFragmentationFlow.first()
        val strat = vpnManager.preferredIpTypeFlow.first()
        val mtu = vpnManager.tunMtuFlow.first()
        val sniffer = vpnManager.enableSniffingFlow.first()
        val timeout = vpnManager.connectionIdleTimeoutFlow.first()
        val tcpCap = vpnManager.tcpMaxConnectionsFlow.first()
        val udpCap = vpnManager.udpMaxConnectionsFlow.first()
        val rDns = vpnManager.remoteDnsFlow.first()
        val dDns = vpnManager.domesticDnsFlow.first()
        
        val frag = vpnManager.enableFakeDnsFlow.first()
        val logLvl = vpnManager.logLevelFlow.first()
        val geo = serverStore.isGeoDirReady()
        val killSwitch = vpnManager.killSwitchFlow.first()
        val disconnectOnSleep = vpnManager.disconnectOnSleepFlow.first()
        val excludedRoutes = vpnManager.excludedRoutesFlow.first()
        val allowLanConnections = vpnManager.allowLanConnectionsFlow.first()
        val allowLanHotspot = vpnManager.allowLanHotspotFlow.first()
        val allowLanViaProxy = vpnManager.allowLanViaProxyFlow.first()

        // tunMtu is nullable. When it is null, the value falls back to the tunMtu of a
        // default-constructed VpnSettings.
        val settings = VpnSettings(
            useMux = useMux,
            useFragmentation = useFrag,
            preferredIPType = strat,
            enableSniffing = sniffer,
            connectionIdleTimeout = timeout,
            tcpMaxConnections = tcpCap,
            udpMaxConnections = udpCap,
            domesticDNS = dDns,
            remoteDNS = rDns,
            enableFakeDNS = frag,
            logLevel = logLvl,
            logFilePath = logFilePath,
            geoFilesAvailable = geo,
            killSwitch = killSwitch,
            disconnectOnSleep = disconnectOnSleep,
            excludedRoutes = excludedRoutes,
            allowLanConnections = allowLanConnections,
            allowLanHotspot = allowLanHotspot,
            allowLanViaProxy = allowLanViaProxy,
            socks5AuthEnabled = socks5A,
            socks5Username = creds?.first,
            socks5Password = creds?.second,
            socks5BlockUdp = socks5BlockUdp,
            httpAuthEnabled = httpA,
            tunMtu = mtu ?: VpnSettings().tunMtu
        )

        val subId = server.subscriptionId
        // The subscription is null when the server has no subscriptionId or when no subscription
        // in the list matches it. In that case premium is also null.
        val sub = if (subId != null) {
            preferenceStore.subscriptionsFlow.first().find { it.subscriptionId == subId }
        } else null
        val premium = sub?.premiumConfig?.settings
        val configJson = server.fullConfigJson
        // If the server carries a full JSON config, that config is rebuilt from the settings above
        // with usesDirectGeolocation and bypassMode fixed to false. Otherwise buildConfig
        // assembles one from the server, the rules, the settings and the premium settings.
        val vlessConfig = if (configJson != null) {
            VlessConfigBuilder.buildFromFullConfig(
                rawJson = configJson,
                logLevel = settings.logLevel,
                logPath = settings.logFilePath,
                rules = rules,
                preferredIPType = settings.preferredIPType,
                sniffingEnabled = settings.enableSniffing,
                routeOnly = settings.routeOnly,
                geoFilesAvailable = settings.geoFilesAvailable,
                socks5AuthEnabled = settings.socks5AuthEnabled,
                socks5Username = settings.effectiveSocks5Username,
                socks5Password = settings.effectiveSocks5Password,
                socks5BlockUdp = settings.socks5BlockUdp,
                httpAuthEnabled = settings.httpAuthEnabled,
                usesDirectGeolocation = false,
                bypassMode = false,
                allowLanHotspot = settings.allowLanHotspot,
                useXrayTun = settings.useXrayTun,
                tunMtu = settings.tunMtu,
                tunInterfaceIpv4 = settings.tunIpv4Address,
                tunInterfaceIpv6 = settings.tunIpv6Address
            )
        } else {
            VlessConfigBuilder.buildConfig(server, rules, settings, premium)
        }

        val version = server.displayName
        // Destructures three values from the per-app proxy config for this subscription. Null
        // entries in policyApps are dropped, and duplicates collapse when it becomes a Set below.
        val (policyEnabled, policyMode, policyApps) = vpnManager.buildPerAppProxyConfig(
            subscription = sub
        )
        val tunnelMode = TunnelMode.fromString(vpnManager.tunnelModeFlow.first())

        // StartVpnLambda is invoked on the Main dispatcher, and connect suspends until that block
        // returns.
        withContext(Dispatchers.Main) {
            StartVpnLambda(
                ctx, server, vlessConfig, settings, tunnelMode,
                policyEnabled, policyMode, policyApps.filterNotNull().toSet(),
                hideVpnIcon, this@VpnIntentReceiver
            )(this)
        }
    }
}
