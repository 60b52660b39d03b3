package app.subscription

import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.ui.theme.ColorContinuation
import app.ui.theme.ThemeMode
import app.vpn2.ThemeSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import llc.itdev.incy.domain.model.VLESSConfig

/** The flows MainViewModel exposes, built from the settings store and the subscription repository. */
object MainStateFlows {

    @JvmStatic
    fun themeMode(name: String?): ThemeMode =
        ThemeMode.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ThemeMode.GREEN

    /**
     * What AppTheme draws with: the theme mode, the provider theme when the active theme is
     * "provider:<subscription id>" and that subscription's provider has one, and the theme switches.
     */
    @JvmStatic
    fun themeState(settings: SettingsRepository, subscriptions: SubscriptionRepository): Flow<ColorContinuation?> {
        val activeThemeId = settings.dataStore.data.map { it[settings.activeThemeIdKey] }
        val fontOffset = settings.dataStore.data.map { it[settings.fontSizeOffsetKey] ?: 0 }
        val switches = combine(settings.monetEnabledFlow, settings.amoledEnabledFlow, fontOffset) { monet, amoled, offset ->
            ThemeSettings(monet = monet, amoled = amoled, globalFontOffset = offset)
        }
        return combine(settings.appThemeFlow, activeThemeId, switches, subscriptions.subscriptions) { name, activeId, themeSettings, subs ->
            val providerId = activeId?.takeIf { it.startsWith("provider:") }?.removePrefix("provider:")
            val providerTheme = providerId?.let { id -> subs.firstOrNull { it.subscriptionId == id }?.premiumConfig?.theme }
            ColorContinuation(themeMode(name), providerTheme, themeSettings, activeId ?: name, subs.filter { it.premiumConfig?.theme != null })
        }
    }

    /** The active theme id ("provider:<subscription id>" for a provider theme), "" when none is stored. */
    @JvmStatic
    fun activeThemeId(settings: SettingsRepository): Flow<String> =
        settings.dataStore.data.map { it[settings.activeThemeIdKey] ?: "" }

    @JvmStatic
    fun countFlow(servers: Flow<List<VLESSConfig>>): Flow<Int> = servers.map { it.size }

    /** The selected server among the stored ones. */
    @JvmStatic
    fun selectedConfig(settings: SettingsRepository, subscriptions: SubscriptionRepository): Flow<VLESSConfig?> =
        combine(settings.selectedServerIdFlow, subscriptions.serversFlow) { id, servers -> servers.firstOrNull { it.id == id } }

    @JvmStatic
    fun <T> state(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)
}
