/*
 * Supplies a button row's content as a composable lambda. The label is picked by the kind given at
 * construction and drawn in the theme's secondary text colour.
 */
package app.configlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.runComposable
import app.ui.theme.ThemeColors
import llc.itdev.incy.R

/** A button's label in the theme's colours: kind 13, the import dialog's cancel button. */
class ThemedText(private val theme: ThemeColors, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // Only kind 13 is handled, and any other kind throws an IllegalStateException naming it.
        when (kind) {
            13 -> Text(stringResource(R.string.common_cancel), color = Color(theme.textSecondary.toULong()))
            else -> error("ThemedText kind $kind")
        }
    }
}
