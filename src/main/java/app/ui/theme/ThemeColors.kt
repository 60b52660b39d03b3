package app.ui.theme

import app.coroutines.ColorMapping
import app.coroutines.contrastRatio
import app.graphics.ColorFactory
import app.graphics.ColorUtils
import app.graphics.GradientBrush
import app.graphics.brush.gradientBrush
import kotlin.math.cos
import kotlin.math.sin
import llc.itdev.incy.domain.model.BackgroundGradientData
import llc.itdev.incy.domain.model.GradientData

// Packed offset with both coordinates set to Float.POSITIVE_INFINITY
private const val INFINITE_OFFSET = 0x7F8000007F800000L

data class ThemeColors(
    val theme: ThemeMode,
    val accent: Long,
    val accentSecondary: Long,
    val background: Long,
    val card: Long,
    val surface: Long,
    val secondary: Long,
    val textPrimary: Long,
    val textSecondary: Long,
    val textTertiary: Long,
    val border: Long,
    val muted: Long,
    val mutedForeground: Long,
    val success: Long = ThemeDefaults.success,
    val warning: Long = ThemeDefaults.warning,
    val error: Long = ThemeDefaults.error,
    val isProviderTheme: Boolean = false,
    val providerAccentGradient: GradientData? = null,
    val providerBgGradient: BackgroundGradientData? = null,
    val isMonetTheme: Boolean = false,
    val isAmoled: Boolean = false
) {
    val backgroundBrush: GradientBrush
        get() {
            // AMOLED wins over any provider gradient and always paints flat black.
            if (isAmoled) {
                return gradientBrush(
                    listOf(ColorUtils(ColorUtils.BLACK), ColorUtils(ColorUtils.BLACK))
                )
            }
            val colors = this
            // Fewer than two stops, or a disabled gradient, falls through to the theme brushes
            // below.
            if (providerBgGradient != null && providerBgGradient.enabled && providerBgGradient.stops.size >= 2) {
                // Stops are sorted so their positions ascend, whatever order the provider gave.
                val sortedStops = providerBgGradient.stops.sortedBy { it.position }
                val stops = sortedStops.map { stop ->
                    stop.position.toFloat() to
                        ColorUtils(ColorMapping.resolve(stop.color)?.value ?: colors.background)
                }.toTypedArray()
                val angleDeg = providerBgGradient.angle
                val rad = Math.toRadians(angleDeg)
                val sin = sin(rad).toFloat()
                // Cos is negated so that an angle of 0 runs bottom to top. With an angle of 90,
                // sin is 1 and cos is about 0, giving start (0, 500) and end (1000, 500), left to
                // right.
                val cos = -cos(rad).toFloat()
                val cx = 500f
                val cy = 500f
                val halfW = 500f * sin
                val halfH = 500f * cos
                // Offsets pack the raw bits of x in the high word and y in the low word
                val start = (cx - halfW).toRawBits().toLong() shl 32 or ((cy - halfH).toRawBits().toLong() and 4294967295L)
                // The mask stops a negative y, whose raw bits sign-extend in toLong, from
                // overwriting the x in the high word.
                val end = (cx + halfW).toRawBits().toLong() shl 32 or ((cy + halfH).toRawBits().toLong() and 4294967295L)
                return GradientBrush(
                    stops.map { ColorUtils(it.second.value) },
                    stops.map { it.first },
                    start,
                    end
                )
            }
            val bgLong = colors.background
            // A pure black background gives flat black, even for provider and Monet themes.
            return if (!ColorUtils.sameColor(bgLong, ColorUtils.BLACK)) {
                if (!colors.isProviderTheme && !colors.isMonetTheme) {
                    when (colors.theme) {
                        ThemeMode.BLACK -> gradientBrush(
                            listOf(ColorUtils(ColorFactory.of(4279180306L)), ColorUtils(ColorFactory.of(4278718218L)))
                        )
                        ThemeMode.DARK -> gradientBrush(
                            listOf(ColorUtils(ColorFactory.of(4279505943L)), ColorUtils(ColorFactory.of(4278848013L)))
                        )
                        ThemeMode.WARM -> gradientBrush(
                            listOf(ColorUtils(ColorFactory.of(4279505943L)), ColorUtils(ColorFactory.of(4278848013L)))
                        )
                        ThemeMode.LIGHT -> gradientBrush(
                            listOf(ColorUtils(ColorFactory.of(4294375416L)), ColorUtils(ColorFactory.of(4293651952L)))
                        )
                    }
                } else {
                    // Provider and Monet themes without a usable gradient get a flat brush from
                    // two equal stops.
                    gradientBrush(
                        listOf(ColorUtils(bgLong), ColorUtils(bgLong))
                    )
                }
            } else {
                gradientBrush(
                    listOf(ColorUtils(ColorUtils.BLACK), ColorUtils(ColorUtils.BLACK))
                )
            }
        }

    val cardBrush: GradientBrush
        get() {
            val isBlackBg = ColorUtils.sameColor(background, ColorUtils.BLACK)
            val cardLong = card
            if (isBlackBg) {
                // Start 0L packs (0, 0), and the end is infinite in both axes, so the gradient
                // spans the whole area.
                return GradientBrush(
                    listOf(ColorUtils(cardLong), ColorUtils(cardLong)),
                    null,
                    0L,
                    INFINITE_OFFSET
                )
            }
            // Provider and Monet cards fade from opaque to 95% alpha of the same color.
            return if (isProviderTheme || isMonetTheme) {
                GradientBrush(
                    listOf(
                        ColorUtils(cardLong),
                        ColorUtils(ColorUtils.withAlpha(cardLong, 0.95f))
                    ),
                    null,
                    0L,
                    INFINITE_OFFSET
                )
            } else {
                when (theme) {
                    ThemeMode.BLACK -> GradientBrush(listOf(ColorUtils(ColorFactory.of(4279707162L)), ColorUtils(ColorFactory.of(4279179794L))), null, 0L, INFINITE_OFFSET)
                    ThemeMode.DARK -> GradientBrush(listOf(ColorUtils(ColorFactory.of(4280361251L)), ColorUtils(ColorFactory.of(4279703322L))), null, 0L, INFINITE_OFFSET)
                    ThemeMode.WARM -> GradientBrush(listOf(ColorUtils(ColorFactory.of(4280361251L)), ColorUtils(ColorFactory.of(4279703322L))), null, 0L, INFINITE_OFFSET)
                    ThemeMode.LIGHT -> GradientBrush(listOf(ColorUtils(ColorUtils.WHITE), ColorUtils(ColorFactory.of(4294638331L))), null, 0L, INFINITE_OFFSET)
                }
            }
        }

    /**
     * For non-provider themes this returns accent unchanged.
     */
    val accentForeground: Long
        get() = ensureContrast(accent)

    val accentSecondaryForeground: Long
        get() = ensureContrast(accentSecondary)

    val contentOnAccent: Long
        get() = if (ColorFactory.luminance(this.accent) > 0.179f) ColorUtils.BLACK else ColorUtils.WHITE

    // For provider themes, blends the color toward black or white until it reaches a 4.5 contrast ratio
    fun ensureContrast(color: Long): Long {
        val bgLong = color
        if (isProviderTheme) {
            val backgrounds = listOf(ColorUtils(background), ColorUtils(card), ColorUtils(surface))
            // The color is checked against background, card and surface together, needing at least
            // 4.5.
            if (!(contrastRatio(bgLong, backgrounds) >= 4.5f)) {
                val white = ColorUtils.WHITE
                val black = ColorUtils.BLACK
                val whiteRatio = contrastRatio(white, backgrounds)
                val blackRatio = contrastRatio(black, backgrounds)
                // Blending heads toward whichever of white or black contrasts better. A tie picks
                // white.
                val target = if (whiteRatio >= blackRatio) white else black
                // Steps of 1% from 0.01 to 1.0. The first step that passes is used, and if none
                // does, the pure target is returned.
                return (1..100).asSequence().map { i ->
                    val fraction = i / 100f
                    // Alpha is forced to 1 before mixing, so a translucent input blends as opaque.
                    ColorFactory.mix(ColorUtils.withAlpha(bgLong, 1f), target, fraction)
                }.firstOrNull { contrastRatio(it, backgrounds) >= 4.5f } ?: target
            }
        }
        return bgLong
    }

    fun withEnsuredContrast(): ThemeColors {
        val colors = this
        // Non-provider themes return this same instance.
        if (!isProviderTheme) return colors
        // Only text and muted foreground colors are adjusted. Accent, background and surface
        // colors stay as they are.
        return copy(
            textPrimary = ensureContrast(textPrimary),
            textSecondary = ensureContrast(textSecondary),
            textTertiary = ensureContrast(textTertiary),
            mutedForeground = ensureContrast(mutedForeground)
        )
    }

    // Colors are printed in their color form rather than as raw packed values
    override fun toString(): String =
        "ThemeColors(theme=$theme, accent=${ColorUtils(accent)}, accentSecondary=${ColorUtils(accentSecondary)}" +
            ", background=${ColorUtils(background)}, card=${ColorUtils(card)}, surface=${ColorUtils(surface)}" +
            ", secondary=${ColorUtils(secondary)}, textPrimary=${ColorUtils(textPrimary)}" +
            ", textSecondary=${ColorUtils(textSecondary)}, textTertiary=${ColorUtils(textTertiary)}" +
            ", border=${ColorUtils(border)}, muted=${ColorUtils(muted)}, mutedForeground=${ColorUtils(mutedForeground)}" +
            ", success=${ColorUtils(success)}, warning=${ColorUtils(warning)}, error=${ColorUtils(error)}" +
            ", isProviderTheme=$isProviderTheme, providerAccentGradient=$providerAccentGradient" +
            ", providerBgGradient=$providerBgGradient, isMonetTheme=$isMonetTheme, isAmoled=$isAmoled)"

    companion object {
    }
}
