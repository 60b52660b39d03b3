/*
 * Reads and writes subscription rows through Room, mostly one database call per method: lookups
 * run read-only outside a transaction and writes run in a transaction. saveSubscription chains a
 * lookup and a write as two separate calls, not one transaction. observeSubscriptions returns a
 * flow that re-emits when the subscriptions table changes.
 */
package data.sync

import adapters.InsertAdapter
import adapters.UpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import app.storage.query.DaoQueryFunction
import app.work.HttpResponseException
import kotlinx.coroutines.flow.Flow
import androidx.room.util.performSuspending
import llc.itdev.incy.data.local.entity.SubscriptionEntity
import app.text.StoreQueryFunction as KeyedQuery

/**
 * Subscription repository for database operations
 */
class SubscriptionRepository(val database: RoomDatabase) {

    val insertAdapter = InsertAdapter(8)
    val updateAdapter = UpdateAdapter(2)

    companion object {}

    suspend fun containsUrl(url: String): Boolean {
        // Any result other than true, including null, reads as false.
        return performSuspending<Any?>(database, true, false, KeyedQuery(url, 8)) == true
    }

    /**
     * A null result passes through the nullable cast as null.
     */
    suspend fun findSubscriptionById(id: String): SubscriptionEntity? =
        performSuspending<Any?>(database, true, false, KeyedQuery(id, 10)) as SubscriptionEntity?

    suspend fun saveSubscription(subscription: SubscriptionEntity, preserveSettings: LinkedHashSet<String>) {
        // Only a stored row with the same id and url is overwritten; a new id or a changed url
        // returns without writing, so this never creates a row.
        val existing = findSubscriptionById(subscription.id)
        if (existing == null || existing.url != subscription.url) return
        val toSave = subscription.preservingUserSettings(existing, preserveSettings)
        performSuspending(database, false, true, SubscriptionWriteAction(this, toSave, 0))
    }

    /** Every subscription, ordered by orderIndex then newest first; re-emits on every change. */
    @Suppress("UNCHECKED_CAST")
    fun observeSubscriptions() =
        createFlow(database, false, arrayOf("subscriptions"), DaoQueryFunction(28)) as Flow<List<SubscriptionEntity>>

    /** Writes [subscription], replacing a stored row with the same id. */
    suspend fun insertSubscription(subscription: SubscriptionEntity) {
        performSuspending(database, false, true, SubscriptionWriteAction(this, subscription, 1))
    }

    suspend fun deleteSubscription(id: String) {
        performSuspending(database, false, true, KeyedQuery(id, 7))
    }

    /** Stores [index] as the subscription's place in the list (the first commit's query, HttpResponseException mode 3). */
    suspend fun updateOrderIndex(id: String, index: Int) {
        performSuspending(database, false, true, HttpResponseException(index, id, 3))
    }

    suspend fun updateSubscriptionStats(subId: String, updateTime: Long, configCount: Int) {
        // The action takes configCount, updateTime and subId, the reverse of this method's
        // parameter order.
        performSuspending(database, false, true, UpdateSubscriptionAction(configCount, updateTime, subId))
    }
}
