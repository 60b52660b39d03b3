/*
 * Applies a fixed set of subscription ids: syncSubscriptions saves them to settings, and
 * deleteRemoved deletes their servers and then clears repository state.
 */
package app.subscription

class SubscriptionSyncTask(
    private val repository: ServerListViewModel,
    private val subscriptionIds: Set<String>
) {
    suspend fun syncSubscriptions() {
        val settingsStore = repository.settingsStore
        val activeSubscriptionIds = repository.subscriptionsFlow.value
            .filter { subscription -> subscription.isKeepExpanded }
            .map { subscription -> subscription.subscriptionId }
            .toSet()
        // Ids of subscriptions marked keep-expanded are left out, so the ids {a, b} with a kept
        // expanded save {b}.
        settingsStore.saveSubscriptionIds(subscriptionIds - activeSubscriptionIds)
    }

    suspend fun deleteRemoved() {
        // The ids are subscription ids (as above): their servers are deleted.
        subscriptionIds.forEach { repository.coreRepository.deleteServersByGroup(it) }
        repository.clearState()
    }
}
