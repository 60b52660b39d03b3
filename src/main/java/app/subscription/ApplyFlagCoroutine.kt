package app.subscription

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.BooleanPrefWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Stores the SOCKS5 auth switch of the VPN settings' SOCKS5 card (app.settings.ProxySettingsContent
 * through app.ui.ToggleCallback 22, [kind] 1; the switch shows [SettingsViewModel.hideIcon], the
 * SOCKS5 auth setting), through the settings' flag writer BooleanPrefWriter 6. The credentials
 * themselves are made when a connection needs them (VpnViewModelTasks' loadPassword).
 */
class ApplyFlagCoroutine(
    private val owner: SettingsViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.appPreferences
        when (kind) {
            1 -> withContext(settings.ioDispatcher) {
                settings.dataStore.edit(BooleanPrefWriter(settings, value, null, 6) as suspend (MutablePreferences) -> Unit)
            }
            else -> throw IllegalStateException("ApplyFlagCoroutine kind $kind")
        }
    }
}
