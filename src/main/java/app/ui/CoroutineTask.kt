package app.ui

import android.content.Context
import android.content.Intent
import app.animation.AppLog
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.subscription.AddContentViewModel
import app.subscription.TelroVikViewModel
import app.subscription.handleServers
import app.telrovik.DiscoveredTv
import app.telrovik.sendConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import llc.itdev.incy.R
import llc.itdev.incy.service.BackupPayload
import org.koin.java.KoinJavaComponent

/**
 * Coroutine bodies of the settings and TV screens, picked by [kind] over the captured values:
 * - 10 (backup view model, context, action): the backup export: the subscriptions, manual servers
 *   and routing profiles as a BackupPayload, handed to [action] as a share intent;
 * - 11 (server list, TelroVikViewModel, name): servers a phone sent are added (handleServers);
 * - 13 (TelroVikViewModel, TV): the selected servers are sent to the TV picked in the list.
 */
class CoroutineTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> {
                @Suppress("UNUSED_VARIABLE")
                val viewModel = first as AddContentViewModel
                val context = second as Context
                val action = third as (Any?) -> Any?
                val payload = withContext(Dispatchers.IO) { backupPayload(context) }
                val json = Json.encodeToString(BackupPayload.serializer(), payload)
                val send = Intent(Intent.ACTION_SEND).setType("application/json").putExtra(Intent.EXTRA_TEXT, json)
                action(Intent.createChooser(send, context.getString(R.string.backup_title)))
            }
            11 -> {
                val servers = first as List<JsonElement>
                (second as TelroVikViewModel).handleServers(servers)
            }
            13 -> {
                val viewModel = first as TelroVikViewModel
                val tv = second as DiscoveredTv
                val configs = viewModel.selectedConfigs ?: viewModel.configs.value
                if (configs.isEmpty()) {
                    AppLog.logError(R.string.toast_tv_no_servers)
                    return
                }
                withContext(Dispatchers.IO) { viewModel.session.sendConfig(tv, configs, false) }
            }
            else -> throw IllegalStateException("CoroutineTask kind $kind")
        }
    }

    private suspend fun backupPayload(context: Context): BackupPayload {
        val subscriptions = KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java).subscriptions.first()
        val servers = KoinJavaComponent.get<ServerManager>(ServerManager::class.java).serverState.first()
        val routing = KoinJavaComponent.get<RoutingProfileRepository>(RoutingProfileRepository::class.java)
        return BackupPayload(
            version = 1,
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            createdAt = java.time.Instant.now().toString(),
            subscriptions = subscriptions,
            manualConfigs = servers.filter { it.subscriptionId == null },
            routingProfiles = routing.profilesFlow.first(),
            selectedProfileId = routing.selectedProfileId.first(),
        )
    }
}
