/*
 * Handles shortcut intents that connect, disconnect or toggle the VPN, and always finishes the
 * activity straight after dispatching the work. onCreate routes on the intent action. Disconnect
 * runs at once. Connect and toggle run on a coroutine scope on the main dispatcher, which this
 * class never cancels, so that work outlives finish(). runShortcutFlow checks the connection
 * state, the VPN permission and the selected server, reads every connection setting, builds an
 * Xray config and passes it all to VpnController.start. performShortcutAction repeats the same
 * routing as one suspending call.
 */
package llc.itdev.incy

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.util.Log
import app.telrovik.RoutingController
import app.telrovik.VpnController
import app.telrovik.XrayConfigBuilder
import androidx.core.content.pm.ShortcutManagerCompat
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.settings2.ServiceManager
import org.koin.android.ext.android.inject
import app.routing.SubscriptionRepository
import app.routing.V2rayCoreEngine
import app.routing.ServerManager
import app.vpn2.ConnectionOptions
import app.vpn2.ConnectionState
import app.vpn2.VpnSettings

/**
 * Handles the voice shortcut actions that connect, disconnect or toggle the VPN.
 */
class ShortcutActivity : Activity() {

    val logTag = "ShortcutActivity"

    /**
     * Both Koin injections are lazy, so a disconnect-only run never resolves the server manager or
     * subscription repository.
     */
    val vpnStateLazy = inject<ServerManager>()
    val configRepoLazy = inject<SubscriptionRepository>()
    /**
     * These are created on first access; a plain disconnect touches none of them.
     */
    val managerLazy = lazy { ServiceManager() }
    val engineLazy = lazy { V2rayCoreEngine() }
    val routingControllerLazy = lazy { RoutingController() }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for any other launch.
     */
    val scope = CoroutineScope(Dispatchers.Main.plus(SupervisorJob()))

