/*
 * Runs one of several VPN-related suspend actions, chosen by the variant number. Variants 0, 2 and
 * 3 stop the VPN on the caller's dispatcher, while 1 and 4 stop it on IO. Variant 5 stops Xray and
 * swallows any exception. Variant 6 polls status once, and 7 keeps polling. Variant 8 forces a
 * stuck disconnect to finish, and 9 asks the system to refresh the quick settings tile.
 */
package app.telrovik

import android.content.ComponentName
import android.service.quicksettings.TileService
import android.util.Log
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import llc.itdev.incy.core.CalreNex

internal class VpnStopCoroutine(arity: Int, continuation: Continuation<*>?, private val variant: Int) : suspend (CoroutineScope) -> Any? {
    private var step: Int = 0

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run(): Any? = when (variant) {
        0, 2, 3 -> CalreNex.stopVPN()
        1, 4 -> withContext(Dispatchers.IO) { CalreNex.stopVPN() }
        5 -> try {
            CalreNex.stopXray()
        } catch (e: Exception) {
            Unit
        }
        6 -> StatusPoller.poll()
        // Never returns normally. The first poll comes ten seconds after start, then one every ten
        // seconds until the coroutine is cancelled.
        7 -> {
            delay(10000)
            while (true) {
                StatusPoller.poll()
                delay(10000)
            }
        }
        // After five seconds, a status still at DISCONNECTING is forced to DISCONNECTED, with the
        // stats and detail reset. Any other status is left untouched.
        8 -> {
            delay(5000)
            if (VpnServiceManager.status.value == ConnectionState.DISCONNECTING) {
                Log.w("VpnServiceManager", "Disconnect timeout — forcing DISCONNECTED")
                VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
                VpnServiceManager.statsMutable.value = ConnectionStats()
                VpnServiceManager.detailMutable.value = null
            }
            Unit
        }
        // Waits 1.5 seconds and, if an app context is set, requests the tile's listening state by
        // component name. Any exception is ignored.
        9 -> {
            delay(1500)
            val context = VpnServiceManager.appContext
            if (context != null) {
                try {
                    TileService.requestListeningState(
                        context,
                        ComponentName(context.packageName, "llc.itdev.incy.service.VpnQuickSettingsTile"),
                    )
                } catch (e: Exception) {
                }
            }
            Unit
        }
        else -> step > 0
    }
}
