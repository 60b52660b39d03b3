package app.ui.settings

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The routing screen's start effect (RoutingScreenKt's LaunchedEffect, kind 1): once the screen is
 * laid out, the back button takes the focus, so a D-pad (TV) lands on it first.
 */
class DelayedTunnelStop(
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                delay(100L)
                // The button may have left the composition meanwhile; then there is nothing to focus.
                runCatching { focusRequester.requestFocus() }
            }
            else -> throw IllegalStateException("DelayedTunnelStop kind $kind")
        }
    }
}
