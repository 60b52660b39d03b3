package app.actions

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings.SettingChoice
import app.settings2.SettingWriter
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * A switch of the network settings page (NetworkSettingsPage): kind 1 stores sniffing on or off,
 * kind 10 the per-app proxy.
 */
class ToggleAction(private val viewModel: SettingsViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch {
            settings.dataStore.edit {
                if (kind == 1) it[settings.enableSniffingKey] = checked else it[settings.perAppProxyEnabledKey] = checked
            }
        }
    }
}

/** A row of a choice list of the network settings page (kind 7): stores the preferred IP type of [choice]. */
class CallbackAction(
    @Suppress("unused") private val kind: Int,
    private val viewModel: SettingsViewModel,
    private val choice: SettingChoice,
) : () -> Unit {
    override fun invoke() {
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch { settings.dataStore.edit(SettingWriter(choice.key, settings, 22)) }
    }
}
