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
        VpnServiceManager.connect(
            context,
            config,
            profileName,
            settings.killSwitch,
            routeOptions,
            settings.excludedRoutes,
            settings.preferredIPType,
            splitTunneling,
            dnsServer,
            excludedApps,
            settings.useFragmentation,
            false,
            "",
            null,
            settings.effectiveSocks5Username,
            settings.effectiveSocks5Password,
            // The receiver's hide-VPN-icon setting: with the icon hidden the connect is proxy-only.
            autoStart,
            null,
            false,
            "",
            4096 or 8192 or 131072 or 262144 or 524288,
        )
        // This runs only after connect returns. If connect throws, neither setting is changed.
        receiver.vpnManager.saveConnectedServerName(config.name)
        // The name is always saved before the flag.
        // invoke returns whatever the save returns.
        return receiver.vpnManager.saveConnectedServerFlag(config.countryFlag)
    }
}
