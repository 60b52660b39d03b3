package app.ui.theme

import app.vpn2.ThemeSettings
import llc.itdev.incy.domain.model.ProviderTheme

/**
 * What `AppTheme` draws with: the user's theme mode, the active provider's theme (if any) and the
 * theme switches. `MainViewModel.routingState` holds it; null until the settings are read.
 */
data class ColorContinuation(
    val themeMode: ThemeMode,
    @JvmField val providerTheme: ProviderTheme? = null,
    @JvmField val settings: ThemeSettings = ThemeSettings()
)
