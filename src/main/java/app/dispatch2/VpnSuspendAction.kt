package app.dispatch2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.settings2.SettingWriter
import app.subscription.ServerActionSuspend
import app.subscription.ServerListViewModel
import app.subscription.SettingsViewModel
import app.subscription.TelroVikViewModel
import app.subscription.handleSubscription
import llc.itdev.incy.domain.model.VLESSConfig
import app.ui.PairingTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies of the settings screens, picked by [kind] over the captured values:
 * - 5 (context, apps state, loading state): the per-app proxy screen's app list, loaded as
 *   PairingTask kind 3 loads it; then loading ends;
 * - 6 (SettingsViewModel, edited URL state, saved URL state): the ping test URL being typed is
 *   saved once it has stayed unchanged for 600 ms and differs from the saved one;
 * - 19 (text, SettingsViewModel): stores the custom user agent;
 * - 16 (ServerListViewModel, server, new name): a renamed server is stored under its new name;
 * - 17 (server, ServerListViewModel): a tapped row of the servers list selects the server;
 * - 20 (TelroVikViewModel, url, name): a subscription a phone sent is added.
 */
class VpnSuspendAction(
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
            5 -> {
                val loading = third as MutableState<Boolean>
                try {
                    withContext(Dispatchers.IO) { PairingTask(first as Context, second, 3).invoke(null) }
                } finally {
                    loading.value = false
                }
            }
            6 -> {
                val viewModel = first as SettingsViewModel
                val edited = (second as MutableState<String>).value.trim()
                val saved = third as MutableState<String>
                if (edited == saved.value || !(edited.startsWith("http://") || edited.startsWith("https://"))) return
                delay(600L)
                val settings = viewModel.appPreferences
                settings.dataStore.edit(SettingWriter(edited, settings, 21))
            }
            19 -> {
                val viewModel = second as SettingsViewModel
                val settings = viewModel.appPreferences
                settings.dataStore.edit(SettingWriter((first as String).trim(), settings, 6))
            }
            16 -> (first as ServerListViewModel).coreRepository.updateServer((second as VLESSConfig).copy(name = (third as String).trim()))
            17 -> ServerActionSuspend(second as ServerListViewModel, first as VLESSConfig, 1).run()
            20 -> (first as TelroVikViewModel).handleSubscription(second as String, third as String)
            else -> error("VpnSuspendAction: no body for kind $kind")
        }
    }
}
