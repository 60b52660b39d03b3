package app.telrovik

import android.content.ComponentName
import android.service.quicksettings.TileService
import android.util.Log
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.service.VpnQuickSettingsTile

private class VpnStopCoroutine(private val variant: Int, private var step: Int = 0) {
    suspend fun run(): Any? = when (variant) {
        0, 2, 3 -> CalreNex.stopVPN()
        1, 4 -> withContext(Dispatchers.IO) { CalreNex.stopVPN() }
        // A failure to stop is swallowed and yields Unit.
        5 -> try {
            CalreNex.stopXray()
        } catch (e: Exception) {
            Unit
        }
        6 -> StatusPoller.poll()
        // First poll after 10 s, then every 10 s; runs until cancelled.
        7 -> {
            delay(10000)
            while (true) {
                StatusPoller.poll()
                delay(10000)
            }
        }
        // After 5 s, a state still stuck in DISCONNECTING is forced to DISCONNECTED with stats and
        // error reset.
        8 -> {
            delay(5000)
            if (VpnStatusStore.connectionState.value == ConnectionState.DISCONNECTING) {
                Log.w("VpnServiceManager", "Disconnect timeout — forcing DISCONNECTED")
                VpnStatusStore.setState(ConnectionState.DISCONNECTED, null)
                VpnStatusStore.stats.value = ConnectionStats()
                VpnStatusStore.setError(null)
            }
        }
        // After 1.5 s the tile is asked to refresh; skipped without an app context, and errors are
        // ignored.
        9 -> {
            delay(1500)
            val context = VpnStatusStore.appContext
            if (context != null) {
                try {
                    TileService.requestListeningState(
                        context,
                        ComponentName(context, VpnQuickSettingsTile::class.java),
                    )
                } catch (e: Exception) {
                }
            }
        }
        else -> step > 0
    }
}
