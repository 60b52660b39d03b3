package app.startup

import app.actions.EventCollector
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import llc.itdev.incy.IncyApp
import llc.itdev.incy.service.SubscriptionRefreshWorker
import kotlin.coroutines.Continuation

/**
 * The two UI-process coroutines IncyApp launches on Dispatchers.Default after REQUEST_SYNC.
 * Kind 1 records each last-connected server id the settings hold into the servers table
 * (EventCollector kind 7: IncyApp.serverRepository.recordConnected). Kind 2 plans the periodic
 * subscription refresh (SubscriptionRefreshWorker; after that the worker plans its next run) with
 * the settings and the subscriptions IncyApp holds (subscriptionRepository is read nowhere else).
 */
class StartupBlock(
    private val app: IncyApp,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val settings = (app.settingsRepository as Lazy<*>).value as SettingsRepository
                settings.lastConnectedServerIdFlow.filterNotNull().collect(EventCollector(app, 7))
            }
            else -> {
                val settings = (app.settingsRepository as Lazy<*>).value as SettingsRepository
                val subscriptions = (app.subscriptionRepository as Lazy<*>).value as SubscriptionRepository
                SubscriptionRefreshWorker.scheduleRefresh(app, settings, subscriptions, false)
            }
        }
    }
}
