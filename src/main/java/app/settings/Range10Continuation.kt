package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/**
 * Kind 6: the clear mark inside the small button that empties a settings text field
 * (ResetSectionsContent kind 4, shown while the field holds text). Kinds 2 and 3: the placeholder
 * (the password hint) and the leading lock of the backup export card's password field
 * (ScreenContentLambda3 kind 0).
 */
class Range10Continuation(private val theme: ThemeColors, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            when (kind) {
                2 -> Text(stringResource(R.string.backup_password_hint), color = Color(theme.textTertiary.toULong()))
                3 -> Icon(Icons.Filled.Lock, contentDescription = null, tint = Color(theme.textSecondary.toULong()))
                else -> Icon(Icons.Filled.Clear, contentDescription = null, tint = Color(theme.textTertiary.toULong()),
                    modifier = Modifier.padding(6.dp).size(18.dp))
            }
        }
    }
}
