/*
 * Runs one scheduled reconnect of IncyVpnService to a paused connection. It first drops out if the
 * service is stopping or its stamp no longer matches reconnectState.generation. Otherwise it marks
 * the state RECONNECTING, re-posts the foreground notification, tears down the running tunnel and
 * connects again. Any exception logs an error and sets ERROR.
 */
package app.telrovik

import app.logging.LogLevel
import android.os.Build
import android.util.Log
import app.vpn2.ConnectionState
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.service.IncyVpnService

class ReconnectCoroutine(
    private val service: IncyVpnService,
    private val config: PausedConnection,
    private val stamp: Long
) {

    suspend operator fun invoke() {
        try {
            // Skip when the service is stopping or a newer reconnect has replaced this one
            synchronized(service.reconnectState) {
                // Example: a run created with stamp 3 after generation moved to 4 returns without
                // touching the service.
                val (ourStamp, currentStamp) = Pair(stamp, service.reconnectState.generation)
                if (service.isStopping || ourStamp != currentStamp) {
                    return
                }
            }
            VpnServiceManager.applyState(
                service, ConnectionState.RECONNECTING,
                null, null
            )
            TunnelLog.info("Статус: RECONNECTING")
            val serverName = config.serverName
            service.currentServerName = serverName
            val serverFlag = config.serverFlag
            service.currentServerFlag = serverFlag
            val notification = service.buildNotification(serverName, serverFlag, true, 0L, 0L)
            // On API 34 and above the overload that also takes a foreground service type is used;
            // id 1 replaces the existing notification.
            if (Build.VERSION.SDK_INT >= 34) {
                service.startForeground(1, notification, 0x40000000)
            } else {
                service.startForeground(1, notification)
            }
            CalreNex.resetDns()
            // Jobs are nulled after cancelling, so the fields show none running while the core is
            // stopped and reconnected.
            service.statsJob?.cancel(null)
            service.statsJob = null
            service.watchdogJob?.cancel(null)
            service.watchdogJob = null
            CalreNex.stopVPN()
            service.connect(config, null)
        } catch (e: Exception) {
            Log.e("IncyVpnService", "Error during reconnect", e)
            TunnelLog.log(
                LogLevel.ERROR,
                "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0441\u0435\u0440\u0432\u0435\u0440\u0430: " + e.message,
                "TUNNEL"
            )
            VpnServiceManager.applyState(
                service, ConnectionState.ERROR,
                null, null
            )
        }
    }
}
