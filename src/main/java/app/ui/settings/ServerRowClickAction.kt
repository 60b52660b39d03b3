package app.ui.settings

import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * A server row's tap, written from its one caller (ConfigRowContent kinds 1 and 2 create it, kind 0 a
 * subscription's row and 1 a server added by hand; no tree holds the first commit's class): switches the
 * tunnel to [config] ([VpnViewModel.switchServer], which also stores it as the selected server). Both kinds
 * do that here; what the first commit did with the list's view model (its first value) no tree shows.
 */
internal class ServerRowClickAction(
    @Suppress("UNUSED_PARAMETER") vpnController: ServerListViewModel,
    private val config: VLESSConfig,
    private val viewModel: VpnViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.switchServer(config)
    }
}
