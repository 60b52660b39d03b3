@file:JvmName("StatRows")

package app.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * A connection statistic card (app.stats.ContentDispatcher kind 1, the restart of the first
 * commit's StatRow in app/ui/settings/VpnScreensKt.kt, which is left out): [icon] tinted with
 * [tint], [value] in bold monospace and [label] under it, on the theme's surface with a border,
 * rounded 14 dp. The first commit names it widgets.RowKt.showRow (joined in the name map).
 */
@Composable
@JvmName("StatRow")
fun StatRow(icon: ImageVector, value: String, label: String, tint: Color, modifier: Modifier) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    val shape = RoundedCornerShape(14.dp)
    Column(
        modifier
            .clip(shape)
            .background(Color(colors.surface.toULong()))
            .border(1.dp, Color(colors.border.toULong()), shape)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = tint)
        Text(
            value,
            color = Color(colors.textPrimary.toULong()),
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(label, color = Color(colors.textSecondary.toULong()), fontSize = 11.sp, maxLines = 1)
    }
}
