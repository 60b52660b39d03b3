package app.subscription

import android.net.VpnService
import android.util.Log
import app.settings2.BooleanPrefWriter
import app.telrovik.LogLevel
import app.telrovik.TunnelLog
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.ProtocolType
import app.vpn2.TunnelMode
import app.work.WorkSpecUpdateFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig
import na.ga_2
import app.misc.g3_2
import rf.z0_2

internal suspend fun VpnViewModel.connectVpn(config: VLESSConfig) {
    val netInfo = settingsStore
    try {
        run {
            val res = withContext(Dispatchers.IO) { loadTunnelMode() }
            val vpnActive = withContext(Dispatchers.IO) { isVpnServiceRunning() }

            // Интент разрешения для VpnService — не нужен в режиме PROXY_ONLY и при уже активном VPN
            if (res != TunnelMode.PROXY_ONLY && !vpnActive) {
                val ctx = activity ?: context
                // A non-null intent means the user has not yet granted VPN consent. The status is
                // reset to DISCONNECTED and the intent is handed to authErrorMutable instead of
                // connecting.
                val i = VpnService.prepare(ctx)
                if (i != null) {
                    VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
                    authErrorMutable.l(null, i)
                    return
                }
            }

            // Start time for the elapsed milliseconds in the next log line. It is also passed to
            // prepareTunnelParams.
            val acc = System.currentTimeMillis()
            val c = withContext(Dispatchers.IO) {
                prepareTunnelParams(acc, config)
            }

            TunnelLog.log(
                LogLevel.DEBUG,
                "Запуск VPN сервиса (+${System.currentTimeMillis() - acc}мс)",
                "TUNNEL"
            )

            val vpnServiceInstance = c.vpnSettings
            val flag = z0_2.m(netInfo.dnsTransform)

            // Only OpenConnect fills this. All other protocols pass an empty socksAuthCert.
            var authSuccesser = ""
            if (config.proxyProtocol == ProtocolType.OPEN_CONNECT) {
                // A thrown exception ends the attempt as ERROR, while a null result counts as a
                // user cancel and ends as DISCONNECTED. Neither case reaches connect2.
                val g = try {
                    authenticateOpenConnect(this, config)
                } catch (e: Exception) {
                    TunnelLog.log(
                        LogLevel.ERROR,
                        "OpenConnect: ${e.message}",
                        "TUNNEL"
                    )
                    VpnServiceManager.setStatus(ConnectionState.ERROR, null)
                    return
                }
                if (g != null) {
                    authSuccesser = g
                } else {
                    TunnelLog.info("OpenConnect: вход отменён")
                    VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
                    return
                }
            }
            // vpnActive is passed on so connect2 knows a tunnel was already running when consent
            // was skipped.
            VpnServiceManager.connect2(
                context, config, c.xrayConfig,
                vpnServiceInstance.killSwitch, res, vpnServiceInstance.excludedRoutes,
                vpnServiceInstance.preferredIPType, c.perAppEnabled, c.perAppMode, c.perAppApps, vpnServiceInstance.useFragmentation,
                flag, c.vpnDns, c.tunMtu,
                vpnServiceInstance.socks5Username, vpnServiceInstance.socks5Password, vpnActive,
                socksAuthCert = authSuccesser
            )

            val configDao = configRepository.configDao
            val configId = config.configId
            val currentTimeMillis = System.currentTimeMillis()
            g3_2.e(configDao.db, false, true, WorkSpecUpdateFunction(2, currentTimeMillis, configId))

            ga_2.a(netInfo.dataStore, BooleanPrefWriter(netInfo, true, null, 12))

            // Передать конфиг, если текущего нет или needsUpdate вернул true
            val holder = connectionHolder
            val current = holder.currentConfig
            if (current == null || holder.needsUpdate.invoke(current, config)) {
                holder.update.invoke(config)
            }

            netInfo.removeStringSetting(config.configName)
            netInfo.saveStringSetting(config.flag)
        }
    } catch (e: Exception) {
        // This catches every failure in the steps above, including those after connect2, and
        // leaves the status at ERROR.
        Log.e("VpnViewModel", "connect() FAILED", e)
        TunnelLog.log(LogLevel.ERROR, "Ошибка подключения: ${e.message}", "TUNNEL")
        VpnServiceManager.setStatus(ConnectionState.ERROR, null)
    }
}
