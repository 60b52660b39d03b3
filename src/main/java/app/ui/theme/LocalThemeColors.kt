@file:JvmName("LocalThemeColors")

package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme colours' composition local under the name VpnScreensKt reads (ThemeKt.ThemeLocal). */
@Suppress("UNCHECKED_CAST")
val LocalThemeColors: ProvidableCompositionLocal<ThemeColors>
    get() = ThemeKt.ThemeLocal as ProvidableCompositionLocal<ThemeColors>
