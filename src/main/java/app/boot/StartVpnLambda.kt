package app.boot

import android.content.Context
import app.telrovik.VpnServiceManager
import app.vpn2.TunnelMode
import app.vpn2.VpnSettings
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.VpnIntentReceiver

class StartVpnLambda(
    private val context: Context,
    private val config: VLESSConfig,
    private val profileName: String,
    private val settings: VpnSettings,
    private val routeOptions: TunnelMode,
    private val splitTunneling: Boolean,
    private val dnsServer: String,
    private val excludedApps: Set<String>,
    private val autoStart: Boolean,
    private val receiver: VpnIntentReceiver,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // settings supplies the kill switch, routes, IP type, fragmentation and SOCKS5
        // credentials. Every other value comes from the constructor.
        VpnServiceManager.connect2(
            context = context,
            config = config,
            profileName = profileName,
            killSwitch = settings.killSwitch,
            tunnelMode = routeOptions,
            excludedRoutes = settings.excludedRoutes,
            preferredIPType = settings.preferredIPType,
            enableIPv6 = splitTunneling,
            dnsServer = dnsServer,
            excludedApps = excludedApps,
            enablePacketFragmentation = settings.useFragmentation,
            autoStart = autoStart,
            socks5Username = settings.socks5Username,
            socks5Password = settings.socks5Password,
        )
        // This runs only after connect2 returns. If connect2 throws, neither setting is changed.
        receiver.settingsRepository.removeStringSetting(config.name)
        // The removal with config.name always comes before the save with config.countryFlag.
        // invoke returns whatever the save returns.
        return receiver.settingsRepository.saveStringSetting(config.countryFlag)
    }
}
