package app.subscription

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.BooleanPrefWriter
import app.settings2.BooleanSetterLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Stores one switch of the settings screens, launched by app.ui.ToggleCallback in the view model's
 * scope; [kind] picks the setting, the one the switch shows (written from its callers: the VPN
 * settings' proxy cards, app.settings.ProxySettingsContent):
 * - 10: the proxy-only switch (it shows [SettingsViewModel.proxyMode], the hide-VPN-icon setting);
 * - 13: the number card's switch ([SettingsViewModel.numberSettingEnabled], the no-limit mode);
 * - 15: the per-app proxy screen's hide-system-apps switch (app.settings.PerAppProxyScreenLambda variant 0,
 *   [SettingsViewModel.lanRouting], the hide-system-apps setting);
 * - 18: the subscription settings' ping-on-update switch ([SettingsViewModel.geoRouting], ping on update);
 * - 20: the route-only switch ([SettingsViewModel.debugLog], the route-only setting).
 * The writes go through the settings' flag writers (FlagSetterLambda 16, 21, 24 and 28, BooleanPrefWriter 0).
 */
class SaveFlagCoroutine(
    private val owner: SettingsViewModel,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = owner.appPreferences
        when (kind) {
            10 -> withContext(settings.ioDispatcher, BooleanSetterLambda(settings, value, 16))
            13 -> withContext(settings.ioDispatcher, BooleanSetterLambda(settings, value, 21))
            15 -> withContext(settings.ioDispatcher, BooleanSetterLambda(settings, value, 24))
            18 -> withContext(settings.ioDispatcher, BooleanSetterLambda(settings, value, 28))
            20 -> withContext(settings.ioDispatcher) {
                settings.dataStore.edit(BooleanPrefWriter(settings, value, null, 0) as suspend (MutablePreferences) -> Unit)
            }
            else -> throw IllegalStateException("SaveFlagCoroutine kind $kind")
        }
    }
}