    fun getManager(): ServiceManager = managerLazy.value

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or action falls to the else branch and is only logged.
        when (intent?.action) {
            "llc.itdev.incy.VOICE_CONNECT" -> {
                ShortcutManagerCompat.reportShortcutUsed(this, "shortcut_vpn_connect")
                scope.launch { runShortcutFlow() }
            }
            "llc.itdev.incy.VOICE_DISCONNECT" -> {
                ShortcutManagerCompat.reportShortcutUsed(this, "shortcut_vpn_disconnect")
                disconnectVpn()
            }
            "llc.itdev.incy.VOICE_TOGGLE" -> {
                ShortcutManagerCompat.reportShortcutUsed(this, "shortcut_vpn_toggle")
                scope.launch {
                    // The state is read inside the coroutine, just before choosing, so the toggle
                    // acts on the state at that moment.
                    val state = VpnController.status.state.value
                    if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) {
                        disconnectVpn()
                    } else {
                        runShortcutFlow()
                    }
                }
            }
            else -> Log.e(logTag, "Unknown action: ${intent?.action}")
        }
        // Runs before the launched coroutines finish; they continue because the scope is not bound
        // to this activity's lifecycle.
        finish()
    }

    suspend fun runShortcutFlow() {
        // Already connected or connecting — don't interfere
        val current = VpnController.status.state.value
        // Returning here makes a repeated connect shortcut a no-op while a session is up or
        // starting.
        if (current == ConnectionState.CONNECTED || current == ConnectionState.CONNECTING) return

        // VPN permission not yet granted — send user to the app
        val hasVpnService = getManager().vpnServiceReady.first()
        // VpnService.prepare returns null once the user has granted VPN consent, so the app opens
        // only when both the stored flag is false and consent is still missing.
        if (!hasVpnService && VpnService.prepare(this) != null) {
            Log.w(logTag, "VPN permission not granted, opening app")
            val mainIntent = Intent().setClassName(this, "llc.itdev.incy.MainActivity").apply {
                // NEW_TASK and CLEAR_TOP bring MainActivity to the front of its own task, because
                // this activity finishes itself.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(mainIntent)
            return
        }

        // With no selected server there is nothing to connect to, so the user is sent to the app
        // to pick one.
        val server = vpnStateLazy.value.serverFlow.first() ?: run {
            Log.w(logTag, "No server selected, opening app")
            val mainIntent = Intent().setClassName(this, "llc.itdev.incy.MainActivity").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(mainIntent)
            return
        }

        val routingProfile = engineLazy.value.routingProfile.first()
        val logDir = File(filesDir, "logs")
        // mkdirs does nothing when the directory already exists, so this is safe on every run.
        logDir.mkdirs()
        val logFilePath = File(logDir, "incy.log").absolutePath

        val geoIpRules = getManager().geoIpRules.first()
        val bypassLan = getManager().bypassLan.first()
        val geoSiteRules = getManager().geoSiteRules.first()
        // Rule files are only needed when one of the rule sets is enabled
        val ruleFiles = if (geoIpRules || geoSiteRules) routingControllerLazy.value.resolveRuleFiles() else null

        val muxEnabled = getManager().muxEnabled.first()
        val ipv6Enabled = getManager().ipv6Enabled.first()
        val connectionMode = getManager().connectionMode.first()
        val stealthMode = getManager().stealthMode.first()
        val allowedAppsDisconnection = getManager().allowedAppsDisconnection.first()
        val allowedApps = getManager().allowedApps.first()
        val muxMaxConnections = getManager().muxMaxConnections.first()
        val muxSlowConnections = getManager().muxSlowConnections.first()
        val _tlsRequest = getManager().tlsRequest.first()
        val _fragmentationTls = getManager().fragmentationTls.first()
        val tcpNoDelay = getManager().tcpNoDelay.first()
        val tcpNoDelaySlow = getManager().tcpNoDelaySlow.first()
        val tunMode = engineLazy.value.isTunMode()
        val fragmentationPackets = getManager().fragmentationPackets().first()
        val fakeDns = getManager().fakeDns.first()
        val customDns = getManager().customDns.first()

        // muxEnabled is passed by position as the first parameter; the rest are passed by name.
        val options = ConnectionOptions(
            muxEnabled,
            ipv6Enabled = ipv6Enabled,
            connectionMode = connectionMode,
            allowedAppsDisconnection = allowedAppsDisconnection,
            allowedApps = allowedApps,
            muxMaxConnections = muxMaxConnections,
            muxSlowConnections = muxSlowConnections,
            tlsRequest = _tlsRequest,
            fragmentationTls = _fragmentationTls,
            tcpNoDelay = tcpNoDelay,
            tcpNoDelaySlow = tcpNoDelaySlow,
            logFilePath = logFilePath,
            tunMode = tunMode,
            fragmentationPackets = fragmentationPackets,
            fakeDns = fakeDns,
            customDns = customDns,
            geoIpRules = geoIpRules,
            geoIpPath = ruleFiles?.first,
            geoSitePath = ruleFiles?.second,
            bypassLan = bypassLan,
            geoSiteRules = geoSiteRules,
            stealthMode = stealthMode,
        )

        val subscriptionId = server.subscriptionId
        // Stays null when the server has no subscription id or when no stored subscription matches
        // it.
        val subscription = if (subscriptionId == null) {
            null
        } else {
            configRepoLazy.value.subscriptions.first().firstOrNull { it.subscriptionId == subscriptionId }
        }
        val premiumSettings = subscription?.premiumConfig?.settings

        val rawConfig = server.fullConfigJson
        // A server carrying its own full JSON config is built from that JSON with the current
        // routing profile, and keepOwnRouting false means the JSON's own routing is not kept;
        // otherwise a config is assembled from the server fields and the mux and log settings.
        val config = if (rawConfig != null) {
            XrayConfigBuilder.buildFromJson(
                rawConfig,
                routingProfile = routingProfile,
                keepOwnRouting = false,
            )
        } else {
            XrayConfigBuilder.build(server, routingProfile, VpnSettings(useMux = options.muxEnabled, muxConcurrency = options.muxMaxConnections, logFilePath = options.logFilePath))
        }

        server.displayName

        // Derives the active flag, key and tags that VpnController.start receives.
        val subscriptionInfo = getManager().resolveSubscriptionInfo(subscription)
        VpnController.start(
            applicationContext,
            server,
            config,
            options.fragmentationPackets,
            customDns = options.customDns,
            connectionMode = options.connectionMode,
            subscriptionActive = subscriptionInfo.isActive,
            subscriptionKey = subscriptionInfo.key,
            subscriptionTags = subscriptionInfo.tags,
            ipv6Enabled = options.ipv6Enabled,
            primaryDns = options.primaryDns,
            secondaryDns = options.secondaryDns,
            vpnServiceReady = hasVpnService,
        )
        // The last-server records are written only after start returns without throwing.
        getManager().setLastServerId(server.id)
        getManager().setLastServerAddress(server.address)
    }

    /** The action the intent asks for (ShortcutTask runs it). */
    suspend fun performShortcutAction() {
        // Any action other than disconnect or toggle, including a null one, is treated as connect.
        when (intent?.action) {
            "llc.itdev.incy.VOICE_DISCONNECT" -> disconnectVpn()
            "llc.itdev.incy.VOICE_TOGGLE" -> {
                val state = VpnController.status.state.value
                if (state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING) disconnectVpn() else runShortcutFlow()
            }
            else -> runShortcutFlow()
        }
    }

    /**
     * Lets an external caller close the activity once performShortcutAction completes.
     */
    fun finishShortcut() = finish()

    fun disconnectVpn() {
        val state = VpnController.status.state.value
        // Already stopped or stopping means there is nothing to do, so a repeated disconnect
        // shortcut is harmless.
        if (state == ConnectionState.DISCONNECTED || state == ConnectionState.DISCONNECTING) return

        VpnController.stop(applicationContext)

    }
}
