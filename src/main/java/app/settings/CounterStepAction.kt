package app.settings

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * The minus and plus of the advanced connection counters (SettingsContent kind 0): kinds 0/1 step
 * the idle timeout by 30 s (at least 30), 2/3 the TCP and 4/5 the UDP connection limits by 16 (at
 * least 16); even kinds step down, odd ones up. [setting] holds the shown value.
 */
class CounterStepAction(
    private val viewModel: SettingsViewModel,
    private val setting: State<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val preferences = viewModel.appPreferences
        val step = if (kind < 2) 30 else 16
        val current = (setting.value as? Number)?.toInt() ?: step
        val next = (if (kind % 2 == 0) current - step else current + step).coerceAtLeast(step)
        val key = when (kind / 2) {
            0 -> preferences.connectionIdleTimeoutKey
            1 -> preferences.tcpMaxConnectionsKey
            else -> preferences.udpMaxConnectionsKey
        }
        viewModel.viewModelScope.launch { preferences.dataStore.edit { it[key] = next } }
    }
}
