/*
 * Performs one service action chosen by kind. Kind 0, and any value other than 1, returns the
 * first value of a settings flow. Kind 1 pauses the VPN: it stops CalreNex, marks the connection
 * disconnected and releases memory.
 */
package app.telrovik

import android.util.Log
import app.vpn2.ConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.service.IncyVpnService

internal class VpnServiceAction(
    private val service: IncyVpnService,
    private val kind: Int,
) {

    suspend fun perform(): Any = when (kind) {

        0 -> {
            service.settings.value.allowLanConnectionsFlow.first()
        }

        1 -> {
            try {
                // Stopping is capped at 5,000 ms. A timeout gives null and only logs a warning,
                // and errors are only logged, so the pause goes on in every case.
                withTimeoutOrNull(5_000L) {
                    CalreNex.stopVPN()
                } ?: Log.w("IncyVpnService", "CalreNex.stopVPN() timed out after 5s (pause)")
            } catch (e: Exception) {
                Log.e("IncyVpnService", "Error stopping CalreNex during pause: ${e.message}")
            }

            VpnServiceManager.applyState(service, ConnectionState.DISCONNECTED, null, null)

            try {
                IncyVpnService.Companion
            } catch (e: Exception) {
            }

            CalreNex.releaseMemory()
            TunnelLog.info("VPN на паузе — нажмите «Возобновить» в уведомлении")
        }

        else -> {
            service.settings.value.keepAwakeFlow.first()
        }
    }
}
