package app.ui.theme

import app.vpn2.ThemeSettings
import llc.itdev.incy.domain.model.ProviderTheme
import llc.itdev.incy.domain.model.Subscription

/**
 * What `AppTheme` draws with: the user's theme mode, the active provider's theme (if any) and the
 * theme switches; with the stored theme id ("provider:<subscription id>" for a provider's theme)
 * and the subscriptions whose provider sends a theme, which the appearance screen offers.
 * `MainViewModel.routingState` holds it; null until the settings are read.
 */
data class ColorContinuation(
    val themeMode: ThemeMode,
    @JvmField val providerTheme: ProviderTheme? = null,
    @JvmField val settings: ThemeSettings = ThemeSettings(),
    @JvmField val themeId: String = themeMode.name,
    @JvmField val providerThemes: List<Subscription> = emptyList()
)
