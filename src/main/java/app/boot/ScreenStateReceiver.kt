package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.dispatch.TaskDispatcher
import app.vpn.tasks.VpnCoroutine
import app.routing.ServerManager
import app.settings2.SettingsRepository
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Registered by MainActivity for SCREEN_OFF and USER_PRESENT. Screen off drops a reconnect that has
 * not started yet and, with "disconnect on sleep" on, disconnects (MigrationCoroutine kind 4). With
 * "reconnect on unlock" on, an unlock reconnects to the server that screen off disconnected, or
 * restarts a running connection on the same server, with the current settings (retryQuickConnect).
 */
class ScreenStateReceiver(
    @JvmField val context: Context,
    private val settings: SettingsRepository,
    private val serverManager: ServerManager,
    private val onConnect: (VLESSConfig) -> Unit,
) : BroadcastReceiver() {

    class LockState {
        var stateJob: Job? = null
        var timerJob: Job? = null
        var pendingState: String? = null
    }

    val lockState = LockState()
    val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /** The server to reconnect to after the unlock, or null when none is pending. */
    var pendingServerId: String?
        get() = lockState.pendingState
        set(value) {
            lockState.pendingState = value
        }

    val connectionState: StateFlow<ConnectionState>
        get() = VpnServiceManager.status

    /** The connection state as LockScreenLambda's waits (variants 0 and 2) read it. */
    val pendingLocks: StateFlow<ConnectionState>
        get() = connectionState

    /** The server that screen off disconnected from, until the next unlock. */
    var lastConfig: VLESSConfig? = null

    suspend fun isDisconnectOnScreenOffEnabled(): Boolean = settings.disconnectOnSleepFlow.first()

    /** The stored config of the server the tunnel is connected to, or null. */
    suspend fun loadCurrentConfig(): VLESSConfig? =
        (VpnServiceManager.detail.value as TunnelSettings?)?.serverId?.let { findConfig(it) }

    override fun onReceive(ctx: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                lockState.stateJob?.cancel()
                lockState.timerJob?.cancel()
                pendingServerId = null
                lockState.stateJob = scope.launch { LockScreenLambda(this@ScreenStateReceiver, 1)(this) }
            }
            Intent.ACTION_USER_PRESENT -> {
                lockState.stateJob?.cancel()
                lockState.stateJob = scope.launch {
                    runGuarded {
                        val enabled = settings.autoReconnectOnUnlockFlow.first()
                        val serverId = if (connectionState.value == ConnectionState.CONNECTED) {
                            (VpnServiceManager.detail.value as TunnelSettings?)?.serverId
                        } else {
                            lastConfig?.id
                        }
                        lastConfig = null
                        if (!enabled || serverId == null) return@runGuarded Unit
                        pendingServerId = serverId
                        lockState.timerJob?.cancel()
                        lockState.timerJob = scope.launch { LockScreenLambda(this@ScreenStateReceiver, 3)(this) }
                    }
                }
            }
        }
    }

    /**
     * Any Exception thrown by action is logged and does not reach the caller; cancellation passes.
     */
    suspend fun runGuarded(action: suspend () -> Any?) {
        try {
            action()
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            log("Ошибка обработки блокировки экрана: ${e.javaClass.simpleName}")
        }
    }

    /** A VpnCoroutine body (LockScreenLambda's unlock, kind 5) run as [runGuarded] runs a block. */
    suspend fun runGuarded(task: VpnCoroutine) = runGuarded { coroutineScope { task(this) } }

    /** TaskDispatcher kind 27: asks the VPN to stop. */
    fun disconnect() {
        TaskDispatcher(this, 27).invoke()
    }

    /** Asks the VPN to stop; false when the request itself failed. */
    fun stopVpn(): Boolean = try {
        disconnect()
        true
    } catch (e: Exception) {
        Log.w(TAG, "Disconnect before reconnect failed", e)
        false
    }

    suspend fun findConfig(id: String): VLESSConfig? = serverManager.getServerById(id)

    suspend fun connect(config: VLESSConfig) {
        withContext(Dispatchers.Main) { onConnect(config) }
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    private companion object {
        const val TAG = "ScreenStateReceiver"
    }
}
