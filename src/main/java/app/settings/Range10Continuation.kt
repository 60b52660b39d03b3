package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/**
 * Kind 6: the clear mark inside the small button that empties a settings text field
 * (ResetSectionsContent kind 4, shown while the field holds text).
 */
class Range10Continuation(private val theme: ThemeColors, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composer.emit {
            Icon(Icons.Filled.Clear, contentDescription = null, tint = Color(theme.textTertiary.toULong()),
                modifier = Modifier.padding(6.dp).size(18.dp))
        }
    }
}
