package app.subscription

import app.list.ServerListFlow
import app.routing.GeoStateException
import app.subscription2.SubscriptionException
import app.toast.Toasts
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/** Синхронизация одного конфига: пинг через repo при [VLESSConfig.fullConfigJson], иначе TCP. */
internal suspend fun AddContentViewModel2.syncSingleConfig(
    index: Int,
    config: VLESSConfig,
    geo: String,
    address: String,
): Int = if (config.fullConfigJson != null) {
    repo.pingConfig(config, index, geo)
} else {
    // Таймаут TCP-пинга в миллисекундах.
    tcpPing(address, config.port, index * 1000)
}

/**
 * Синхронизация подписки: обновление подписки, затем удаление её записей и поиск конфигов в потоке.
 * Дедуплицирует конфиги по [llc.itdev.incy.domain.model.VLESSConfig.id].
 */
internal suspend fun ServerListViewModel.syncSubscription(sub: Subscription) {
    val subId = sub.id
    selectedConfigState.markSyncing(subId)

    // Set only in onSuccess; both failure paths leave it false and return before deletion.
    var refreshed = false
    try {
        repo.refreshSubscription(sub, true)
            .onSuccess { result ->
                val count = result.servers.size
                if (!result.changed) {
                    Toasts.show(R.string.toast_subscription_up_to_date)
                } else {
                    Toasts.showFormatted(R.string.toast_servers_updated_count, count)
                }
                refreshed = true
            }
            .onFailure { e ->
                if (e is GeoStateException) {
                    Toasts.show(R.string.toast_subscription_refresh_in_progress)
                } else if (e is SubscriptionException && e.isNotFoundOrGone) {
                    // Подписка недоступна на сервере.
                    coreRepository.setActiveServer(subId)
                    Toasts.showError(R.string.toast_error_generic, e.message ?: "")
                } else {
                    Toasts.showError(R.string.toast_error_generic, e.message ?: "")
                }
            }
    } catch (e: Exception) {
        if (e is SubscriptionException && e.isNotFoundOrGone) {
            coreRepository.setActiveServer(subId)
        }
        Toasts.showError(R.string.toast_error_generic, e.message ?: "")
    } finally {
        // Runs on success, failure and thrown exceptions alike, so the syncing mark is always
        // cleared.
        selectedConfigState.markSyncing(null)
    }
    if (!refreshed) return

    // Удаляем записи subId, затем находим конфигурации по subscriptionId.
    val removed = repo.deleteServers(listOf(subId))
    // Lookup continues only when the delete reports this subscription among the removed ids.
    if (subId !in removed) return
    val newServers = ServerListFlow.collectConfigs(coreRepository.serverFlow)
    val found = newServers.filter { it.subscriptionId == subId }
    if (found.isNotEmpty()) {
        // Keeps the first config for each id.
        val unique = found.distinctBy { it.id }
        launchTask { visibleConfigsFlow.emit(unique) }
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
        // Rethrows only if this coroutine itself is cancelled; a CancellationException raised
        // inside runBlock while the caller is still active becomes a null result.
        coroutineContext.ensureActive()
        null
    } catch (e: Exception) {
        null
    }
    // Exactly one value is sent per call unless the caller was cancelled, so a consumer can count
    // one result per item.
    send(result)
}
