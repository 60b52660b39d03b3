/*
 * After a short pause, marks itself running, reconnects the selected server if auto-connect is
 * enabled and the last update is stale, then may hand the service a VpnCoroutine. runningState
 * blocks repeat runs, while enabledState and notifyState choose which steps run.
 */
package app.ui.connection

import app.subscription.SettingsViewModel
import app.subscription.VpnViewModel
import app.vpn.tasks.VpnCoroutine
import flows.FlowUtils
import kotlinx.coroutines.delay
import app.ui.connection.MemoryState
import runtime.MutableState2

internal class ConnectionCheckLoop(
    private val service: VpnViewModel,
    private val settings: SettingsViewModel,
    private val runningState: MutableState2,
    private val enabledState: MemoryState,
    private val notifyState: MemoryState
) {
    suspend fun run() {
        // Once runningState is set, later calls return at once without pausing.
        if (runningState.value) {
            return
        }
        delay(800)
        runningState.setValue(true)
        if (enabledState.value && service.hasSavedSubscriptions()) {
            val lastUpdate = FlowUtils.first(settings.appPreferences.lastUpdateTime)
            // At least two minutes must pass since the stored time; an update 100,000 ms ago skips
            // the reconnect.
            if (System.currentTimeMillis() - lastUpdate >= 120_000L) {
                service.connectSelected()
                delay(1_000)
            }
        }
        if (notifyState.value) {
            service.setupAction(VpnCoroutine(service, null, 2))
        }
    }
}
