package app.incy.connect

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.subscription.VpnViewModel
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.Subscription

/**
 * The confirm button of a subscription dialog (RoutingScreenLambda's default variant, labelled
 * "delete"): kind 8 removes [subscription] with its servers and closes the dialog held in [dialog].
 */
class ConnectAction(
    private val vpnViewModel: VpnViewModel,
    private val subscription: Subscription,
    private val dialog: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            8 -> {
                vpnViewModel.viewModelScope.launch {
                    vpnViewModel.subscriptionRepository.removeSubscription(subscription)
                }
                (dialog as MutableState<Any?>).value = null
            }
            else -> throw IllegalStateException("ConnectAction kind $kind")
        }
    }
}
