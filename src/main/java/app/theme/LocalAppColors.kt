package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeKt

/**
 * The app's theme colours as its Kotlin list rows read them (ConfigListItem): the composition local
 * the theme provides (ThemeKt.ThemeLocal), typed.
 */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<ThemeColors>
    get() = ThemeKt.ThemeLocal as ProvidableCompositionLocal<ThemeColors>
