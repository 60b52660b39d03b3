package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.settings.emit
import app.ui.theme.ThemeColors

/**
 * Composable content over the theme colours, picked by [kind]. Kind 29: the leading lock of the
 * backup password dialog's field (app.settings.BackupPasswordDialog).
 */
class ThemedLambda(private val colors: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 29) { "ThemedLambda kind $kind" }
        composer.emit {
            Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(colors.mutedForeground.toULong()))
        }
    }
}
