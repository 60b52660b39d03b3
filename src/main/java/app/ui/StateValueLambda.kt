package app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import llc.itdev.incy.R

/**
 * The cancel buttons of the routing screen's dialogs (RoutingScreenKt): kind 5 closes the delete
 * dialog (its state holds the profile: null closes it), kind 6 the reset dialog (false closes it).
 */
class StateValueLambda(private val state: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        when (kind) {
            5 -> TextButton({ state.value = null }) { Text(stringResource(R.string.common_cancel)) }
            6 -> TextButton({ state.value = false }) { Text(stringResource(R.string.common_cancel)) }
            else -> throw IllegalStateException("StateValueLambda kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
