/*
 * Draws one icon-and-text detail row inside runComposable with the caller's composer, so
 * Java-style code holding a Composer can call it directly. The changed argument is not read.
 * Colours come from the current theme local rather than MaterialTheme.
 */
@file:JvmName("InfoRowKt")

package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.runComposable
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * One detail row of the import dialog's card: [icon], then [label] over [value], in the theme's
 * colours.
 */
fun InfoRow(icon: ImageVector, label: String, value: String, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    runComposable(composer) {
        // The cast requires ThemeLocal to hold a ThemeColors here; any other value throws a
        // ClassCastException.
        val colors = ThemeKt.ThemeLocal.current as ThemeColors
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it has no content description and the label carries the
            // meaning. Each theme colour goes through toULong into Color's packed-value
            // constructor.
            Icon(icon, contentDescription = null, tint = Color(colors.iconTint.toULong()), modifier = Modifier.size(18.dp))
            // Leaves a 12 dp gap between the 18 dp icon and the text column.
            Spacer(Modifier.width(12.dp))
            Column {
                // The label sits above the value: 12 sp in the secondary colour over 14 sp in the
                // primary.
                Text(label, color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
                Text(value, color = Color(colors.textPrimary.toULong()), fontSize = 14.sp)
            }
        }
    }
