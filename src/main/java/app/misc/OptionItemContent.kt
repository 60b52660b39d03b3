package app.misc

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.settings.emit
import app.ui.theme.ThemeColors

/** The text of a dropdown choice (kind 6): [label], in the accent when [value] is the [selected] one. */
class OptionItemContent(
    @Suppress("unused") private val kind: Int,
    private val selected: Any?,
    private val value: Any?,
    private val colors: ThemeColors,
    private val label: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val on = value == selected
        composer.emit {
            Text(
                label,
                color = Color((if (on) colors.accent else colors.textPrimary).toULong()),
                fontWeight = if (on) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}
