/*
 * Runs the screen's one-time auto-start as a suspend function value. The first call that finds
 * autoStartFlag false waits 500 ms, sets the flag, and then performs up to three independent steps
 * in order. First, a stale saved session may trigger connectSelected. Second, a requested ping run
 * is handed to vpnController. Third, the selected config is connected when auto-connect is on and
 * the status reads DISCONNECTED. The secondary constructor only casts its arguments to the typed
 * states and drops completion.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.subscription.PingAllLambda
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.vpn2.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig

/** Delayed auto-start: restores the selected connection and runs the optional follow-up actions. */
class AutoConnectWatcher(
    val viewModel: VpnViewModel,
    val settingsStore: SettingsViewModel,
    val vpnController: ServerListViewModel,
    val autoStartFlag: MutableState<Boolean>,
    val autoReconnect: State<Boolean>,
    val reconnectRequested: State<Boolean>,
    val autoConnect: State<Boolean>,
    val connectionStatus: State<ConnectionState>
) : suspend (CoroutineScope) -> Unit {
    /** As VpnScreen creates it (its LaunchedEffect block, with the block's continuation). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        viewModel: VpnViewModel, settingsStore: SettingsViewModel, vpnController: ServerListViewModel,
        autoStartFlag: MutableState<*>, autoReconnect: State<*>, reconnectRequested: State<*>, autoConnect: State<*>,
        connectionStatus: State<*>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, settingsStore, vpnController, autoStartFlag as MutableState<Boolean>, autoReconnect as State<Boolean>,
        reconnectRequested as State<Boolean>, autoConnect as State<Boolean>, connectionStatus as State<ConnectionState>)

    /**
     * The scope argument is unused; all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Once the flag is true, later calls return here without waiting or doing anything.
        if (autoStartFlag.value) return
        delay(500L)
        autoStartFlag.value = true

        if (autoReconnect.value) {
            val hasSubs = viewModel.hasSavedSubscriptions()
            if (hasSubs) {
                val lastUp = settingsStore.preferences.savedTimestamp.first()
                // Example: a stored 1,000,000 ms with now at 1,700,000 ms gives 700,000, which
                // meets the 600,000 threshold; with now at 1,500,000 the result is 500,000 and the
                // reconnect is skipped.
                val elapsed = System.currentTimeMillis() - lastUp
                // Refresh once at least ten minutes have passed since the stored timestamp
                if (elapsed >= 600_000L) {
                    viewModel.connectSelected()
                    delay(1000L)
                }
            }
        }
        // Kick off background ping test if settings flag is set
        if (reconnectRequested.value) {
            vpnController.observeFlow(PingAllLambda(vpnController, null))
        }
        // connectionStatus is read only at this point, after the optional one-second pause above;
        // a null selectedConfig skips connect.
        if (autoConnect.value && connectionStatus.value == ConnectionState.DISCONNECTED) {
            (viewModel.selectedConfig.value as VLESSConfig?)?.let { viewModel.connect(it) }
        }
    }
}
