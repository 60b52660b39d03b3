/*
 * Shows expiry reminders for enabled subscriptions, but only while the global expiry setting is
 * on. Each subscription is read again from the repository and is skipped unless its premium config
 * settings enable expiry notifications.
 */
package app.telrovik

import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.first
import llc.itdev.incy.service.SubscriptionExpiryWorker

internal class SubscriptionExpiryCheck2(
    private val settings: SettingsRepository,
    private val repository: SubscriptionRepository,
    private val expiryWorker: SubscriptionExpiryWorker,
) {

    suspend fun run() {
        // first() takes one snapshot of each flow, so a single run never keeps collecting.
        val globalOn = settings.notifySubscriptionExpiryFlow.first()
        if (!globalOn) return
        val subs = repository.subscriptionsFlow.first().filter { it.enabled }
        for (sub in subs) {
            // The copy from the flow is used if the lookup returns null.
            val fresh = repository.getSubscription(sub.subscriptionId) ?: sub
            val eff = fresh.premiumConfig?.settings ?: continue
            if (!eff.expiryNotifications) continue
            ExpiryNotifier.showExpiryReminder(expiryWorker.applicationContext, fresh)
        }
    }
}
