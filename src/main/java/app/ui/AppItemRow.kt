/*
 * Draws one app entry as a horizontal row: a 36 dp rounded icon, then the label above the package
 * name. The icon is the entry's drawable turned into a bitmap. When there is no drawable, or the
 * conversion fails, a tile tinted with the accent colour at 15 % opacity shows the label's first
 * letter instead. All colours come from ThemeColors longs read as Compose colours.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.ui.theme.ThemeColors
import java.util.Locale

/**
 * One row of the per-app list: the app icon (or its first letter when there is none), the label
 * and the package name below it.
 */
@Composable
fun AppItemRow(entry: PerAppEntry, settings: ThemeColors) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = entry.iconDrawable
        // Keyed on the drawable, so the 96 by 96 pixel bitmap is rebuilt only when a different
        // drawable arrives. runCatching turns a failed conversion into null, which selects the
        // letter tile below.
        val bitmap = remember(icon) { icon?.let { runCatching { it.toBitmap(96, 96).asImageBitmap() }.getOrNull() } }
        if (bitmap != null) {
            Image(bitmap = bitmap, contentDescription = null, modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)))
        } else {
            Box(
                modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp))
                    .background(Color(settings.accent.toULong()).copy(alpha = 0.15f)),
                contentAlignment = Alignment.Center
            ) {
                // An empty label gives an empty string here, leaving the tile blank. Locale.ROOT
                // keeps the capital the same whatever the device language.
                Text(
                    text = entry.label.take(1).uppercase(Locale.ROOT),
                    color = Color(settings.accent.toULong()),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // Weight 1 gives the texts whatever width is left after the icon and the 12 dp gap, so
        // long names end in an ellipsis on their one line.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entry.label,
                color = Color(settings.textPrimary.toULong()),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = entry.packageName,
                color = Color(settings.textSecondary.toULong()),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
