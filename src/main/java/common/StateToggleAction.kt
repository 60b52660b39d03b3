package common

import androidx.compose.runtime.MutableState

/**
 * Opens a flag the home list's sections raise (ServerListBuilder: the ping dialog, kinds 8, 10, 12;
 * the sort dialog, kinds 9, 11, 13): sets [state] to true.
 */
class StateToggleAction(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
