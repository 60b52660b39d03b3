package app.vpn2

/**
 * The theme switches of the settings that `AppTheme` applies: Android 12+ dynamic colours
 * (`monet`), pure black backgrounds in dark mode (`amoled`) and the font-size offset in steps of
 * 1/14 of the system scale (`globalFontOffset`).
 */
data class ThemeSettings(
    @JvmField val monet: Boolean = false,
    @JvmField val amoled: Boolean = false,
    @JvmField val globalFontOffset: Int = 0
)
