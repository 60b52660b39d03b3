/*
 * Draws a rounded card with the subscription's name, an optional provider message and two text
 * buttons, composed through runComposable with the given composer. Both buttons set [state] to
 * null. The refresh button first launches a refresh task on the server list view model limited to
 * this subscription's id.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.ServerListViewModel
import app.ui.runComposable
import app.ui.theme.ThemeColors
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * The TV home's subscription prompt (a dialog's content, kind 8), written from its one call
 * (VpnScreensKt.VpnScreen): the subscription's name and its provider's message (its banner or
 * expiry banner text); refresh updates it, close clears [state].
 */
class SubscriptionPromptContent(
    private val colors: ThemeColors,
    private val subscription: Subscription,
    private val servers: ServerListViewModel,
    private val state: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        runComposable(composer) {
            // Clip comes before background, so the fill takes the 16 dp rounded corners, and the
            // padding sits inside the fill.
            Column(
                Modifier.clip(RoundedCornerShape(16.dp)).background(Color(colors.card.toULong())).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(subscription.displayName, color = Color(colors.textPrimary.toULong()), fontSize = 17.sp)
                // The banner text wins over the expiry text. A blank but non-null bannerText is
                // still chosen, so the expiry text is not shown and the message line is skipped.
                val message = subscription.bannerText ?: subscription.expiryBannerText
                if (!message.isNullOrBlank()) Text(message, color = Color(colors.textSecondary.toULong()), fontSize = 14.sp)
                // A one-element id set limits the refresh to this subscription, and the state is
                // cleared at once, without waiting for the task.
                TextButton(onClick = {
                    servers.launchTask { servers.refreshSubscriptions(setOf(subscription.subscriptionId)) }
                    state.value = null
                }) { Text(stringResource(R.string.common_refresh)) }
                // Close only clears the state and starts no refresh.
                TextButton(onClick = { state.value = null }) { Text(stringResource(R.string.common_close)) }
            }
        }
    }
}
