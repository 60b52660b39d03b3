/*
 * Connects the VPN from the quick settings tile using the given server config and settings, with
 * fixed values for the remaining connect parameters. After connect it saves the server's name and
 * country flag through the tile's settings repository; on any exception it logs, marks the tile
 * disconnected and opens the app.
 */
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
    suspend fun run() {
        try {
            // Kill switch, excluded routes, IP type, fragmentation and SOCKS5 credentials come
            // from options; the final argument ORs five single-bit values into one Int.
            VpnServiceManager.connect(
                tile.applicationContext,
                config,
                serverName,
                options.killSwitch,
                extraOptions,
                options.excludedRoutes,
                options.preferredIPType,
                autoConnectOnStart,
                dnsTag,
                excludedApps,
                options.useFragmentation,
                allowBypass,
                "",
                null,
                options.effectiveSocks5Username,
                options.effectiveSocks5Password,
                useDefaultDns,
                null,
                false,
                "",
                4096 or 8192 or 131072 or 262144 or 524288
            )
            // These settings updates run only after connect returns without throwing.
            val prefs = tile.settingsRepo.value
            prefs.saveConnectedServerName(config.name)
            val prefs2 = tile.settingsRepo.value
            prefs2.saveConnectedServerFlag(config.countryFlag)
        } catch (e: Exception) {
            Log.w(
                "VpnQSTile",
                "startForegroundService blocked, opening app: " + e.message
            )
            // Any Exception lands here, including one thrown while saving preferences, so the tile
            // can show disconnected even after connect returned.
            tile.refreshState(ConnectionState.DISCONNECTED)
            tile.openApp()
        }
    }
}
