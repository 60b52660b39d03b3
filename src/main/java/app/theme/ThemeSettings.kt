package app.theme

/**
 * The appearance part of the theme screen's state (`ThemeUiState.appearance`): the theme's name
 * (a `ThemeMode` name, the one kept under "cache_app_theme"), the dark-mode choice, and the two
 * switches `ThemeLoadFlow.emitFallback` starts off.
 */
data class ThemeSettings(
    val themeName: String,
    val darkModePreference: Int,
    val aiEnabled: Boolean,
    val hybridLoader: Boolean,
)
