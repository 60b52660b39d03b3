package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.subscription.PingAllLambda
import app.subscription.ServerListViewModel
import app.subscription.SubscriptionSyncTask
import llc.itdev.incy.domain.model.Subscription

// The taps, layers and button contents of ServersScreenLambda's servers list header (branch 0) and
// import dialog (the import branch).

/**
 * A header button's tap on the servers list's view model: kind 3 refreshes every subscription,
 * kind 4 tests the latency of every server the list shows (the first commit's PingAllLambda
 * kind 2: each distinct server once, then a toast).
 */
class ViewModelAction(private val viewModel: ServerListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.launchTask { viewModel.refreshSubscriptions(null) }
            4 -> viewModel.launchTask { PingAllLambda(2, viewModel, null).invoke() }
            else -> error("ViewModelAction kind $kind")
        }
    }
}

/**
 * The expand/collapse-all toggle (kind 0): with [allExpanded] the listed subscriptions collapse,
 * otherwise they all open; the collapsed set is stored as the view model stores it for one section.
 */
class ToggleExpandAction(
    private val kind: Int,
    private val viewModel: ServerListViewModel,
    private val subscriptions: List<*>,
    private val allExpanded: Boolean,
) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "ToggleExpandAction kind $kind" }
        val ids = subscriptions.map { (it as Subscription).subscriptionId }.toSet()
        val collapsed = viewModel.collapsedIds.value.let { if (allExpanded) it + ids else it - ids }
        viewModel.launchTask { SubscriptionSyncTask(viewModel, collapsed).syncSubscriptions() }
    }
}

/** Turns the refresh icon by [angle] degrees while every subscription refreshes. */
class RotationLayer(private val angle: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = angle
    }
}

/** A button's tap that runs the page's action (kind 4: the header's add button). */
class InvokeAction(private val action: () -> Any?, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/**
 * The import dialog's confirm tap: marks [importing], runs the import ([onConfirm], a suspending
 * block) on [scope], then clears the mark and closes the dialog ([onClose]).
 */
class ConfirmImportAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onConfirm: Function1<*, *>,
    private val onClose: () -> Any?,
    private val importing: androidx.compose.runtime.MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        importing.value = true
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                (onConfirm as suspend () -> Any?).invoke()
            } finally {
                importing.value = false
            }
            onClose()
        }
    }
}

/**
 * A button's content that follows a state: kind 16, the import dialog's confirm button (a spinner
 * while [state] is true, else its label).
 */
class StateContent(private val state: androidx.compose.runtime.State<Any?>, private val kind: Int) :
    (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        runComposable(composer) {
            check(kind == 16) { "StateContent kind $kind" }
            if (state.value == true) {
                androidx.compose.material3.CircularProgressIndicator(
                    androidx.compose.ui.Modifier.size(20.dp), color = androidx.compose.ui.graphics.Color.White, strokeWidth = 2.dp
                )
            } else {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(llc.itdev.incy.R.string.import_confirm))
            }
        }
}
