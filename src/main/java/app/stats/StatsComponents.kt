/*
 * Two composables draw the statistics values, each reading the theme's packed colours from
 * ThemeKt.ThemeLocal and taking its accent as a ready Compose Color. TrafficStatItem stacks an
 * icon, a label and up to three optional value lines in a centred column. StatCard puts an icon
 * beside a value-over-label pair on a rounded surface.
 */
@file:JvmName("StatsComponents")

package app.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keys.ByteCountFormatter
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

// The statistics screen's values (app.ui.ScreenLambda kinds 9 and 10).

/**
 * One value of the session card: [icon] tinted [color] over [label], then the [rate] (bytes per
 * second, when known), the [total] and the [time], each where given.
 */
@Composable
@JvmName("TrafficStatItem")
fun TrafficStatItem(
    icon: ImageVector,
    label: String,
    rate: Long?,
    total: String? = null,
    time: String? = null,
    color: Color,
) {
    // Theme colours are packed Long values, so each one is turned into a Color through toULong
    // before use.
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        Spacer(Modifier.height(4.dp))
        Text(label, color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
        // Rate, total and time are each drawn only when non-null, so a call with just a rate shows
        // icon, label and one rate line.
        if (rate != null) {
            // For a rate of 2048, this shows the formatter's text for 2048 bytes followed by "/s",
            // in the accent colour.
            Text(ByteCountFormatter.formatBytesWithDefaultLocale(rate) + "/s", color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
        if (total != null) {
            Text(total, color = Color(colors.textPrimary.toULong()), fontSize = 13.sp)
        }
        if (time != null) {
            Text(time, color = Color(colors.textPrimary.toULong()), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A card of the all-time statistics: [icon] tinted [color], [label] and its [value]. */
@Composable
@JvmName("StatCard")
fun StatCard(icon: ImageVector, label: String, value: String, color: Color, modifier: Modifier) {
    val colors = ThemeKt.ThemeLocal.current as ThemeColors
    // The modifier order matters: clip comes before background so the surface colour stays inside
    // the rounded corners, and padding comes after so that colour also fills the padded area.
    Row(
        modifier.clip(RoundedCornerShape(12.dp)).background(Color(colors.surface.toULong())).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(10.dp))
        // The value sits above its label and is larger and bolder, so the number reads first.
        Column {
            Text(value, color = Color(colors.textPrimary.toULong()), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(label, color = Color(colors.textSecondary.toULong()), fontSize = 12.sp)
        }
    }
}
