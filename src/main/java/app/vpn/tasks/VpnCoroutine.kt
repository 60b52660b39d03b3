package app.vpn.tasks

import app.animation.AppLog
import app.boot.ScreenStateReceiver
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import app.telrovik.FlagStore
import app.vpn2.ConnectionState
import data.sync.SubscriptionRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import llc.itdev.incy.R
import llc.itdev.incy.data.local.entity.SubscriptionEntity

suspend fun startAutoConnect(vpnViewModel: VpnViewModel) {
    val state = vpnViewModel.servers
    val currentConfig = vpnViewModel.selectedServer.value
    // Scenario 1 keeps the list as filtered, without the id dedup applied in the other branches.
    val serversToPing = if (currentConfig?.subscriptionId != null) {
        // Сценарий 1: Подключены к серверу ИЗ ПОДПИСКИ → немедленно пингуем ТОЛЬКО серверы этой подписки
        state.value.filter { it.subscriptionId == currentConfig.subscriptionId }
    } else {
        // Сценарий 2: Подключены к серверу ИЗ СПИСКА →
        // пингуем серверы БЕЗ подписок, а если их нет — только текущий сервер
        val freeServers = if (currentConfig != null) {
            val temp = state.value.filter { it.subscriptionId == null }
            // For example, three configs all with subscriptions and a current one chosen: only the
            // current config is pinged.
            if (temp.isEmpty()) listOf(currentConfig) else temp
        } else {
            // Сценарий 3: Сервер не выбран → пингуем все серверы
            state.value
        }
        freeServers.distinctBy { it.id } // Убираем дубли по id
    }
    if (serversToPing.isNotEmpty()) {
        // Ids are marked as pinging before the ping starts, and only when the list is non-empty.
        FlagStore.addToSet(serversToPing.map { it.id }.toSet())
        vpnViewModel.pingServers(ArrayList(serversToPing))
    }
}

/**
 * Пингует серверы подписки по её ID и показывает результат.
 * При отсутствии серверов — ничего не делает.
 */
suspend fun refreshServerList(
    vpnViewModel: VpnViewModel,
    subscriptionId: String
) {
    val serversToPing = vpnViewModel.servers.value
        .filter { it.subscriptionId == subscriptionId }
        .distinctBy { it.id }
    if (serversToPing.isEmpty()) return
    FlagStore.addToSet(serversToPing.map { it.id }.toSet())
    val complete = vpnViewModel.pingServers(ArrayList(serversToPing))
    if (complete) {
        AppLog.logSuccess(
            R.string.toast_ping_updated
        )
    } else {
        AppLog.logWarning(
            R.string.toast_ping_incomplete
        )
    }
}

/**
 * Пинг серверов по набору ID подписок (с дедупликацией).
 */
suspend fun pingSelectedIds(
    vpnViewModel: VpnViewModel,
    ids: Set<String>
) {
    val configs = vpnViewModel.servers.value
        .filter { config -> config.subscriptionId?.let { it in ids } ?: false }
        .distinctBy { it.id }
    if (configs.isNotEmpty()) {
        FlagStore.addToSet(configs.map { it.id }.toSet())
        vpnViewModel.pingServers(ArrayList(configs))
    }
}

/**
 * The servers list's subscription actions run as a coroutine body (ServerListViewModel.observeFlow):
 * kind 1 pings the servers of the subscription [key] names; kind 3 (the home list's ping of a
 * subscription, app.ui.connection.SubscriptionAction) does so over the VPN view model. Kind 5, LockScreenLambda's unlock
 * body: the reconnect after an unlock (retryQuickConnect).
 */
class VpnCoroutine private constructor(
    private val target: Any,
    private val key: String?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(serverListVm: ServerListViewModel, key: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(serverListVm, key, kind)
    constructor(vpnViewModel: VpnViewModel, key: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(vpnViewModel as Any, key, kind)
    constructor(receiver: ScreenStateReceiver, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(receiver as Any, null as String?, kind)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            1 -> pingBySubscriptionId(target as ServerListViewModel, key!!)
            3 -> refreshServerList(target as VpnViewModel, key!!)
            5 -> retryQuickConnect(target as ScreenStateReceiver)
            else -> throw IllegalStateException("VpnCoroutine kind $kind")
        }
    }
}

suspend fun pingBySubscriptionId(
    serverListVm: ServerListViewModel,
    subscriptionId: String
) {
    val configs = serverListVm.configs.value
        .filter { it.subscriptionId == subscriptionId }
        .distinctBy { it.id }
    if (configs.isEmpty()) {
        return
    }

    val ping = serverListVm.pingAll(configs)

    // Counts as complete only when every distinct config got a result; any missing one gives the
    // warning.
    if (ping.size == configs.size) {
        AppLog.logSuccess(
            R.string.toast_ping_updated
        )
    } else {
        AppLog.logWarning(
            R.string.toast_ping_incomplete
        )
    }
}

suspend fun retryQuickConnect(context: ScreenStateReceiver) {
        val configId = context.pendingServerId ?: return
        // If the stop request fails, the pending reconnect is dropped rather than retried.
        if (!context.stopVpn()) {
            context.pendingServerId = null
            return
        }

        // Также ждём, пока успешно отключимся
        val finalState = withTimeoutOrNull(10000L) {
            context.connectionState
                .first { it == ConnectionState.DISCONNECTED || it == ConnectionState.ERROR }
        }

        if (finalState == null) {
            context.log("Восстановление VPN после разблокировки: ожидание остановки превысило 10 с")
            return
        }

        if (finalState != ConnectionState.DISCONNECTED && finalState != ConnectionState.ERROR) {
            context.pendingServerId = null
            return
        }

        // Восстанавливаем актуальный конфиг по id
        val freshConfig = context.findConfig(configId)
        // Cleared before the null check so a deleted server is not retried on the next unlock.
        context.pendingServerId = null

        // Если конфиг удалён — не пытаемся подключаться
        if (freshConfig == null) {
            context.log("Восстановление VPN после разблокировки: сервер удалён")
            return
        }

        // Проверяем ещё раз что сервис действительно остановлен перед переподключением
        if (context.connectionState.value == ConnectionState.DISCONNECTED || context.connectionState.value == ConnectionState.ERROR) {
            context.log("Экран разблокирован — подключение с текущими настройками VPN")
            context.connect(freshConfig)
        }
    }

suspend fun retryBailoutFetch(
    subscriptionRepo: SubscriptionRepository,
    entity: SubscriptionEntity,
    hwids: LinkedHashSet<String>
) {
    subscriptionRepo.saveSubscription(entity, hwids)
}
