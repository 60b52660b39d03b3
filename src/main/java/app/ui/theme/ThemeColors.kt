/*
 * Holds one app theme's palette as packed Compose colour values and turns it into the brushes and
 * contrast-adjusted colours the screens draw with. ThemeColors keeps the base colours as
 * constructor fields and derives its alias fields from them once, when an instance is built. The
 * backgroundBrush and cardBrush getters choose a brush from the AMOLED, provider-gradient, Monet
 * and theme-mode flags on every read. For provider themes, ensureContrast blends a colour toward
 * black or white until it reads against the background, card and surface colours, and
 * withEnsuredContrast applies that to the text colours in a copy.
 */
package app.ui.theme

import app.ui.settings.parseColorOrNull
import app.coroutines.contrastRatio
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import kotlin.math.cos
import kotlin.math.sin
import llc.itdev.incy.domain.model.BackgroundGradientData
import llc.itdev.incy.domain.model.GradientData

// Packed offset with both coordinates set to Float.POSITIVE_INFINITY
private const val INFINITE_OFFSET = 0x7F8000007F800000L

/**
 * Each colour field is a packed Compose Color value stored as a Long, so reading it back means
 * Color(x.toULong()); comparisons such as the black-background test compare these packed bits
 * exactly.
 */
data class ThemeColors(
    @JvmField
    val theme: ThemeMode,
    @JvmField
    val accent: Long,
    @JvmField
    val accentSecondary: Long,
    @JvmField
    val background: Long,
    @JvmField
    val card: Long,
    @JvmField
    val surface: Long,
    @JvmField
    val secondary: Long,
    @JvmField
    val textPrimary: Long,
    @JvmField
    val textSecondary: Long,
    @JvmField
    val textTertiary: Long,
    @JvmField
    val border: Long,
    @JvmField
    val muted: Long,
    @JvmField
    val mutedForeground: Long,
    @JvmField
    val success: Long = ThemeDefaults.success,
    @JvmField
    val warning: Long = ThemeDefaults.warning,
    @JvmField
    val error: Long = ThemeDefaults.error,
    @JvmField
    val isProviderTheme: Boolean = false,
    @JvmField
    val providerAccentGradient: GradientData? = null,
    @JvmField
    val providerBgGradient: BackgroundGradientData? = null,
    @JvmField
    val isMonetTheme: Boolean = false,
    @JvmField
    val isAmoled: Boolean = false
) {

    // The same colours under the other names the screens read them by (fields for Java).
    @JvmField val primary: Long = accent
    @JvmField val secondaryAccent: Long = accentSecondary
    @JvmField val text: Long = textPrimary
    @JvmField val foreground: Long = textPrimary
    @JvmField val onSurface: Long = textPrimary
    @JvmField val onBackground: Long = textPrimary
    @JvmField val secondaryText: Long = textSecondary
    @JvmField val onSurfaceVariant: Long = textSecondary
    @JvmField val iconTint: Long = textSecondary
    @JvmField val textMuted: Long = textTertiary
    @JvmField val inactive: Long = mutedForeground
    @JvmField val outline: Long = border
    @JvmField val surfaceVariant: Long = card
    @JvmField val cardBackground: Long = card
    @JvmField val cardBorder: Long = border
    @JvmField val sectionText: Long = textSecondary
    /**
     * The alias fields are set in the class body, so copy() runs them again: when success or error
     * change in a copy, greenAccent and redAccent follow.
     */
    @JvmField val greenAccent: Long = success
    @JvmField val redAccent: Long = error
    @JvmField val divider: Long = border
    @JvmField val iconInactive: Long = mutedForeground
    @JvmField val highlightColor: Long = accent
    @JvmField val mutedColor: Long = textSecondary
    @JvmField val titleColor: Long = textPrimary
    @JvmField val sectionColor: Long = textSecondary
    // The servers list header (ServersScreenLambda branch 0): its title, and its buttons' background.
    @JvmField val title: Long = textPrimary
    @JvmField val buttonBackground: Long = muted
    // The import dialog (ServersScreenLambda's import branch).
    @JvmField val description: Long = textSecondary
    // The TV pairing sheet's tab row (ServersScreenLambda branch 3).
    @JvmField val tabBackground: Long = surface
    // The theme row of the appearance screen (AppScreensKt.ThemeSelection): its palette's background, its descriptions.
    @JvmField val bg: Long = background
    @JvmField val sub: Long = textSecondary
    // The connection card (AppScreensKt.connectionInfoCard): its vertical gradient, card to background (a reading).
    @JvmField val gradientStart: Long = card
    @JvmField val gradientEnd: Long = background
    // The ping timeout field's placeholder (SettingsPingContent 0), at half alpha.
    @JvmField val textColor: Long = textPrimary
    // The about screen's top bar (AppScreensKt.SettingsScreen), as the other settings screens' bars.
    @JvmField val topBar: Long = surface
    /**
     * Picks black text when the accent's relative luminance is above 0.179 and white otherwise; a
     * white accent (luminance 1.0) gives black, a black accent (0.0) gives white. contentOnAccent
     * computes the same choice on each read.
     */
    @JvmField val onPrimary: Long = if (Color(accent.toULong()).luminance() > 0.179f) Color.Black.value.toLong() else Color.White.value.toLong()
    /**
     * These return the getter-built brushes, so each call builds a new Brush object.
     */
    fun background(): Brush = backgroundBrush
    fun backgroundBrush(): Brush = backgroundBrush
    fun contentBackground(): Brush = cardBrush

    fun getAccent(): Long = accent
    fun getTextSecondary(): Long = textSecondary
    fun getSurface(): Long = surface
    // The getters the tunnel logs screen (AppScreensKt.6) reads.
    fun getTextPrimary(): Long = textPrimary
    fun getDivider(): Long = border
    fun getChipBackground(): Long = muted
    fun getBackground(): Brush = backgroundBrush
    fun getError(): Long = error
    // The accessors the subscription settings screen (SubscriptionSettingsContent) reads.
    fun accent(): Long = accent
    fun textPrimary(): Long = textPrimary
    fun textSecondary(): Long = textSecondary
    fun textMuted(): Long = textMuted
    fun surface(): Long = surface
    fun border(): Long = border
    fun onAccent(): Long = onPrimary
    // The names the discovered-TV row (ServerInfoContent) and its send button (PairingSheetContent 0) read.
    @JvmField val titleText: Long = textPrimary
    @JvmField val subtitleText: Long = textSecondary
    fun getContentColor(): Long = onPrimary

    /**
     * Precedence is AMOLED black first, then an enabled provider gradient, then the theme's own
     * gradient, and finally flat black when the background colour is exactly black.
     */
    val backgroundBrush: Brush
        get() {
            if (isAmoled) {
                return Brush.verticalGradient(
                    listOf(Color.Black, Color.Black)
                )
            }
            val colors = this
            // A provider gradient that is disabled or has fewer than two stops falls through to
            // the non-gradient branches.
            if (providerBgGradient != null && providerBgGradient.enabled && providerBgGradient.stops.size >= 2) {
                // Stops are sorted by position so the colour stops reach linearGradient in
                // ascending order whatever order the provider listed them in.
                val sortedStops = providerBgGradient.stops.sortedBy { it.position }
                val stops = sortedStops.map { stop ->
                    stop.position.toFloat() to
                        Color((parseColorOrNull(stop.color)?.a ?: colors.background).toULong())
                }.toTypedArray()
                // The gradient runs through the centre of a fixed 1000 by 1000 pixel box, whatever
                // the drawn size. At 0 degrees sin is 0 and the negated cos is -1, so start is
                // (500, 1000) and end is (500, 0), bottom to top. At 90 degrees start is (0, 500)
                // and end is (1000, 500), left to right.
                val angleDeg = providerBgGradient.angle
                val rad = Math.toRadians(angleDeg)
                val sin = sin(rad).toFloat()
                val cos = -cos(rad).toFloat()
                val cx = 500f
                val cy = 500f
                val halfW = 500f * sin
                val halfH = 500f * cos
                // Offsets pack the raw bits of x in the high word and y in the low word
                val start = (cx - halfW).toRawBits().toLong() shl 32 or ((cy - halfH).toRawBits().toLong() and 4294967295L)
                val end = (cx + halfW).toRawBits().toLong() shl 32 or ((cy + halfH).toRawBits().toLong() and 4294967295L)
                return Brush.linearGradient(
                    *stops,
                    start = Offset(start),
                    end = Offset(end)
                )
            }
            val bgLong = colors.background
            return if (bgLong != Color.Black.value.toLong()) {
                // Built-in themes ignore the background field and use fixed two-colour gradients;
                // AUTO draws the same pair as DARK.
                if (!colors.isProviderTheme && !colors.isMonetTheme) {
                    when (colors.theme) {
                        ThemeMode.GREEN -> Brush.verticalGradient(
                            listOf(Color(4279180306L), Color(4278718218L))
                        )
                        ThemeMode.DARK -> Brush.verticalGradient(
                            listOf(Color(4279505943L), Color(4278848013L))
                        )
                        ThemeMode.AUTO -> Brush.verticalGradient(
                            listOf(Color(4279505943L), Color(4278848013L))
                        )
                        ThemeMode.LIGHT -> Brush.verticalGradient(
                            listOf(Color(4294375416L), Color(4293651952L))
                        )
                    }
                } else {
                    // Provider and Monet themes without a usable gradient get a flat fill of their
                    // own background colour.
                    Brush.verticalGradient(
                        listOf(Color(bgLong.toULong()), Color(bgLong.toULong()))
                    )
                }
            } else {
                Brush.verticalGradient(
                    listOf(Color.Black, Color.Black)
                )
            }
        }

    /**
     * Each branch draws from Offset.Zero to the infinite offset, which Compose resolves to the
     * bottom-right corner of the drawn area, giving a diagonal gradient across the card.
     */
    val cardBrush: Brush
        get() {
            val isBlackBg = background == Color.Black.value.toLong()
            val cardLong = card
            // A black background wins over every other flag and gives a flat card colour.
            if (isBlackBg) {
                return Brush.linearGradient(
                    listOf(Color(cardLong.toULong()), Color(cardLong.toULong())),
                    Offset.Zero,
                    Offset(INFINITE_OFFSET)
                )
            }
            return if (isProviderTheme || isMonetTheme) {
                // Provider and Monet cards fade from the card colour to the same colour at 95%
                // alpha.
                Brush.linearGradient(
                    listOf(
                        Color(cardLong.toULong()),
                        Color(cardLong.toULong()).copy(alpha = 0.95f)
                    ),
                    Offset.Zero,
                    Offset(INFINITE_OFFSET)
                )
            } else {
                when (theme) {
                    ThemeMode.GREEN -> Brush.linearGradient(listOf(Color(4279707162L), Color(4279179794L)), Offset.Zero, Offset(INFINITE_OFFSET))
                    ThemeMode.DARK -> Brush.linearGradient(listOf(Color(4280361251L), Color(4279703322L)), Offset.Zero, Offset(INFINITE_OFFSET))
                    ThemeMode.AUTO -> Brush.linearGradient(listOf(Color(4280361251L), Color(4279703322L)), Offset.Zero, Offset(INFINITE_OFFSET))
                    ThemeMode.LIGHT -> Brush.linearGradient(listOf(Color.White, Color(4294638331L)), Offset.Zero, Offset(INFINITE_OFFSET))
                }
            }
        }

    /**
     * The accent is returned unchanged unless this is a provider theme whose accent fails the
     * contrast check.
     */
    val accentForeground: Long
        get() = ensureContrast(accent)

    val accentSecondaryForeground: Long
        get() = ensureContrast(accentSecondary)

    val contentOnAccent: Long
        get() = if (Color(this.accent.toULong()).luminance() > 0.179f) Color.Black.value.toLong() else Color.White.value.toLong()

    // For provider themes, blends the color toward black or white until it reaches a 4.5 contrast ratio
    fun ensureContrast(color: Long): Long {
        val bgLong = color
        if (isProviderTheme) {
            val backgrounds = listOf(Color(background.toULong()), Color(card.toULong()), Color(surface.toULong()))
            if (!(contrastRatio(bgLong, backgrounds) >= 4.5f)) {
                val white = Color.White.value.toLong()
                val black = Color.Black.value.toLong()
                val whiteRatio = contrastRatio(white, backgrounds)
                val blackRatio = contrastRatio(black, backgrounds)
                // A tie goes to white. For example, if white scores 10 and black scores 2,
                // blending moves toward white.
                val target = if (whiteRatio >= blackRatio) white else black
                // The sequence is lazy, so it stops at the first of up to 100 blends, in steps of
                // 0.01. If the 30% blend is the first to pass, that blend is returned. If none
                // passes, the pure target colour is returned.
                return (1..100).asSequence().map { i ->
                    val fraction = i / 100f
                    // Alpha is forced to 1 before blending, so a translucent text colour comes
                    // back opaque.
                    lerp(Color(bgLong.toULong()).copy(alpha = 1f), Color(target.toULong()), fraction).value.toLong()
                }.firstOrNull { contrastRatio(it, backgrounds) >= 4.5f } ?: target
            }
        }
        return bgLong
    }

    /**
     * Non-provider themes return this same instance. Provider themes get a copy in which only the
     * four text-like colours are adjusted; accents and surfaces stay as they were, and the alias
     * fields are derived again from the new values.
     */
    fun withEnsuredContrast(): ThemeColors {
        val colors = this
        if (!isProviderTheme) return colors
        return copy(
            textPrimary = ensureContrast(textPrimary),
            textSecondary = ensureContrast(textSecondary),
            textTertiary = ensureContrast(textTertiary),
            mutedForeground = ensureContrast(mutedForeground)
        )
    }

    // Colors are printed in their color form rather than as raw packed values
    override fun toString(): String =
        "ThemeColors(theme=$theme, accent=${Color(accent.toULong())}, accentSecondary=${Color(accentSecondary.toULong())}" +
            ", background=${Color(background.toULong())}, card=${Color(card.toULong())}, surface=${Color(surface.toULong())}" +
            ", secondary=${Color(secondary.toULong())}, textPrimary=${Color(textPrimary.toULong())}" +
            ", textSecondary=${Color(textSecondary.toULong())}, textTertiary=${Color(textTertiary.toULong())}" +
            ", border=${Color(border.toULong())}, muted=${Color(muted.toULong())}, mutedForeground=${Color(mutedForeground.toULong())}" +
            ", success=${Color(success.toULong())}, warning=${Color(warning.toULong())}, error=${Color(error.toULong())}" +
            ", isProviderTheme=$isProviderTheme, providerAccentGradient=$providerAccentGradient" +
            ", providerBgGradient=$providerBgGradient, isMonetTheme=$isMonetTheme, isAmoled=$isAmoled)"

    companion object {
    }
}
