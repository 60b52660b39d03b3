/*
 * Handles VPN state broadcasts. Kind 0 hands each intent to IncyLog.handleStateBroadcast, and any
 * other kind answers two actions. REQUEST_SYNC rebroadcasts the saved status and the connection
 * start time, plus traffic totals while connected. REFRESH_RECONNECT asks the running service to
 * reconnect, but only if the request still matches the current connection. Both actions read
 * VpnServiceManager's shared state under its lock.
 */
package app.telrovik

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.vpn2.ConnectionState
import llc.itdev.incy.service.IncyVpnService

class VpnStateReceiver(private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                try {
                    IncyLog.handleStateBroadcast(intent)
                } catch (t: Throwable) {
                    Log.w("VpnStateBroadcast", "broadcast handle failed: ${intent.action}", t)
                }
            }
            else -> {
                // An intent with no action is ignored.
                val action = intent.action ?: return
                when (action) {
                "llc.itdev.incy.STATE.REQUEST_SYNC" -> {
                    synchronized(VpnServiceManager.lock) {
                        // When no service is active, nothing is broadcast.
                        if (VpnServiceManager.activeService == null) return@synchronized null
                        val ctx = VpnServiceManager.getAppContext()
                        val savedStatus = VpnServiceManager.statusMutable.value
                        val savedDetail = VpnServiceManager.detailMutable.value
                        IncyLog.broadcastStatus(ctx, savedStatus, savedDetail)
                        val currentCA = VpnServiceManager.connectedAtMutable.value
                        val caIntent = Intent("llc.itdev.incy.STATE.CONNECTED_SINCE").apply {
                            // -1 is sent when no connection time is set, the same default the
                            // reconnect branch reads.
                            putExtra("connectedAt", currentCA ?: -1L)
                        }
                        IncyLog.sendInternalBroadcast(ctx, caIntent)
                        if (savedStatus == ConnectionState.CONNECTED) {
                            val s = VpnServiceManager.statsMutable.value
                            val ca = VpnServiceManager.connectedAtMutable.value
                            val tup = s.totalUploadBytes
                            val tdn = s.totalDownloadBytes
                            val statsIntent = Intent("llc.itdev.incy.STATE.STATS").apply {
                                // Session counters are sent as zero; only the totals come from the
                                // stored stats.
                                putExtra("sup", 0L)
                                putExtra("sdn", 0L)
                                putExtra("tup", tup)
                                putExtra("tdn", tdn)
                                putExtra("connectedAt", ca ?: -1L)
                            }
                            IncyLog.sendInternalBroadcast(ctx, statsIntent)
                        }
                        // Gives the block the same type as the early null return; the result
                        // itself is unused.
                        Unit
                    }
                }
                "llc.itdev.incy.STATE.REFRESH_RECONNECT" -> {
                    // A request without server_id is dropped.
                    val serverId = intent.getStringExtra("server_id") ?: return
                    val connectedAt = intent.getLongExtra("connectedAt", -1L)
                    // The checks run under the lock, but handleIntent is called after the lock is
                    // released.
                    val service: IncyVpnService? = synchronized(VpnServiceManager.lock) {
                        val svc = VpnServiceManager.activeService as? IncyVpnService ?: return@synchronized null
                        // These checks make a stale request do nothing. For example, a request for
                        // server A with connectedAt 1000 is dropped once the connection restarts
                        // with a new connectedAt.
                        if (VpnServiceManager.statusMutable.value != ConnectionState.CONNECTED) return@synchronized null
                        if (VpnServiceManager.detailMutable.value?.serverId != serverId) return@synchronized null
                        if (VpnServiceManager.connectedAtMutable.value != connectedAt) return@synchronized null
                        svc
                    }
                    // No reconnect is forwarded while one is already pending.
                    if (service != null && IncyVpnService.isRunning && !service.reconnectPending) {
                        // Copying the intent keeps its extras, such as server_id and connectedAt,
                        // and changes only the action.
                        val reconnectIntent = Intent(intent).setAction("llc.itdev.incy.RECONNECT")
                        service.handleIntent(reconnectIntent)
                    }
                }
                else -> Unit
            }
            }
        }
    }
}
