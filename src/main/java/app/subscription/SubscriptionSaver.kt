/*
 * Picks one repository call by caseIndex, runs it, then logs an outcome message through AppLog
 * using a string resource. Each branch keeps its repository call and its success log in separate
 * try blocks, so a repository failure logs the error and returns before any success message.
 */
package app.subscription

import app.animation.AppLog
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * Deletes ([caseIndex] 0) or saves (any other [caseIndex]) a single
 * subscription in the repository and shows the matching toast.
 */
class SubscriptionSaver(
    private val owner: ServerListViewModel,
    private val subscription: Subscription,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                try {
                    owner.serverRepository.deleteSubscription(subscription.subscriptionId)
                } catch (e: Exception) {
                    AppLog.logError(R.string.toast_delete_error)
                    return
                }
                // Reached only when the deletion returned without throwing; if logging success
                // throws, the delete error message is logged instead.
                try {
                    AppLog.logSuccess(R.string.toast_subscription_deleted)
                } catch (e: Exception) {
                    AppLog.logError(R.string.toast_delete_error)
                }
            }
            else -> {
                // Every caseIndex except 0, negatives included, lands in this save branch.
                try {
                    owner.serverRepository.saveSubscription(subscription)
                } catch (e: Exception) {
                    AppLog.logError(R.string.toast_save_error)
                    return
                }
                try {
                    AppLog.logSuccess(R.string.toast_settings_saved)
                } catch (e: Exception) {
                    AppLog.logError(R.string.toast_save_error)
                }
            }
        }
    }
}
