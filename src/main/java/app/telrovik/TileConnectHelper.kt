/*
 * Builds the Xray config for a tile-triggered connect and starts the tunnel through TileConnectJob
 * on the main thread. It first checks VPN consent and then whether a server is selected; either
 * check can end the call early through its callback. A server with its own full config goes
 * through buildFromFullConfig. Any other server gets a config built from its fields.
 */
package app.telrovik

import android.net.VpnService
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.subscription.readVpnSettings
import app.vpn2.TunnelMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import llc.itdev.incy.service.VpnQuickSettingsTile
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Connect from a tap on the quick-settings tile: the selected server with the stored connection
 * settings. Without VPN consent (onNeedPersonalRules) or without a selected server
 * (onNeedSubscription) the tile's callback runs on the main thread instead.
 */
object TileConnectHelper : KoinComponent {

    // Resolved on each use, so a restarted Koin (a new test's app) is never served a closed store.
    private val serverManager: ServerManager get() = get()
    private val routingRepository: RoutingProfileRepository get() = get()

    suspend fun connect(
        context: VpnQuickSettingsTile,
        subscriptionRepository: SubscriptionRepository,
        passwordManager: Socks5PasswordManager,
        onNeedPersonalRules: () -> Unit,
        onNeedSubscription: () -> Unit,
    ) {
        // The one settings repository read here supplies every flow value below, so all of them
        // come from the same store.
        val settings = context.settingsRepo.value
        val hideVpnIcon = settings.hideVpnIconFlow.first()
        // VpnService.prepare returns an Intent while consent is missing and null once granted.
        // When hideVpnIcon is true this check is skipped and the tile goes straight on to
        // connecting.
        if (!hideVpnIcon && VpnService.prepare(context) != null) {
            withContext(Dispatchers.Main) { onNeedPersonalRules() }
            return
        }
        // first() takes the flow's current value. Null means no server is selected, and the
        // subscription callback runs instead of a connect.
        val server = serverManager.serverFlow.first()
        if (server == null) {
            withContext(Dispatchers.Main) { onNeedSubscription() }
            return
        }
        // The stored settings and the config built from them, as VpnIntentReceiver.connect does.
        val options = readVpnSettings(context, settings, passwordManager, routingRepository)
        val rules = routingRepository.selectedProfileFlow.first()
        // A lookup runs only when the server names a subscription. Otherwise subscription is null,
        // buildConfig gets no premium settings, and the per-app policy is built without one.
        val subscription = server.subscriptionId?.let { subscriptionRepository.getSubscription(it) }
        val configJson = server.fullConfigJson
        // A non-null fullConfigJson selects the full-config path, where the profile's rules are
        // applied unless the config's own routing is kept. Without it the config is built from the
        // server's fields.
        val vlessConfig = if (configJson != null) {
            VlessConfigBuilder.buildFromFullConfig(
                rawJson = configJson,
                logLevel = options.logLevel,
                logPath = options.logFilePath,
                rules = rules,
                preferredIPType = options.preferredIPType,
                sniffingEnabled = options.enableSniffing,
                routeOnly = options.routeOnly,
                geoFilesAvailable = options.geoFilesAvailable,
                socks5AuthEnabled = options.socks5AuthEnabled,
                socks5Username = options.effectiveSocks5Username,
                socks5Password = options.effectiveSocks5Password,
                socks5BlockUdp = options.socks5BlockUdp,
                httpAuthEnabled = options.httpAuthEnabled,
                usesDirectGeolocation = false,
                bypassMode = false,
                allowLanHotspot = options.allowLanHotspot,
                useXrayTun = options.useXrayTun,
                tunMtu = options.tunMtu,
                tunInterfaceIpv4 = options.tunIpv4Address,
                tunInterfaceIpv6 = options.tunIpv6Address
            )
        } else {
            VlessConfigBuilder.buildConfig(server, rules, options, subscription?.premiumConfig?.settings)
        }
        val policy = settings.buildPerAppProxyConfig(subscription)
        // PROXY_ONLY is passed on separately as the job's last argument (true/false), besides the
        // mode itself.
        val tunnelMode = TunnelMode.fromString(settings.tunnelModeFlow.first())
        val showSpeed = settings.showSpeedInNotificationFlow.first()
        withContext(Dispatchers.Main) {
            // Null package names are dropped and duplicates collapse in the set before the job
            // starts.
            TileConnectJob(
                context, server, vlessConfig, options, tunnelMode,
                policy.enabled, policy.mode, policy.apps.filterNotNull().toSet(),
                showSpeed, tunnelMode == TunnelMode.PROXY_ONLY
            ).run()
        }
    }
}
