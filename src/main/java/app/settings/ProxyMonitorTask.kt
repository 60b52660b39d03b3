/*
 * Performs one small job picked by taskId, using up to four untyped constructor arguments whose
 * meaning depends on that id, plus an input passed to run. Job 0 reacts to a finished or failed
 * backup, job 1 stores adjusted values per config, job 2 forwards a network's capabilities to a
 * callback, jobs 3 to 5 edit a MutablePreferences passed as input, and any other id starts two
 * coordinator observers in a given scope. Each job returns Unit, and arguments of the wrong type
 * make its casts throw.
 */
package app.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import app.backup.BackupDone
import app.backup.BackupError
import app.backup.BackupIdle
import app.backup.BackupState
import app.backup.BackupViewModel
import app.coordination.Coordinator
import app.settings2.SettingsRepository
import app.events.EventSink
import app.refresh.RefreshStamp
import app.state.StateSource
import app.telrovik.ProxyNetworkCallback
import app.ui.UserMessages
import app.vpn.CalreNexBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.ProviderRefreshRequest
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

class ProxyMonitorTask(
    private val taskId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any? = null
) {
    /**
     * Builds job 0 and places viewModel, onDone, state and context in the slots that branch 0
     * casts them from.
     */
    constructor(
        context: Context,
        viewModel: BackupViewModel,
        onDone: () -> Unit,
        state: MutableState<BackupState>
    ) : this(0, viewModel, onDone, state, context)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(input: Any?): Any? {
        val unit = Unit
        return when (taskId) {
            0 -> {
                val uiState = (first as BackupViewModel).uiState
                val context = fourth as Context
                val value = (third as MutableState<BackupState>).value
                // Only BackupDone and BackupError act, and any other state leaves the UI state as
                // it is. onDone runs only after success, once the UI state is back to idle.
                if (value is BackupDone) {
                    UserMessages.show(context.getString(R.string.backup_restore_done))
                    uiState.value = BackupIdle
                    (second as () -> Unit).invoke()
                } else if (value is BackupError) {
                    // Reasons other than the two known codes are shown as they are.
                    var message = value.reason
                    // Known error codes are replaced by their localized text.
                    if (message == "export_failed") {
                        message = context.getString(R.string.backup_export_failed)
                    } else if (message == "parse_failed") {
                        message = context.getString(R.string.backup_import_parse_failed)
                    }
                    UserMessages.show(message)
                    uiState.value = BackupIdle
                }
                unit
            }
            1 -> {
                // Each pair holds an index into the first list and the value to adjust. An index
                // outside that list throws, and configs that share an id overwrite each other, so
                // the last one wins.
                for (item in input as List<Pair<Int, Int?>>) {
                    val idx = item.first
                    val next = item.second
                    val config = ((first as List<*>)[idx] as Triple<*, *, *>).second as VLESSConfig
                    val services = second as MutableMap<String, Any?>
                    services[config.id] = CalreNexBridge.adjustIncyValue(third as String, next)
                }
                unit
            }
            2 -> {
                val manager = first as ConnectivityManager
                val network = second as Network
                // A failure to read is logged rather than thrown, and the callback is skipped both
                // then and when the manager returns null capabilities.
                val result = runCatching { manager.getNetworkCapabilities(network) }
                val error = result.exceptionOrNull()
                if (error != null) {
                    Log.w("ProxyNetworkMonitor", "Failed to read proxy network capabilities", error)
                }
                val capabilities: NetworkCapabilities? = result.getOrNull()
                if (capabilities != null) {
                    (third as ProxyNetworkCallback).onCapabilitiesChanged(network, capabilities)
                }
                unit
            }
            3 -> {
                val mutablePrefs = input as MutablePreferences
                val repo = first as SettingsRepository
                val key = repo.refreshStatesKey
                // Because of +, a stamp passed in second replaces a stored stamp for the same
                // subscription id.
                val existingMap = repo.parseRefreshStates(mutablePrefs[key] ?: emptySet()) +
                    (second as Map<String, RefreshStamp>)
                val serializedSubs = ArrayList<String>()
                // The stored set is rebuilt from the subscription list, so stamps for ids no
                // longer listed are dropped too. For example, a kept stamp with timestamp 100, no
                // tag and count 3 on subscription a becomes 100::3:a.
                for (sub in third as List<Subscription>) {
                    var stamp = existingMap[sub.id]
                    val str = if (stamp != null) {
                        // Only enabled subscriptions whose stored state still matches are kept.
                        if (!sub.enabled || !stamp.matches(sub)) {
                            stamp = null
                        }
                        if (stamp != null) {
                            "${stamp.timestamp}:${stamp.tag ?: ""}:${stamp.count}:${sub.id}"
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (str != null) serializedSubs.add(str)
                }
                // Replaces the whole set, so an empty or fully filtered list stores an empty set.
                mutablePrefs[key] = serializedSubs.toSet()
                unit
            }
            4 -> {
                val mutablePrefs = input as MutablePreferences
                val key = (first as SettingsRepository).selectedServerIdKey
                // Compare-and-set: the key changes only if it still holds the expected id in
                // second, and a null new id removes it. When both are null and the key is absent,
                // nothing changes.
                if (mutablePrefs[key] == second as String?) {
                    val str = third as String?
                    if (str != null) mutablePrefs[key] = str else mutablePrefs.remove(key)
                }
                unit
            }
            5 -> {
                val mutablePrefs = input as MutablePreferences
                val repo = first as SettingsRepository
                val requests = second as Map<String, ProviderRefreshRequest>
                // The whole request map is written as one JSON string. The device id is set only
                // when given and is never cleared here.
                mutablePrefs[repo.defaultCoreStatesKey] = Json.encodeToString(requests)
                val res = third as String?
                if (res != null) mutablePrefs[repo.deviceIdKey] = res
                unit
            }
            else -> {
                val scope = input as CoroutineScope
                val coordinator = first as Coordinator
                val stateSource = second as StateSource
                val eventSink = third as EventSink
                // UNDISPATCHED runs each observe call on the caller's thread up to its first
                // suspension, so the state observer starts before the event observer and both
                // start before run returns.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { coordinator.observe(stateSource) }
                scope.launch(start = CoroutineStart.UNDISPATCHED) { coordinator.observe(eventSink) }
                unit
            }
        }
    }
}
