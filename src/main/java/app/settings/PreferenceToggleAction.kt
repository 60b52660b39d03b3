package app.settings

import androidx.compose.runtime.MutableState

/**
 * Kind 17: dismissing the reset confirmation of the settings clears the chosen section ([state] = null).
 * Kind 4: the backup export card's "advanced options" row opens or closes its password field
 * (ScreenContentLambda3 kind 0; [state] holds a Boolean).
 */
class PreferenceToggleAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            state.value = !(state.value as Boolean)
        } else {
            state.value = null
        }
    }
}
