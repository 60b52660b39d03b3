/*
 * Reacts to flow emissions for a VpnViewModel, with kind fixed at construction. Kind 0 restarts
 * auto-connect with the selected config, and kind 1 stores the emitted String as the last error.
 * Any other kind restarts only while the VPN reports CONNECTED.
 */
package app.subscription

import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import llc.itdev.incy.domain.model.VLESSConfig

class ConfigCollector(
    private val owner: VpnViewModel,
    private val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> reapplySelected()
            // The cast throws if a non-String value reaches kind 1.
            1 -> owner.lastErrorMutable.value = value as String
            else -> reapplyIfConnected()
        }
    }

    suspend fun reapplyIfConnected() {
        if (VpnServiceManager.status.value != ConnectionState.CONNECTED) {
            return
        }
        // With no selected config, nothing is restarted.
        val cfg: VLESSConfig = owner.getSelectedConfig() ?: return
        owner.startAutoConnect(cfg)
    }

    suspend fun reapplySelected() {
        val cfg: VLESSConfig = owner.getSelectedConfig() ?: return
        owner.startAutoConnect(cfg)
    }
}
