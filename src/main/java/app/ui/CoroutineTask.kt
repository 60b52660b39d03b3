package app.ui

import android.content.Context
import android.content.Intent
import app.animation.AppLog
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.settings2.StateSuspendLambda
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.subscription.AddContentViewModel
import app.subscription.TelroVikViewModel
import app.subscription.handleServers
import app.subscription.saveReceivedServers
import llc.itdev.incy.domain.model.VLESSConfig
import app.telrovik.DiscoveredTv
import app.telrovik.SubscriptionMode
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
 * - 9 (backup view model, backup): the restore (app.settings.SwitchFunctionRef kind 0 launches it
 *   for the previewed backup): in the view model's mode, MERGE adds the backup's subscriptions,
 *   manual servers and custom routing profiles to those stored (a known subscription id is
 *   updated, a subscription URL or a server already stored is skipped); REPLACE first removes the
 *   stored subscriptions (with their servers), manual servers and custom profiles, resets all
 *   settings and drops the favourites. The backup's settings are stored by name and its
 *   favourites added; the backup's selected profile is selected when it is there; then the
 *   preview closes;
 * - 10 (backup view model, context, action): the backup export: the subscriptions, manual servers,
 *   custom routing profiles, favourites and settings as a BackupPayload (BackupService.currentBackup),
 *   sealed with the view model's password when one is set (BackupService.encode), handed to
 *   [action] as a share intent;
 * - 11 (server list, TelroVikViewModel, name): servers a phone sent are added (read by BackgroundTask
 *   kind 6 from the LAN, or JSON from the relay: handleServers);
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
            9 -> {
                val viewModel = first as AddContentViewModel
                val payload = second as BackupPayload
                withContext(Dispatchers.IO) { restore(payload, viewModel.mode.value) }
                viewModel.dismissPreview()
                AppLog.logSuccess(R.string.backup_restore_done)
            }
            10 -> {
                val viewModel = first as AddContentViewModel
                val context = second as Context
                val action = third as (Any?) -> Any?
                val payload = withContext(Dispatchers.IO) { viewModel.backupService.currentBackup() }
                val json = viewModel.backupService.encode(payload, viewModel.password.value.takeIf { it.isNotEmpty() })
                val send = Intent(Intent.ACTION_SEND).setType("application/json").putExtra(Intent.EXTRA_TEXT, json)
                action(Intent.createChooser(send, context.getString(R.string.backup_title)))
            }
            11 -> {
                val servers = first as List<*>
                // A LAN list comes read already (BackgroundTask kind 6), a relay list as JSON.
                if (servers.all { it is VLESSConfig }) (second as TelroVikViewModel).saveReceivedServers(servers as List<VLESSConfig>)
                else (second as TelroVikViewModel).handleServers(servers as List<JsonElement>)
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

    private suspend fun restore(payload: BackupPayload, mode: SubscriptionMode) {
        val subscriptions = KoinJavaComponent.get<SubscriptionRepository>(SubscriptionRepository::class.java)
        val servers = KoinJavaComponent.get<ServerManager>(ServerManager::class.java)
        val routing = KoinJavaComponent.get<RoutingProfileRepository>(RoutingProfileRepository::class.java)
        if (mode == SubscriptionMode.REPLACE) {
            for (subscription in subscriptions.subscriptions.first()) {
                subscriptions.deleteSubscription(subscription.subscriptionId)
            }
            servers.deleteServers(servers.serverState.first().filter { it.subscriptionId == null }.map { it.id })
            for (profile in routing.customProfiles.first()) {
                routing.removeProfile(profile.id)
            }
        }
        for (subscription in payload.subscriptions) {
            subscriptions.saveSubscription(subscription)
        }
        for (config in payload.manualConfigs) {
            if (!servers.containsConfig(config)) servers.addServer(config)
        }
        for (profile in payload.routingProfiles) {
            if (!profile.isBuiltIn) routing.addProfile(profile, false)
        }
        val selected = payload.selectedProfileId
        if (selected != null && routing.findProfile(selected) != null) routing.selectProfile(selected)
        val settings = KoinJavaComponent.get<SettingsRepository>(SettingsRepository::class.java)
        settings.dataStore.edit { prefs ->
            if (mode == SubscriptionMode.REPLACE) {
                (StateSuspendLambda(settings, null, 4) as suspend (MutablePreferences) -> Unit)(prefs)
                prefs.remove(settings.favoriteFingerprintsKey)
            }
            for ((name, value) in payload.settings) when (value) {
                is Boolean -> prefs[booleanPreferencesKey(name)] = value
                is Int -> prefs[intPreferencesKey(name)] = value
                is String -> prefs[stringPreferencesKey(name)] = value
                is Set<*> -> prefs[stringSetPreferencesKey(name)] = value.map { it.toString() }.toSet()
            }
            prefs[settings.favoriteFingerprintsKey] = prefs[settings.favoriteFingerprintsKey].orEmpty() + payload.favorites
        }
    }
}
