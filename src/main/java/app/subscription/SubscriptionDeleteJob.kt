/*
 * Removes a subscription through the owner's repository, chosen by kind: 0 deletes by id with
 * toasts, and any other value removes the object silently.
 */
package app.subscription

import app.animation.AppLog
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

internal class SubscriptionDeleteJob(
    private val owner: VpnViewModel,
    private val subscription: Subscription,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) { 0 -> deleteWithFeedback(); else -> removeQuietly() }
    }

    private suspend fun deleteWithFeedback() {
        try {
            owner.subscriptionRepository.deleteSubscription(subscription.subscriptionId)
            // If the success toast itself throws, the error toast is shown even though the delete
            // went through.
            try { AppLog.logSuccess(R.string.toast_subscription_deleted) }
            catch (_: Exception) { AppLog.logError(R.string.toast_delete_error) }
        } catch (_: Exception) { AppLog.logError(R.string.toast_delete_error) }
    }

    private suspend fun removeQuietly() {
        try { owner.subscriptionRepository.removeSubscription(subscription) }
        catch (_: Exception) {}
    }
}
