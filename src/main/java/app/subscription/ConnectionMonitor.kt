/*
 * Runs one server switch while holding the holder's mutex. When reconnecting is enabled, it also
 * runs a StateMachineTask coroutine tied to the caller's job. The reconnect loop waits on
 * connectRunner and tries dispatcher, preferences and profileSource in turn until one accepts or
 * the state leaves CONNECTED. Other failures go to errorHandler, and the helper coroutine is
 * cancelled on every exit.
 */
package app.subscription

import app.actions.ConnectTask
import app.datastore.StateMachineTask
import app.vpn2.ConnectionState
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

class ConnectionMonitor(
    private val reconnectEnabled: Boolean,
    private val manager: VpnConfigHolder,
    private val initialState: Any
) {
    suspend fun run(scope: CoroutineScope) {
        val job = coroutineContext.job
        val connectionJob = if (reconnectEnabled) {
            // UNDISPATCHED runs the helper up to its first suspension before the mutex is taken,
            // so it is already active when the switch begins.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateMachineTask(manager, job, null, 26))
        } else {
            null
        }

        try {
            manager.mutex.lock()
            try {
                manager.beforeSwitch.invoke(initialState)
                if (reconnectEnabled) {
                    loop@ while (true) {
                        val state = manager.connectRunner.first(ConnectTask(2, null, 1))
                        if (state != ConnectionState.CONNECTED) break

                        val config = manager.dispatcher.invoke()
                        if (config != null && manager.preferences.invoke(config, initialState)) {
                            break
                        }
                        if (manager.profileSource.invoke(initialState)) {
                            break
                        }
                        // Reaching this check means no source accepted the switch. Still being
                        // connected is an error; otherwise the loop waits for the next matching
                        // state.
                        if (manager.connectRunner.value == ConnectionState.CONNECTED) {
                            throw IllegalStateException("Server switch was rejected while connected")
                        }
                    }
                }
            } finally {
                manager.mutex.unlock()
            }
        } catch (e: CancellationException) {
            // This is caught ahead of Exception because CancellationException is itself an
            // Exception, so cancellation propagates instead of reaching errorHandler.
            throw e
        } catch (e: Exception) {
            manager.errorHandler.invoke(e)
        } finally {
            connectionJob?.cancel(null)
        }
    }
}
