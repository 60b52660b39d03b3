package app.ui

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.subscription.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind 3: the tap on the HWID card of the settings (app/settings/HwidSettingsContent) flips the
 * "send HWID" setting ([state] holds its current value) in [scope]; nothing happens while the
 * subscription [forced] it on.
 */
class ScopedStateAction(
    @Suppress("unused") private val kind: Int,
    private val scope: CoroutineScope,
    private val viewModel: SettingsViewModel,
    private val state: State<*>,
    private val forced: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (forced) return
        val next = !(state.value as? Boolean ?: true)
        val preferences = viewModel.appPreferences
        scope.launch { preferences.dataStore.edit { it[preferences.sendHwidKey] = next } }
    }
}
