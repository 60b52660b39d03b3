/*
 * Decides whether a subscription is due for an automatic update, reading the auto-update flag, the
 * global interval and the retry states from the settings flows. Disabled subscriptions and those
 * not yet due yield false. The two Ref holders are written only when true is returned.
 */
package app.telrovik

import app.settings2.SettingsRepository
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.Subscription

private class SubscriptionFilterCoroutine(
    private val subscriptionManager: SettingsRepository,
    private val subscriptionRef: Ref.ObjectRef<Subscription>,
    private val timeoutRef: Ref.LongRef,
) {
    suspend operator fun invoke(subscription: Subscription): Boolean {
        val autoUpdate = subscriptionManager.autoUpdateEnabled.first()
        if (!autoUpdate) return false

        val globalInterval = TimeUnit.MINUTES.toMillis(
            subscriptionManager.updateIntervalMinutes.first().toLong(),
        )

        val retryState = subscriptionManager.retryStates.first()
        val retry = retryState[subscription.subscriptionId]

        if (!subscription.enabled) return false

        val retryAt = retry
            ?.takeIf { it.matches(subscription) }
            ?.at
            ?: 0L
        // A retry entry counts only if it still matches this subscription. Its time can only push
        // the update later: a next update at 1000 with a retry at 5000 gives 5000.
        val nextUpdateTime = subscription.getNextUpdateTime(globalInterval).coerceAtLeast(retryAt)
        if (nextUpdateTime > System.currentTimeMillis()) {
            return false
        }

        subscriptionRef.element = subscription
        // A per-subscription interval overrides the global one.
        timeoutRef.element = subscription.updateInterval ?: globalInterval
        return true
    }
}
