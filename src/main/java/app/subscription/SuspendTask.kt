package app.subscription

import androidx.datastore.preferences.core.edit
import app.vpn2.TunnelMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Settings writes run in a view model's scope, picked by [kind] over the captured values:
 * - 3 (SettingsViewModel, TunnelMode): stores the tunnel mode (its constant's name);
 * - 5 (MainViewModel, theme id): makes the theme the active one (a ThemeMode name, or
 *   "provider:<subscription id>" for a provider's theme).
 */
class SuspendTask(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val settings = (owner as SettingsViewModel).appPreferences
                settings.dataStore.edit { it[settings.tunnelModeKey] = (value as TunnelMode).name }
            }
            5 -> (owner as MainViewModel).repository.storeStringValue(value as String)
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }
}
