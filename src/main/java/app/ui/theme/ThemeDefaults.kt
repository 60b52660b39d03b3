package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.ui.settings.parseColorOrNull
import llc.itdev.incy.domain.model.ProviderTheme

private fun packed(argb: Long): Long = Color(argb).value.toLong()

/** Status colours shared by every palette (packed Compose colours). */
object ThemeDefaults {
    @JvmField val success: Long = packed(0xFF22C55EL)
    @JvmField val warning: Long = packed(0xFFF59E0BL)
    @JvmField val error: Long = packed(0xFFEF4444L)
}

/**
 * Builds the app's `ThemeColors`: the built-in palettes per `ThemeMode`, or a provider's theme.
 * Background and card values follow the gradients drawn by `ThemeColors.backgroundBrush` and
 * `cardBrush` for the same mode. `secondary` is a second, softer accent (its readers tint icons with it
 * and end a gradient after `accent` with it); `muted` is a container tone, `mutedForeground` its text.
 */
object ThemeColorsCompanion {
    private val green = ThemeColors(
        theme = ThemeMode.GREEN,
        accent = packed(0xFF3DDC84L),
        accentSecondary = packed(0xFF1FA463L),
        background = packed(0xFF0B140DL),
        card = packed(0xFF132118L),
        surface = packed(0xFF0F1A12L),
        secondary = packed(0xFF8BC79DL),
        textPrimary = packed(0xFFF1F5F2L),
        textSecondary = packed(0xFFA8B8ACL),
        textTertiary = packed(0xFF6F8274L),
        border = packed(0xFF23382AL),
        muted = packed(0xFF17261AL),
        mutedForeground = packed(0xFF8A9C8EL)
    )

    private val dark = ThemeColors(
        theme = ThemeMode.DARK,
        accent = packed(0xFF3DDC84L),
        accentSecondary = packed(0xFF1FA463L),
        background = packed(0xFF0F0F12L),
        card = packed(0xFF1C1C1FL),
        surface = packed(0xFF17171AL),
        secondary = packed(0xFF8BC79DL),
        textPrimary = packed(0xFFF4F4F5L),
        textSecondary = packed(0xFFA1A1AAL),
        textTertiary = packed(0xFF71717AL),
        border = packed(0xFF2A2A2EL),
        muted = packed(0xFF212123L),
        mutedForeground = packed(0xFF8B8B93L)
    )

    private val light = ThemeColors(
        theme = ThemeMode.LIGHT,
        accent = packed(0xFF16A34AL),
        accentSecondary = packed(0xFF15803DL),
        background = packed(0xFFF1F2F4L),
        card = packed(0xFFFFFFFFL),
        surface = packed(0xFFFAFAFBL),
        secondary = packed(0xFF4A7A5AL),
        textPrimary = packed(0xFF111827L),
        textSecondary = packed(0xFF4B5563L),
        textTertiary = packed(0xFF9CA3AFL),
        border = packed(0xFFE2E4E8L),
        muted = packed(0xFFEBEDF0L),
        mutedForeground = packed(0xFF6B7280L)
    )

    /** The built-in palette of `mode`; `AUTO` (normally resolved before) gets the dark one. */
    @JvmStatic
    fun fromMode(mode: ThemeMode): ThemeColors = when (mode) {
        ThemeMode.GREEN -> green
        ThemeMode.LIGHT -> light
        ThemeMode.DARK -> dark
        ThemeMode.AUTO -> dark.copy(theme = ThemeMode.AUTO)
    }

    @JvmStatic
    fun forMode(mode: ThemeMode): ThemeColors = fromMode(mode)

    /**
     * A provider's theme: each colour it sends replaces the one of the dark or light palette
     * (by `darkMode`); text colours are then pushed to a readable contrast.
     */
    @JvmStatic
    fun fromProviderTheme(theme: ProviderTheme): ThemeColors {
        val base = if (theme.darkMode) dark else light
        fun pick(value: String?, fallback: Long): Long =
            parseColorOrNull(value)?.a ?: fallback
        return base.copy(
            accent = pick(theme.accent, base.accent),
            accentSecondary = pick(theme.accentSecondary, base.accentSecondary),
            background = pick(theme.background, base.background),
            card = pick(theme.card, base.card),
            surface = pick(theme.surface, base.surface),
            textPrimary = pick(theme.textPrimary, base.textPrimary),
            textSecondary = pick(theme.textSecondary, base.textSecondary),
            isProviderTheme = true,
            providerAccentGradient = theme.accentGradient,
            providerBgGradient = theme.backgroundGradient
        ).withEnsuredContrast()
    }

    @JvmStatic
    fun fromProvider(theme: ProviderTheme): ThemeColors = fromProviderTheme(theme)
}
