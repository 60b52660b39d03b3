package app.settings

import androidx.compose.runtime.MutableState

/** Kind 17: dismissing the reset confirmation of the settings clears the chosen section ([state] = null). */
class PreferenceToggleAction(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
