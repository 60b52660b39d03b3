package app.components

import androidx.compose.runtime.MutableState

/**
 * A click that sets a remembered flag (app.ui.ScreenLambda kind 6, the settings page's reset
 * button): kind 15 shows the confirmation ([state] true), kind 16 dismisses it (false).
 */
class StateLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = when (kind) {
            15 -> true
            16 -> false
            else -> throw IllegalStateException("StateLambda kind $kind")
        }
    }
}
