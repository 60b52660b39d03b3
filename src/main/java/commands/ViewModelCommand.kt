package commands

import app.subscription.VpnViewModel
import app.ui.connection.SubscriptionAction

/**
 * The manual servers section's own taps over the VPN view model (ServerListBuilder): kind 6 pings
 * the servers that belong to no subscription and kind 7 refreshes them, as the first commit's
 * SubscriptionAction does for a section without a subscription (its default kind and kind 0).
 */
class ViewModelCommand(private val viewModel: VpnViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> SubscriptionAction(null, viewModel, 5).invoke()
            7 -> SubscriptionAction(null, viewModel, 0).invoke()
            else -> error("ViewModelCommand kind $kind")
        }
    }
}
