package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

/**
 * A text field's trailing content, picked by [kind]. Kind 2: the backup password dialog's
 * show/hide toggle (BackupPasswordDialog): [visible] holds whether the password shows as typed.
 */
class TrailingIconContent(private val visible: MutableState<Any?>, private val colors: ThemeColors, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 2) { "TrailingIconContent kind $kind" }
        composer.emit {
            val shown = visible.value as Boolean
            IconButton(onClick = { visible.value = !shown }) {
                Icon(if (shown) Icons.Filled.VisibilityOff else Icons.Filled.Visibility, contentDescription = null,
                    tint = Color(colors.mutedForeground.toULong()))
            }
        }
    }
}
