package app.ui

import androidx.lifecycle.viewModelScope
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * A settings switch's change (kind 21: the haptic feedback switch of app.ui.ScreenLambda kind 7):
 * the new value is stored in the settings.
 */
class FlagGContinuation(private val viewModel: SettingsViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            21 -> viewModel.viewModelScope.launch { viewModel.appPreferences.setBooleanFlagChecked(checked) }
            else -> throw IllegalStateException("FlagGContinuation kind $kind")
        }
    }
}
