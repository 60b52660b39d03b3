/*
 * Prepares and starts a tunnel for one VLESSConfig as a suspending extension on VpnViewModel. It
 * first reads the tunnel mode and whether the VPN service is already running, then asks for VPN
 * consent only when a full tunnel must start. Next it builds the tunnel parameters, gets an
 * OpenConnect session token when the protocol needs one, and passes everything to
 * VpnServiceManager.connect. After connecting it records the connection in the database and the
 * settings store. Failures end with an ERROR or DISCONNECTED status, and coroutine cancellation is
 * always rethrown.
 */
package app.subscription

import android.net.VpnService
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.logging.LogLevel
import app.telrovik.TunnelLog
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import app.work.WorkSpecUpdateFunction
import androidx.room.util.performSuspending
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig

internal suspend fun VpnViewModel.connectVpn(config: VLESSConfig) {
    try {
        // Because run is inline, each return inside this block exits connectVpn itself, so an
        // early exit skips the connect call and every persistence step after it.
        run {
            // Both reads run on Dispatchers.IO, and together they decide whether the consent check
            // below runs at all.
            val tunnelMode = withContext(Dispatchers.IO) { loadTunnelMode() }
            val vpnActive = withContext(Dispatchers.IO) { isVpnServiceRunning() }

            // Интент разрешения для VpnService — не нужен в режиме PROXY_ONLY и при уже активном VPN
            if (tunnelMode != TunnelMode.PROXY_ONLY && !vpnActive) {
                // VpnService.prepare gets the activity when one is set, otherwise it falls back to
                // context.
                val ctx = activity ?: context
                // A non-null intent means the user has not yet granted VPN consent. The status is
                // reset to DISCONNECTED and the intent is handed to permissionRequestMutable instead of
                // connecting.
                val permissionIntent = VpnService.prepare(ctx)
                if (permissionIntent != null) {
                    VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
                    permissionRequestMutable.value = permissionIntent
                    return
                }
            }

            // Start time for the elapsed milliseconds in the next log line. It is also passed to
            // TunnelConfigBuilder.
            val startTime = System.currentTimeMillis()
            // The tunnel parameters are built on IO, and params supplies the xray config,
            // settings, per-app lists, DNS and MTU used by connect.
            val params = withContext(Dispatchers.IO) {
                TunnelConfigBuilder(this@connectVpn, startTime, config).build()
            }

            TunnelLog.log(
                LogLevel.DEBUG,
                "Запуск VPN сервиса (+${System.currentTimeMillis() - startTime}мс)",
                "TUNNEL"
            )

            val vpnSettings = params.vpnSettings
            // first() suspends until the flow emits once and takes that value.
            val showSpeed = settingsStore.showSpeedInNotificationFlow.first()

            // For any protocol other than OpenConnect this stays empty and is passed to connect
            // unchanged.
            var sessionToken = ""
            if (config.proxyProtocol.isOpenConnect()) {
                val token = try {
                    authenticateOpenConnect(config)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    TunnelLog.log(
                        LogLevel.ERROR,
                        "OpenConnect: ${e.message}",
                        "TUNNEL"
                    )
                    VpnServiceManager.setStatus(ConnectionState.ERROR, null)
                    return
                }
                // A null token is treated as the user cancelling sign-in, so the status becomes
                // DISCONNECTED rather than ERROR.
                if (token != null) {
                    sessionToken = token
                } else {
                    TunnelLog.info("OpenConnect: вход отменён")
                    VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
                    return
                }
            }
            // Proxy-only mode starts the proxy service instead of the VPN service.
            VpnServiceManager.connect(
                context, config, params.xrayConfig,
                vpnSettings.killSwitch, tunnelMode, vpnSettings.excludedRoutes,
                vpnSettings.preferredIPType, params.perAppEnabled, params.perAppMode, params.perAppApps, vpnSettings.useFragmentation,
                showSpeed, params.vpnDns, params.tunMtu,
                vpnSettings.effectiveSocks5Username, vpnSettings.effectiveSocks5Password, tunnelMode == TunnelMode.PROXY_ONLY,
                null, false, sessionToken, 0
            )

            // This runs after connect has returned, with the config id and the current time. An
            // exception here reaches the outer catch and sets ERROR even though connect was
            // already called.
            performSuspending(configRepository.serverRepository.database, false, true, WorkSpecUpdateFunction(2, System.currentTimeMillis(), config.id))

            settingsStore.dataStore.edit { it[settingsStore.wasConnectedKey] = true }

            settingsStore.saveConnectedServerName(config.name)
            settingsStore.saveConnectedServerFlag(config.countryFlag)
        }
    } catch (e: CancellationException) {
        // Cancellation propagates unchanged and is never turned into ERROR status.
        throw e
    } catch (e: Exception) {
        // Any other failure, including one from the IO steps, is logged with its stack trace, then
        // the status is set to ERROR and the function returns normally.
        Log.e("VpnViewModel", "connect() FAILED", e)
        TunnelLog.log(LogLevel.ERROR, "Ошибка подключения: ${e.message}", "TUNNEL")
        VpnServiceManager.setStatus(ConnectionState.ERROR, null)
    }
}
