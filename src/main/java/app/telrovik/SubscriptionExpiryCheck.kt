/*
 * Checks each enabled subscription for upcoming or past expiry and posts at most one notification
 * per milestone, reading settings, subscriptions, strings and the notification helpers all through
 * the shared owner. The whole check is skipped when expiry notifications are turned off in
 * settings.
 */
package app.telrovik

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import kotlin.math.ceil

/** MainActivity.onResume launches it on the notifier's scope. */
class SubscriptionExpiryCheck(
    private val owner: SubscriptionExpiryNotifier,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; running it as a coroutine body just delegates to the
     * no-argument check.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        try {
            // Reads only the current settings value, so a later toggle takes effect on the next
            // run, not during this one.
            val notifyEnabled = owner.settings.notifySubscriptionExpiryFlow.first()
            if (!notifyEnabled) {
                return
            }

            val subscriptions = owner.repository.subscriptionsFlow.first()
                .filter { it.enabled }

            for (subscription in subscriptions) {
                // Premium: in-app expiry reminders
                if (subscription.premiumConfig?.settings?.expiryNotifications == true) {
                    // A premium subscription whose in-app reminder was actually shown skips the
                    // standard notification; if the reminder returns false it falls through to it.
                    if (ExpiryNotifier.showExpiryReminder(owner.context, subscription)) {
                        continue // in-app reminder shown, skip legacy
                    }
                }

                // Subscriptions without an expiry timestamp are skipped; the value is in seconds,
                // hence the conversion to milliseconds.
                val expireSeconds = subscription.userInfo?.expire ?: continue
                val expiresAtMs = expireSeconds * 1000L
                val nowMs = System.currentTimeMillis()
                val remainingMs = expiresAtMs - nowMs
                // Partial days round up: 1.5 days left (129,600,000 ms) gives 2, and anything
                // already past gives 0.
                val daysRemaining = if (remainingMs <= 0) {
                    0
                } else {
                    ceil(remainingMs.toDouble() / 86_400_000.0)
                        .toInt()
                }

                val subscriptionName = owner.displayName(subscription)
                // More than three days left matches neither branch below, so nothing is posted.
                val isExpiringSoon = daysRemaining in 1..3

                when {
                    isExpiringSoon -> {
                        // The milestone key carries the day count, so "expiring_3", "expiring_2"
                        // and "expiring_1" can each fire once.
                        owner.notifyOnce(
                            subscription = subscription,
                            milestone = "expiring_$daysRemaining",
                            nowMs = nowMs
                        ) {
                            owner.showNotification(
                                title = owner.localized(R.string.notify_subscription_expiring_soon),
                                message = owner.localized(
                                    R.string.notify_subscription_expiring_days_left,
                                    subscriptionName,
                                    daysRemaining
                                )
                            )
                        }
                    }

                    remainingMs <= 0 -> {
                        owner.notifyOnce(
                            subscription = subscription,
                            milestone = "expired",
                            nowMs = nowMs
                        ) {
                            owner.showNotification(
                                title = owner.localized(R.string.notify_subscription_expired),
                                message = owner.localized(
                                    R.string.notify_subscription_expired_message,
                                    subscriptionName
                                )
                            )
                        }
                    }
                }
            }
        } catch (error: Exception) {
            // Any failure is logged and ends the loop, so the remaining subscriptions wait for the
            // next run.
            Log.e(
                "SubscriptionExpiryChecker",
                "❌ Failed to check expiring subscriptions",
                error
            )
        }
    }
}
