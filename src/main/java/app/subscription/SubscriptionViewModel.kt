package app.subscription

import kotlinx.coroutines.flow.StateFlow
import llc.itdev.incy.domain.model.Subscription

/**
 * The subscription the overlay router's premium banner reads: the selected subscription
 * (VpnViewModel.selectedSubscription).
 */
class SubscriptionViewModel(val currentSubscription: StateFlow<Subscription?>)
