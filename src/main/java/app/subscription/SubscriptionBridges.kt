package app.subscription

import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.java.KoinJavaComponent

// Members and class names that the first commit's ActiveConfigSelection reads under names the
// app's classes do not use, joined to the members that do the work.

/** The app's settings store (ActiveConfigSelection's name for it). */
typealias SettingsDataStore = SettingsRepository

/** The servers repository (ActiveConfigSelection's name for it). */
typealias ConfigRepository = ServerManager

internal val SettingsRepository.selectedServerId: Flow<String?> get() = selectedServerIdFlow
internal val SettingsRepository.lastConnectedServerId: Flow<String?> get() = lastConnectedServerIdFlow

/** The servers of the subscription of this name (none when no subscription has it). */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ServerManager.observeServer(subscriptionName: String): Flow<List<VLESSConfig>> =
    KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).subscriptions
        .flatMapLatest { list ->
            val subscription = list.firstOrNull { it.name == subscriptionName }
            if (subscription != null) observeServersByGroup(subscription.subscriptionId) else flowOf(emptyList())
        }

/** The provider config attached to a subscription (PremiumIntegration attaches it). */
internal val Subscription.config: SubscriptionConfig? get() = premiumConfig
internal fun SubscriptionConfig.isPremium(): Boolean = isPremiumActive()
