package app.actions

import androidx.compose.runtime.MutableState

/** A tap that sets a screen state: kind 29 (the servers header's reorder button) opens the reorder mode. */
class StateAction(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> state.value = true
            else -> error("StateAction kind $kind")
        }
    }
}
