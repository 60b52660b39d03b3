package app.routing

import kotlinx.coroutines.flow.Flow
import llc.itdev.incy.domain.model.Subscription
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The stored subscriptions, read through SubscriptionRepository. */
class ConfigRepository : KoinComponent {
    private val subscriptionRepository: SubscriptionRepository by inject()

    fun subscriptions(): Flow<List<Subscription>> = subscriptionRepository.subscriptions
}
