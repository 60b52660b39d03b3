package app.ui.settings

import androidx.compose.runtime.MutableState
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The battery optimisation prompt's "deny" (kind 1): the prompt closes and the settings record that
 * it was answered (as IgnoreBatteryCoroutine does for "allow"), so it is not shown again.
 */
class DismissServiceDialog(
    private val scope: CoroutineScope,
    private val showDialog: MutableState<Boolean>,
    private val settings: SettingsRepository,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        scope.launch(block = IgnoreBatteryCoroutine(settings, null, 1))
    }
}
