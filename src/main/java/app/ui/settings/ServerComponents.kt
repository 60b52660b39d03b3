@file:JvmName("ServerComponents")

package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation.DisplayMode
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

// The servers screen's small pieces (SubscriptionScreens): its spacing, the dialog buttons, a
// server's latency and the subscription row's round icon buttons.

/** Horizontal padding of the servers screen's dialogs (dp). */
@JvmField
val RowHeight: Float = 16f

/** Vertical padding of the servers list and its dialogs (dp). */
@JvmField
val BadgeSize: Float = 8f

@Composable
internal fun themeColors(): ThemeColors = ThemeKt.ThemeLocal.current as ThemeColors

internal fun Long.asColor(): Color = Color(toULong())

/**
 * A dialog button: [text] with an optional [icon], filled with [color] (the theme's surface when
 * unspecified); a tap runs [onClick]; [loading] dims it and ignores taps.
 */
@Composable
@JvmName("ActionButton")
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    icon: ImageVector? = null,
    color: Color = Color.Unspecified,
    loading: Boolean = false,
) {
    val colors = themeColors()
    val filled = color != Color.Unspecified
    val background = if (filled) color else colors.surface.asColor()
    val content = if (filled) Color.White else colors.textPrimary.asColor()
    Row(
        (modifier ?: Modifier)
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .clickable(enabled = !loading) { onClick() }
            .alpha(if (loading) 0.5f else 1f)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, tint = content, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text, color = content, fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * A server's last latency in the servers list: [ping] in ms (null: not measured, below 0: no
 * answer) shown as [mode] says (the time, signal bars, both, or a coloured dot).
 */
@Composable
@JvmName("StatusIndicator")
fun StatusIndicator(ping: Int?, mode: DisplayMode) {
    val colors = themeColors()
    val color = when {
        ping == null -> colors.textTertiary.asColor()
        ping < 0 -> colors.error.asColor()
        ping < 300 -> colors.success.asColor()
        ping < 800 -> colors.warning.asColor()
        else -> colors.error.asColor()
    }
    val text = when {
        ping == null -> "—"
        ping < 0 -> "✕"
        else -> "$ping ms"
    }
    val bars = when {
        ping == null || ping < 0 -> 0
        ping < 300 -> 3
        ping < 800 -> 2
        else -> 1
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        when (mode) {
            DisplayMode.TIME -> Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            DisplayMode.BARS -> SignalBars(bars, color, colors.textTertiary.asColor())
            DisplayMode.BOTH -> {
                SignalBars(bars, color, colors.textTertiary.asColor())
                Spacer(Modifier.width(6.dp))
                Text(text, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            }
            DisplayMode.DOTS -> Box(Modifier.size(10.dp).clip(CircleShape).background(color))
        }
    }
}

@Composable
private fun SignalBars(filled: Int, color: Color, empty: Color) {
    Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(2.dp)) {
        for (i in 1..3) {
            Box(
                Modifier.width(4.dp).height((4 + 4 * i).dp).clip(RoundedCornerShape(1.dp))
                    .background(if (i <= filled) color else empty.copy(alpha = 0.3f))
            )
        }
    }
}

/**
 * A round button of [buttonSize] with [icon] ([iconSize], tinted [tint], the theme's text colour
 * when unspecified), [label] its content description; a tap runs [onClick] while [enabled].
 */
@Composable
@JvmName("LabeledIndicator")
fun LabeledIndicator(
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier? = null,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true,
    label: String,
    buttonSize: Dp,
    iconSize: Dp,
) {
    val colors = themeColors()
    val iconTint = if (tint != Color.Unspecified) tint else colors.textPrimary.asColor()
    Box(
        (modifier ?: Modifier).alpha(if (enabled) 1f else 0.5f).size(buttonSize).clip(CircleShape)
            .background(iconTint.copy(alpha = 0.12f)).clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(icon, contentDescription = label, tint = iconTint, modifier = Modifier.size(iconSize))
    }
}
