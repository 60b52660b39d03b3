/*
 * Refreshes one subscription through serverRepository, logs the outcome, and pings that
 * subscription's configs only after a successful refresh. refreshingSubscriptionId marks the sync
 * as running and is cleared on every exit. A not-found-or-gone failure calls onSubscriptionGone
 * whether it arrives as a failed result or a thrown exception. runBlockAndSend wraps a per-item
 * block so that each call sends one Int? to a channel, with null standing for failure.
 */
package app.subscription

import app.animation.AppLog
import app.routing.GeoStateException
import app.subscription2.SubscriptionException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Синхронизация подписки: обновление подписки, затем пинг её новых конфигов.
 * Дедуплицирует конфиги по [llc.itdev.incy.domain.model.VLESSConfig.id].
 */
internal suspend fun ServerListViewModel.syncSubscription(sub: Subscription) {
    val subId = sub.subscriptionId
    refreshingSubscriptionId.value = subId

    // Set only in onSuccess, so failed results and thrown exceptions both stop at the early return
    // below.
    var refreshed = false
    try {
        serverRepository.refreshSubscription(sub, true)
            .onSuccess { result ->
                val count = result.servers.size
                if (!result.changed) {
                    AppLog.logInfo(R.string.toast_subscription_up_to_date)
                } else {
                    AppLog.logSuccess(R.string.toast_servers_updated_count, count)
                }
                refreshed = true
            }
            .onFailure { e ->
                if (e is GeoStateException) {
                    // A GeoStateException is logged as info, not as an error, and never marks the
                    // subscription as gone.
                    AppLog.logInfo(R.string.toast_subscription_refresh_in_progress)
                } else if (e is SubscriptionException && e.isNotFoundOrGone()) {
                    // Подписка недоступна на сервере.
                    onSubscriptionGone(subId)
                    AppLog.logError(R.string.toast_error_generic, e.message ?: "")
                } else {
                    AppLog.logError(R.string.toast_error_generic, e.message ?: "")
                }
            }
    } catch (e: Exception) {
        // Exceptions thrown outside the Result get the same gone check as failed results.
        if (e is SubscriptionException && e.isNotFoundOrGone()) {
            onSubscriptionGone(subId)
        }
        AppLog.logError(R.string.toast_error_generic, e.message ?: "")
    } finally {
        refreshingSubscriptionId.value = null
    }
    if (!refreshed) return

    // Lookup continues only when the subscription's provider asks for a ping after each update.
    val removed = serverRepository.getAutoPingIds(listOf(subId))
    if (subId !in removed) return
    // first() reads the current snapshot of the server state instead of waiting for later updates.
    val newServers = coreRepository.serverState.first()
    val found = newServers.filter { it.subscriptionId == subId }
    if (found.isNotEmpty()) {
        // Keeps the first config per id, so two entries with id 5 produce one ping.
        val unique = found.distinctBy { it.id }
        launchTask { pingAll(unique) }
    }
}

/** Выполняет [runBlock] и отправляет результат (или null при ошибке) в канал. */
suspend fun <T> Channel<Int?>.runBlockAndSend(
    item: T,
    index: Int,
    runBlock: suspend (T, Int) -> Int?,
) {
    val result = try {
        runBlock(item, index)
    } catch (e: CancellationException) {
        // ensureActive rethrows if this coroutine itself was cancelled. A cancellation raised only
        // inside runBlock, such as a timeout, becomes null.
        coroutineContext.ensureActive()
        null
    } catch (e: Exception) {
        null
    }
    send(result)
}
