package app.state

import androidx.compose.runtime.MutableState

/** The add sheet's input field (kind 26): each edit is stored in the input state. */
class StateCallback(private val state: MutableState<*>, @Suppress("unused") private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
