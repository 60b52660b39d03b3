package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import llc.itdev.incy.R

/**
 * The confirm label of the settings' reset dialog (SheetContent), in the dialog's [color] (packed
 * ARGB): a text button's content (a RowScope block: the scope, the composer, the changed flags).
 */
class SheetButtonContent(private val color: Long) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        composer.emit {
            Text(stringResource(R.string.common_reset), color = Color(color.toULong()), fontWeight = FontWeight.SemiBold)
        }
    }
}
