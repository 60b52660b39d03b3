package app.actions

import app.telrovik.TunnelLog
import app.vpn2.ConnectionState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambdas of one class, picked by [kind]: the settings screen's reset of the tunnel logs
 * section (ActionRunner, SettingsSection.TUNNEL_LOGS, kind 4: clears the tunnel log entries and
 * deletes the log files), and two predicates over the connection state that the server switch
 * waits on (ConnectionMonitor, kind 1: the state has settled; StateMachineTask kind 26, kind 2: the
 * tunnel is down); and the screen-state waits of LockScreenLambda (kind 7: connected, after screen
 * off; kind 8: the tunnel is down, before the reconnect after an unlock).
 */
class ConnectTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean {
        return when (kind) {
            1 -> !(value as ConnectionState).isTransitioning()
            2 -> value == ConnectionState.DISCONNECTED || value == ConnectionState.ERROR
            7 -> value == ConnectionState.CONNECTED
            8 -> value == ConnectionState.DISCONNECTED || value == ConnectionState.ERROR
            4 -> {
                withContext(Dispatchers.IO) { TunnelLog.clearLogs() }
                true
            }
            else -> error("ConnectTask: no body for kind $kind")
        }
    }
}
