package app.actions

import app.telrovik.TunnelLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings screen's reset of the tunnel logs section (ActionRunner, SettingsSection.TUNNEL_LOGS,
 * kind 4): clears the tunnel log entries and deletes the log files.
 */
class ConnectTask(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> withContext(Dispatchers.IO) { TunnelLog.clearLogs() }
            else -> error("ConnectTask: no body for kind $kind")
        }
    }
}
