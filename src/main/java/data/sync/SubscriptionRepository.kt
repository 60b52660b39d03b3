package data.sync

import adapters.InsertAdapter
import adapters.UpdateAdapter
import app.misc.DbUtils
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import queries.KeyedQuery
import storage.CoroutineScope2

/**
 * Subscription repository for database operations
 */
class SubscriptionRepository(val database: CoroutineScope2) {

    val insertAdapter = InsertAdapter(8)
    val updateAdapter = UpdateAdapter(2)

    companion object

    suspend fun findSubscription(id: String): SubscriptionEntity? =
        DbUtils.perform(database, true, false, KeyedQuery(id, 8))

    suspend fun findSubscriptionById(id: String): SubscriptionEntity? =
        DbUtils.perform(database, true, false, KeyedQuery(id, 10))

    suspend fun saveSubscription(subscription: SubscriptionEntity, preserveSettings: LinkedHashSet<String>) {
        val existing = findSubscriptionById(subscription.id)
        // Does nothing unless a stored row with this id exists and its URL is unchanged.
        if (existing == null || existing.url != subscription.url) return
        // Combined with the stored row according to preserveSettings before it is written.
        val toSave = subscription.preservingUserSettings(existing, preserveSettings)
        DbUtils.perform(database, false, true, SubscriptionWrite(this, toSave, 0))
    }

    suspend fun updateSubscriptionStats(subId: String, updateTime: Long, configCount: Int) {
        DbUtils.perform(database, false, true, SubscriptionStatsUpdate(configCount, updateTime, subId))
    }
}
