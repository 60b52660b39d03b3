package app.coroutines

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Reads the colour strings a provider sends ("#RRGGBB" or "#AARRGGBB", the '#' optional).
 */
object ColorMapping {
    @JvmStatic
    fun resolve(value: String?): Color? {
        val hex = value?.trim()?.removePrefix("#") ?: return null
        val argb = when (hex.length) {
            6 -> hex.toLongOrNull(16)?.let { it or 0xFF000000L }
            8 -> hex.toLongOrNull(16)
            else -> null
        } ?: return null
        return Color(argb)
    }
}

/**
 * WCAG contrast ratio of `color` (a packed colour) against the lowest-contrast of `backgrounds`.
 */
fun contrastRatio(color: Long, backgrounds: List<Color>): Float {
    val fg = Color(color.toULong()).luminance()
    return backgrounds.minOfOrNull { bg ->
        val bl = bg.luminance()
        (maxOf(fg, bl) + 0.05f) / (minOf(fg, bl) + 0.05f)
    } ?: 21f
}
