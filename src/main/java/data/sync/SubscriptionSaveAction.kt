/*
 * Turns a domain Subscription into its entity and writes it in a transaction through the
 * repository's database, the same write insertSubscription makes.
 */
package data.sync

import androidx.room.util.performSuspending
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import llc.itdev.incy.domain.model.Subscription

/**
 * Saves a subscription
 */
class SubscriptionSaveAction(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(subscription: Subscription) {
        val entity = SubscriptionEntity.fromDomain(subscription)
        performSuspending(repository.database, false, true, SubscriptionWriteAction(repository, entity, 1))
    }
}
