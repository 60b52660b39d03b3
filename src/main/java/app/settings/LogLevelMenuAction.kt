package app.settings

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.logging.LogLevel
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * A log level entry of the tunnel logs screen's level menu (ComposeLambda kind 6; its build names
 * it actions.ActionLambda, kind 8): stores the level in the settings (key log_level, the values
 * none/error/warning/info/debug that the level options list) and closes the menu.
 */
class LogLevelMenuAction(
    private val viewModel: SettingsViewModel,
    private val level: LogLevel,
    private val menuExpanded: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        check(kind == 8) { "LogLevelMenuAction kind $kind" }
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch {
            settings.dataStore.edit { it[settings.logLevelKey] = level.name.lowercase() }
        }
        menuExpanded.value = false
    }
}
