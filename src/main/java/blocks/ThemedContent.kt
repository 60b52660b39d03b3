package blocks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.settings.emit
import app.ui.theme.ThemeColors

/**
 * Button contents over the theme colours, picked by [kind]. Kind 28: the copy mark of the backup
 * link sheet's copy button (app.settings.ComposeLambda kind 0), an icon button's content.
 */
class ThemedContent(private val colors: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 28) { "ThemedContent kind $kind" }
        composer.emit {
            Icon(Icons.Filled.ContentCopy, contentDescription = null, tint = Color(colors.accent.toULong()))
        }
    }
}
