package app.effects

import androidx.compose.foundation.lazy.LazyListState
import app.config.ui.SubscriptionModel
import app.config.ui.TabReselectEvents
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The settings page's LaunchedEffect block (ComposeUtils.settingsScreen, kind 1): when the
 * SETTINGS tab is tapped again while selected (TabReselectEvents), the list scrolls back to its top.
 */
class ListScrollEffect(
    private val listState: LazyListState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = {
            TabReselectEvents.flow.collect { tab ->
                if (tab == SubscriptionModel.SETTINGS) listState.animateScrollToItem(0)
            }
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
