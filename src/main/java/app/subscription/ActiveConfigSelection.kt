package app.subscription

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.Subscription

/**
 * Restores the saved active server or selects a fallback.
 *
 * The saved selection is kept if its config still exists. Otherwise the last connected server
 * is selected if its config still exists. Failing both, the first config of the first premium
 * subscription (or of the first subscription) is selected, or the first of all server configs
 * when no subscription name is available.
 *
 * @param subscriptions Flow of the known subscriptions.
 */
internal suspend fun restoreOrSelectActiveConfig(
    settings: SettingsDataStore,
    configRepository: ConfigRepository,
    subscriptions: Flow<List<Subscription>>
) {
    var activeRestored = false
    settings.selectedServerId.first()?.let { savedId ->
        val saved = configRepository.getServerById(savedId)
        if (saved != null) {
            activeRestored = true
        }
    }
    // A saved selection whose config still exists is kept as is, with nothing written back.
    if (activeRestored) return
    settings.lastConnectedServerId.first()?.let { lastId ->
        val lastConfigById = configRepository.getServerById(lastId)
        if (lastConfigById != null) {
            configRepository.setSelectedId(lastId)
            // let is inline, so this return leaves the whole function and skips the subscription
            // fallback.
            return
        }
    }
    val subscriptionList = subscriptions.first()
    // A premium subscription comes before list order. A subscription without a config never counts
    // as premium.
    val preferredServerName = subscriptionList
        .firstOrNull { it.config?.isPremium() == true }?.name
        ?: subscriptionList.firstOrNull()?.name
    val seedServers = if (preferredServerName != null) {
        configRepository.observeServer(preferredServerName).first()
    } else {
        configRepository.serverState.first()
    }
    // If the chosen list is empty, the selection is left unchanged.
    seedServers.firstOrNull()?.id?.let { configRepository.setSelectedId(it) }
}
