/*
 * Refreshes every subscription in turn, tallies each outcome, shows one summary message, then
 * pings the servers of some refreshed subscriptions. SubscriptionRefreshAction is only a coroutine
 * body that calls the extension on its view model. The extension sets isRefreshing around the
 * whole loop and refreshingSubscriptionId around each subscription. Each result counts as a
 * success, as in progress (GeoStateException) or as a failure, and not-found errors also call
 * onSubscriptionGone. The ids of successful refreshes go to getAutoPingIds, and pingAll runs on
 * the matching servers, deduplicated by id.
 */
package app.subscription

import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import app.routing.GeoStateException
import app.subscription2.SubscriptionException
import app.animation.AppLog

/** The servers list's refresh of every subscription, run as a coroutine body (ViewModelActionCallback kind 3). */
class SubscriptionRefreshAction(
    private val viewModel: ServerListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.refreshAllSubscriptions()
    }
}

internal suspend fun ServerListViewModel.refreshAllSubscriptions() {
        isRefreshing.value = true
        // A LinkedHashSet keeps the refresh order and stores a repeated id only once.
        val refreshedSubscriptionIds = LinkedHashSet<String>()

        val subscriptions = subscriptionsFlow.value

        var inProgressCount = 0
        var failedCount = 0

        var changedCount = 0
        var successCount = 0

        var serverCount = 0

        for (subscription in subscriptions) {
            refreshingSubscriptionId.value = subscription.subscriptionId

            try {
                val result = serverRepository.refreshSubscription(subscription, true)

                val error = result.exceptionOrNull()

                when {
                    error == null -> {
                        val subscriptionServerListResult = result.getOrNull()

                        // A null success value adds zero servers.
                        serverCount += subscriptionServerListResult?.servers?.size ?: 0

                        // A null success value counts as changed, so it can never produce the
                        // up-to-date message alone.
                        if (subscriptionServerListResult == null || subscriptionServerListResult.changed) {
                            changedCount++
                        }

                        successCount++

                        refreshedSubscriptionIds.add(subscription.subscriptionId)
                    }

                    // Counted apart from failures: reported as a refresh still in progress
                    error is GeoStateException -> {
                        inProgressCount++
                    }

                    else -> {
                        if (error is SubscriptionException && error.isNotFoundOrGone()) {
                            onSubscriptionGone(subscription.subscriptionId)
                        }

                        failedCount++
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown by refreshSubscription get the same gone check and failure
                // count as a failed Result.
                if (e is SubscriptionException && e.isNotFoundOrGone()) {
                    onSubscriptionGone(subscription.subscriptionId)
                }

                failedCount++
            }

            // This is reached after both the Result path and the catch block.
            refreshingSubscriptionId.value = null
        }

        isRefreshing.value = false

        // In-progress subscriptions are left out: 3 successes, 1 failure and 2 in progress report
        // 3 of 4 with 1 failed.
        val totalCount = successCount + failedCount

        // Only the first matching branch logs, so in-progress refreshes are reported only when
        // nothing failed. An empty subscription list logs nothing.
        when {
            failedCount > 0 && successCount > 0 -> {
                AppLog.logWarning(
                    R.string.toast_subscriptions_partial_update,
                    successCount,
                    totalCount,
                    failedCount
                )
            }

            failedCount > 0 -> {
                AppLog.logError(R.string.toast_update_error)
            }

            inProgressCount > 0 -> {
                AppLog.logInfo(R.string.toast_subscription_refresh_in_progress)
            }

            successCount > 0 && changedCount == 0 -> {
                AppLog.logInfo(R.string.toast_subscription_up_to_date)
            }

            serverCount > 0 -> {
                AppLog.logSuccess(R.string.toast_servers_updated_count, serverCount)
            }
        }

        // Only subscriptions that refreshed without error are passed here.
        val removedSubscriptionIds = serverRepository.getAutoPingIds(refreshedSubscriptionIds.toList())

        if (removedSubscriptionIds.isEmpty()) {
            return
        }

        val servers = coreRepository.serverState.first()

        val affectedServers = servers.filter { server ->
            server.subscriptionId in removedSubscriptionIds
        }

        if (affectedServers.isEmpty()) {
            return
        }

        // distinctBy keeps the first server seen for each id.
        val uniqueServers = affectedServers.distinctBy { it.id }

        launchTask {
            pingAll(uniqueServers)
        }
    }
