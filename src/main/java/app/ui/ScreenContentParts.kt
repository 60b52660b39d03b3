package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.subscription.ResetDefaultsCoroutine
import app.subscription.RoutingViewModel
import app.ui.theme.ThemeColors
import kotlinx.coroutines.launch
import llc.itdev.incy.R

// Lambdas of ScreenContentLambda2's bodies.

/** A choice dialog's confirm (kind 0): [onSelect] gets the value chosen in [choice], and [visible] closes. */
class SelectionActionLambda(
    private val onSelect: (Any?) -> Unit,
    private val choice: MutableState<*>,
    private val visible: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                onSelect(choice.value)
                (visible as MutableState<Any?>).value = false
            }
            else -> throw IllegalStateException("SelectionActionLambda kind $kind")
        }
    }
}

/** Fixed button contents. */
object ScreenContentSingletons {
    /** The "OK" label of a confirm button. */
    @JvmField
    val buttonIcon: (RowScope, Composer, Int) -> Unit = body3 { Text(stringResource(R.string.common_ok)) }
}

/** The routing screen's top-bar actions (kind 4): a refresh of the routing state. */
class ViewModelContentLambda(private val kind: Int, private val viewModel: RoutingViewModel, private val colors: ThemeColors) :
    (RowScope, Composer, Int) -> Unit by body3({
        IconButton(onClick = { viewModel.refreshStatus() }) {
            Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color(colors.textPrimary.toULong()))
        }
    })

/** The reset-routing dialog's confirm (kind 16): the default profile comes back and the dialog closes. */
class PairActionLambda(private val kind: Int, private val viewModel: RoutingViewModel, private val visible: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            16 -> {
                viewModel.viewModelScope.launch(block = ResetDefaultsCoroutine(viewModel, 1))
                (visible as MutableState<Any?>).value = false
            }
            else -> throw IllegalStateException("PairActionLambda kind $kind")
        }
    }
}
