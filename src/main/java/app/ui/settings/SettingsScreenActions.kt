package app.ui.settings

import androidx.lifecycle.viewModelScope
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import kotlinx.coroutines.launch

/**
 * The settings screen's server buttons: kind 0 refreshes every subscription (a
 * [ServerListViewModel]), kind 5 pings every server (a [VpnViewModel]).
 */
class ServerListAction(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 5) {
            (viewModel as VpnViewModel).pingAllServers()
        } else {
            val servers = viewModel as ServerListViewModel
            servers.viewModelScope.launch { servers.refreshSubscriptions(null) }
        }
    }
}
