package app.subscription

import androidx.datastore.preferences.core.edit
import app.telrovik.Socks5PasswordManager
import app.vpn2.TunnelMode
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Settings writes run in a view model's scope, picked by [kind] over the captured values:
 * - 0 (SettingsViewModel; app.settings.StartupAction 1, the SOCKS5 card's reset row): new SOCKS5
 *   credentials (Socks5PasswordManager.generatePassword: the username in the settings, the password
 *   in the encrypted preferences, whose file name is a hidden string, so here it stops there);
 * - 3 (SettingsViewModel, TunnelMode): stores the tunnel mode (its constant's name);
 * - 5 (MainViewModel, theme id): makes the theme the active one (a ThemeMode name, or
 *   "provider:<subscription id>" for a provider's theme): the settings store's theme write
 *   (SettingWriter case 3), which keeps the app theme in step for the four built-in themes.
 */
class SuspendTask(
    private val owner: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form without a value (kind 0). */
    constructor(owner: Any?, completion: Continuation<*>?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> KoinJavaComponent.get<Socks5PasswordManager>(Socks5PasswordManager::class.java).generatePassword()
            3 -> {
                val settings = (owner as SettingsViewModel).appPreferences
                settings.dataStore.edit { it[settings.tunnelModeKey] = (value as TunnelMode).name }
            }
            5 -> {
                val settings = (owner as MainViewModel).repository
                settings.dataStore.edit(app.settings2.SettingWriter(value as String, settings, 3))
            }
            else -> throw IllegalStateException("SuspendTask kind $kind")
        }
    }
}
