package app.telrovik

import android.net.VpnService
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.vpn2.TunnelMode
import app.vpn2.VpnSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import llc.itdev.incy.service.VpnQuickSettingsTile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Connect from a tap on the quick-settings tile: the selected server with the stored connection
 * settings. Without VPN consent (onNeedPersonalRules) or without a selected server
 * (onNeedSubscription) the tile's callback runs on the main thread instead.
 */
object TileConnectHelper : KoinComponent {

    private val serverManager: ServerManager by inject()

    suspend fun connect(
        context: VpnQuickSettingsTile,
        subscriptionRepository: SubscriptionRepository,
        passwordManager: Socks5PasswordManager,
        onNeedPersonalRules: () -> Unit,
        onNeedSubscription: () -> Unit,
    ) {
        val settings = context.settingsRepo.value
        val hideVpnIcon = settings.hideVpnIconFlow.first()
        if (!hideVpnIcon && VpnService.prepare(context) != null) {
            withContext(Dispatchers.Main) { onNeedPersonalRules() }
            return
        }
        val server = serverManager.serverFlow.first()
        if (server == null) {
            withContext(Dispatchers.Main) { onNeedSubscription() }
            return
        }
        val socks5AuthEnabled = settings.socks5AuthEnabledFlow.first()
        val creds = if (socks5AuthEnabled || settings.httpAuthEnabledFlow.first()) passwordManager.loadPassword() else null
        val options = VpnSettings(
            useFragmentation = settings.useFragmentationFlow.first(),
            preferredIPType = settings.preferredIpTypeFlow.first(),
            killSwitch = settings.killSwitchFlow.first(),
            excludedRoutes = settings.excludedRoutesFlow.first(),
            socks5AuthEnabled = socks5AuthEnabled,
            socks5Username = creds?.first,
            socks5Password = creds?.second,
        )
        val subscription = server.subscriptionId?.let { subscriptionRepository.getSubscription(it) }
        val policy = settings.buildPerAppProxyConfig(subscription)
        val tunnelMode = TunnelMode.fromString(settings.tunnelModeFlow.first())
        val showSpeed = settings.showSpeedInNotificationFlow.first()
        withContext(Dispatchers.Main) {
            TileConnectJob(
                context, server, null, options, tunnelMode,
                policy.enabled, policy.mode, policy.apps.filterNotNull().toSet(),
                showSpeed, tunnelMode == TunnelMode.PROXY_ONLY
            ).run()
        }
    }
}
