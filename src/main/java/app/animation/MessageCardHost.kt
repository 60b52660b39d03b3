package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.PairingSheetContent

/**
 * The app's last message (AppLog.logState: "added", "server exists", "unknown format", ...) in the
 * first commit's swipe-away card, PairingSheetContent's default kind, which is AnimatedVisibility's
 * content (its first argument is that scope). No tree holds the first commit's host; written from
 * the card's constructor call: the message AppLog holds and whether it stays (false here: nothing in
 * the tree asks a message to stay, so an unswiped one clears itself, MessageTimeoutTask). The main
 * window hosts it over every tab and screen, as the messages come from the home, the servers tab's
 * and the settings screens' actions; it stands at the window's lower edge, above the tab bar.
 */
@Composable
fun BoxScope.MessageCardHost() {
    val message = AppLog.logState.value as? SubscribeResult
    AnimatedVisibility(message != null, Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(bottom = 104.dp)) {
        val card = remember(message) { PairingSheetContent(message, false, 4) }
        @Suppress("UNCHECKED_CAST")
        (card as (Any?, Composer, Int) -> Any?).invoke(this, currentComposer, 0)
    }
}
