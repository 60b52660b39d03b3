/*
 * Applies one preference change chosen by a fixed case index. The object is itself a suspend
 * function over MutablePreferences, so it can be handed to an edit call as the edit block. Each
 * constructor keeps only the value, the repository and the index. invoke reads the repository's
 * key for that index and writes the value there, or removes the key when the value is null. A few
 * cases also write a second key: a user-override flag, or the app theme.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The case index is fixed when the object is built, so each instance always edits the same key or
 * keys on every invocation.
 */
class SettingWriter(
    private val value: String?,
    private val settings: SettingsRepository,
    private val caseIndex: Int,
) : suspend (MutablePreferences) -> Unit {
    /** The edit-lambda forms callers build, with the value before or after the repository. */
    constructor(value: String?, settings: SettingsRepository, completion: Continuation<*>?, caseIndex: Int) :
        this(value, settings, caseIndex)

    /**
     * Only the argument order differs from the constructor above; the completion argument is
     * discarded in both.
     */
    constructor(settings: SettingsRepository, value: String?, completion: Continuation<*>?, caseIndex: Int) :
        this(value, settings, caseIndex)

    // A null value removes the key, as MutablePreferences does for a null it is handed.
    private fun MutablePreferences.set(key: Preferences.Key<String>, value: String?) {
        if (value == null) remove(key) else this[key] = value
    }

    override suspend fun invoke(editor: MutablePreferences) {
        val settings = settings
        val value = value
        // Indexes 0 to 28 are listed, and any other index, negative or above 28, falls to the else
        // branch and writes the VPN DNS key.
        when (caseIndex) {
            0 -> {
                editor.set(settings.pingProtocolKey, value)
            }

            1 -> {
                editor.set(settings.serverSortOrderKey, value)
            }

            // For example, with DARK stored as the active theme id and value DARK, both theme keys
            // become AUTO. With neither theme key stored, the comparison uses GREEN, so value
            // GREEN also resets both.
            2 -> {
                // Resets both theme keys to AUTO when the given theme is the one currently stored.
                val oldTheme = editor.get(settings.activeThemeIdKey) as String? ?: editor.get(settings.appThemeKey) as String? ?: "GREEN"
                if (oldTheme == value) {
                    editor.set(settings.activeThemeIdKey, "AUTO")
                    editor.set(settings.appThemeKey, "AUTO")
                }
            }

            3 -> {
                // A null value removes the active theme id but leaves the app theme key unchanged,
                // because null matches none of the four ids below.
                editor.set(settings.activeThemeIdKey, value)
                // Only these theme ids are also stored under the app theme key.
                if (value == "AUTO" || value == "GREEN" || value == "LIGHT" || value == "DARK") {
                    editor.set(settings.appThemeKey, value)
                }
            }

            4 -> {
                editor.set(settings.appIconKey, value)
            }

            5 -> {
                editor.set(settings.appLanguageKey, value)
            }

            6 -> {
                editor.set(settings.customUserAgentKey, value)
            }

            7 -> {
                editor.set(settings.domesticDnsKey, value)
            }

            8 -> {
                editor.set(settings.excludedRoutesKey, value)
            }

            9 -> {
                editor.set(settings.fragmentIntervalKey, value)
            }

            10 -> {
                editor.set(settings.fragmentLengthKey, value)
            }

            11 -> {
                editor.set(settings.fragmentPacketsKey, value)
            }

            12 -> {
                // A null id removes the stored id, so no earlier server id is left behind.
                if (value != null) {
                    editor.set(settings.lastConnectedServerIdKey, value)
                } else {
                    editor.remove(settings.lastConnectedServerIdKey)
                }
            }

            13 -> {
                editor.set(settings.logLevelKey, value)
            }

            14 -> {
                editor.set(settings.muxXudpProxyUdp443Key, value)
            }

            15 -> {
                editor.set(settings.noiseDelayKey, value)
            }

            16 -> {
                editor.set(settings.noisePacketKey, value)
            }

            17 -> {
                editor.set(settings.noiseTypeKey, value)
            }

            18 -> {
                editor.set(settings.perAppProxyModeKey, value)
            }

            19 -> {
                // Unlike the plain write in other cases, this one also stores a true flag, marking
                // the format as chosen by the user.
                editor.set(settings.pingDisplayFormatKey, value)
                editor.set(settings.pingDisplayFormatUserOverrideKey, true)
            }

            20 -> {
                // Case 0 writes the same protocol key without touching the override flag, so only
                // this case records a user choice.
                editor.set(settings.pingProtocolKey, value)
                editor.set(settings.pingProtocolUserOverrideKey, true)
            }

            21 -> {
                editor.set(settings.pingTestUrlKey, value)
            }

            22 -> {
                editor.set(settings.preferredIpTypeKey, value)
            }

            23 -> {
                editor.set(settings.remoteDnsKey, value)
            }

            24 -> {
                if (value != null) {
                    editor.set(settings.selectedRoutingProfileIdKey, value)
                } else {
                    editor.remove(settings.selectedRoutingProfileIdKey)
                }
            }

            25 -> {
                if (value != null) {
                    editor.set(settings.selectedServerIdKey, value)
                } else {
                    editor.remove(settings.selectedServerIdKey)
                }
            }

            26 -> {
                // Case 1 writes this key without the flag; here the flag is set to true alongside
                // the sort order.
                editor.set(settings.serverSortOrderKey, value)
                editor.set(settings.serverSortOrderUserOverrideKey, true)
            }

            27 -> {
                editor.set(settings.socks5UsernameKey, value)
            }

            28 -> {
                editor.set(settings.tunnelModeKey, value)
            }

            else -> {
                // The fallback writes the VPN DNS key.
                editor.set(settings.vpnDnsKey, value)
            }
        }
    }
}
