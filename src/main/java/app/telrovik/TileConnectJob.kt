package app.telrovik

import android.util.Log
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import app.vpn2.VpnSettings
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.VpnQuickSettingsTile

class TileConnectJob(
    private val tile: VpnQuickSettingsTile,
    private val config: VLESSConfig,
    private val serverName: String,
    private val options: VpnSettings,
    private val extraOptions: TunnelMode,
    private val autoConnectOnStart: Boolean,
    private val dnsTag: String,
    private val excludedApps: Set<String>,
    private val allowBypass: Boolean,
    private val useDefaultDns: Boolean
) {
    /**
     * If connecting throws, the tile is set to disconnected and the app is opened instead. The
     * logged message assumes a blocked foreground service start.
     */
    suspend fun run() {
        try {
            VpnServiceManager.connect2(
                context = tile.applicationContext,
                config = config,
                serverName = serverName,
                killSwitch = options.killSwitch,
                tunnelMode = extraOptions,
                excludedRoutes = options.excludedRoutes,
                preferredIPType = options.preferredIPType,
                autoConnectOnStart = autoConnectOnStart,
                dnsTag = dnsTag,
                excludeAppsOnChange = excludedApps,
                obfuscation = options.useFragmentation,
                allowBypass = allowBypass,
                socks5Username = options.socks5Username,
                socks5Password = options.socks5Password,
                useDefaultDns = useDefaultDns
            )
            // These settings updates run only after connect2 returns without throwing.
            val prefs = tile.settingsRepo.value
            prefs.removeStringSetting(config.name)
            val prefs2 = tile.settingsRepo.value
            prefs2.saveStringSetting(config.countryFlag)
        } catch (e: Exception) {
            Log.w(
                "VpnQSTile",
                "startForegroundService blocked, opening app: " + e.message
            )
            tile.refreshState(ConnectionState.DISCONNECTED)
            VpnQuickSettingsTile.launchApp(tile)
        }
    }
}
