package app.actions

import app.ui.theme.ColorContinuation
import app.ui.theme.ThemeMode
import app.vpn2.TunnelSettings
import llc.itdev.incy.domain.model.ProviderTheme
import llc.itdev.incy.domain.model.Subscription

// The members MappingCollector reads under names the app's classes do not use.

/**
 * Modes 3 to 9 (StepProducer kinds 0 to 6) read the theme state, ThemeState (ColorContinuation
 * through the map): its theme mode, the provider's theme, the provider-themed subscriptions
 * (`palette`) and the choice (`vpn`): the stored theme id and the three theme switches.
 */
internal fun ColorContinuation.themeMode(): ThemeMode = themeMode
internal val ColorContinuation.theme: ProviderTheme? get() = providerTheme
internal val ColorContinuation.palette: List<Subscription>? get() = providerThemes
internal val ColorContinuation.vpn: ThemeChoice
    get() = ThemeChoice(themeId, settings.monet, settings.amoled, settings.globalFontOffset)

/** The theme choice: its id, Monet colours (`enabled`), AMOLED black (`secure`), the font size offset (`port`). */
internal class ThemeChoice(val name: String, val enabled: Boolean, val secure: Boolean, val port: Int)

/** Mode 14: the name of the server a connected tunnel runs through. */
internal val TunnelSettings.name: String get() = serverName
