package app.ui.settings

import androidx.compose.runtime.MutableState
import app.subscription.ServerListViewModel
import llc.itdev.incy.domain.model.Subscription

/**
 * The confirm button of the delete-subscription dialog (SubscriptionScreens kind 1,
 * RoutingScreenLambda variant 8 kind 0): [subscription] is deleted with its servers, and the dialog
 * state, which holds the subscription asked about, is cleared.
 */
class BackoffEntry(
    private val viewModel: ServerListViewModel,
    private val subscription: Subscription,
    private val dialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        viewModel.deleteSubscription(subscription)
        (dialog as MutableState<Any?>).value = null
    }
}
