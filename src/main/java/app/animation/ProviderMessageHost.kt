package app.animation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.telrovik.VpnFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The provider message's dialog (no tree holds the first commit's host; written from its card's
 * constructor call): while a message is stored (VpnFlows.providerMessages, which MainActivity fills
 * from a provider notification), a dialog shows the first commit's ConfigCardContent. Its OK button
 * (ConditionalResetAction kind 1), like a dismiss (kind 0), clears the message once the message's
 * forceTimer seconds have run down (the card shows the seconds left); it takes the focus, for a TV's
 * remote (CleanupCoroutine). [large] is the card's size on a TV.
 */
@Composable
fun ProviderMessageHost(large: Boolean = false) {
    val message by VpnFlows.providerMessages.collectAsState()
    val shown = message ?: return
    val context = LocalContext.current
    val remaining = remember(shown) { mutableIntStateOf(shown.forceTimer) }
    LaunchedEffect(shown) {
        while (remaining.intValue > 0) {
            delay(1_000)
            remaining.intValue--
        }
    }
    val canClose = remaining.intValue <= 0
    val focus = remember { FocusRequester() }
    Dialog(onDismissRequest = { ConditionalResetAction(canClose, 0).invoke() }) {
        Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp)) {
            @Suppress("UNCHECKED_CAST")
            (ConfigCardContent(shown, large, context, focus as h3.u_2, canClose, remaining as o2.f1_2) as (Any?, androidx.compose.runtime.Composer, Int) -> Any?)
                .invoke(this, currentComposer, 0)
        }
    }
    // The OK button takes the focus on a TV once it can close (the first commit's CleanupCoroutine).
    LaunchedEffect(shown, canClose, block = CleanupCoroutine(large, canClose, focus as h3.u_2, null) as suspend CoroutineScope.() -> Unit)
}
