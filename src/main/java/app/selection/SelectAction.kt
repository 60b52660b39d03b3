package app.selection

import androidx.compose.runtime.MutableState

/**
 * A dropdown item's tap (kind 6: the routing geo interval menu of app.ui.ServersScreenLambda): hands
 * [value] to [onSelect] and closes the menu ([menuState] off).
 */
class SelectAction(
    private val onSelect: (Any?) -> Any?,
    private val value: Any?,
    private val menuState: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
        menuState.value = false
    }
}
