package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.keys.ListItem
import app.ui.theme.ThemeColors

/**
 * Composable content blocks chosen by [kind]. Kind 29: the text of one entry of the logs screen's
 * route filter menu (app.ui.ScreenContentLambda's default case): the filter's name ([item], a
 * ListItem), in the theme's text colour when [captured] is the ThemeColors.
 */
class ItemContentLambda(private val kind: Int, private val captured: Any?, private val item: Any?) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        check(kind == 29) { "ItemContentLambda kind $kind" }
        val entry = item as ListItem
        val colors = captured as? ThemeColors
        if (colors != null) {
            Text(entry.name, color = androidx.compose.ui.graphics.Color(colors.textPrimary.toULong()))
        } else {
            Text(entry.name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
