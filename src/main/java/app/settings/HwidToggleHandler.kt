package app.settings

import androidx.datastore.preferences.core.edit
import app.subscription.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The switch of the HWID card (VpnScreenLambda case 3): stores the "send HWID" setting in [scope];
 * ignored while the subscription [forced] it on (the switch is then disabled and shown on).
 */
class HwidToggleHandler(
    private val forced: Boolean,
    private val scope: CoroutineScope,
    private val viewModel: SettingsViewModel,
) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        if (forced) return
        val value = checked as Boolean
        val preferences = viewModel.appPreferences
        scope.launch { preferences.dataStore.edit { it[preferences.sendHwidKey] = value } }
    }
}
