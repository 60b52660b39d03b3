/*
 * Draws one FlowRow's banner content from three State values read on each composition: the
 * selected subscription's banner text, a rounded button that opens the banner's link, and the
 * latest error text. Each piece is drawn only when its value is present and non-blank. The loading
 * state only switches the button's click on or off.
 */
package app.ui.connection

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.runComposable
import llc.itdev.incy.domain.model.Subscription

/**
 * Written from its caller, SubscriptionContent (variant 1: the banner row under the connect
 * button, a FlowRow): the selected subscription's banner text and its button (opening the
 * banner's link, which waits while [loading] is on) and the last error ([error]).
 */
class FlowContent(
    private val subscription: State<*>,
    private val error: State<*>,
    private val loading: State<*>,
    private val variant: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        runComposable(composer) {
            // The safe cast turns any non-Subscription value into null, which hides the banner
            // text and button while the error line still shows.
            val sub = subscription.value as? Subscription
            val context = LocalContext.current
            sub?.bannerText?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
            }
            val url = sub?.bannerButtonUrl
            val label = sub?.bannerButtonText
            // The button needs both a URL and a label; if either is null or blank, nothing is
            // drawn.
            if (!url.isNullOrBlank() && !label.isNullOrBlank()) {
                // Clicks are off only while loading holds exactly true; null or any other value
                // leaves the button active.
                Text(
                    label, color = MaterialTheme.colorScheme.onPrimary, fontSize = 13.sp,
                    modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.primary)
                        .clickable(enabled = loading.value != true) {
                            // NEW_TASK lets a non-Activity context start the activity, and
                            // runCatching drops any failure, such as no app handling the link.
                            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                        }.padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
            (error.value as? String)?.takeIf { it.isNotBlank() }?.let {
                // Drawn only when the error state holds a non-blank String.
                Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            }
        }
    }
}
