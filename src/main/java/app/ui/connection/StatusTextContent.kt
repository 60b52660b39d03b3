package app.ui.connection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.runComposable

/**
 * Written from its caller, SubscriptionContent: the content of the home screen's animated status
 * line (AnimatedContent over the status text), drawn in the colour [color] (a packed Color) that
 * SubscriptionContent keeps for it.
 */
class StatusTextContent(private val color: Long) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, text: Any?, composer: Composer, changed: Int) {
        runComposable(composer) {
            Text(
                text?.toString() ?: "",
                color = Color(color.toULong()),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
