package app.coroutines

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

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
