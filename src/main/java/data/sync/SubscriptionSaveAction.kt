package data.sync

import app.misc.DbUtils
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
        // Writes the entity directly, without the stored-row and URL check that saveSubscription
        // makes.
        DbUtils.perform(repository.database, false, true, SubscriptionWrite(repository, entity, 1))
    }
}
