package app.settings2

import app.state.MutablePreferences

/**
 * Writes the one string setting selected by caseIndex into the given preferences editor.
 */
class SettingWriter(
    private val value: String?,
    private val settings: SettingsRepository,
    private val caseIndex: Int,
) {
    suspend fun write(editor: MutablePreferences) {
        val settings = settings
        val value = value
        when (caseIndex) {
            0 -> {
                editor.set(settings.getPingProtocolKey(), value)
            }

            1 -> {
                editor.set(settings.getServerSortOrderKey(), value)
            }

            2 -> {
                // Resets both theme keys to AUTO when the given theme is the one currently stored.
                val oldTheme = editor.get(settings.getActiveThemeIdKey()) as String? ?: editor.get(settings.getAppThemeKey()) as String? ?: "GREEN"
                if (oldTheme == value) {
                    editor.set(settings.getActiveThemeIdKey(), "AUTO")
                    editor.set(settings.getAppThemeKey(), "AUTO")
                }
            }

            3 -> {
                // The active id takes any value, while the app theme key changes only for the four
                // ids below.
                editor.set(settings.getActiveThemeIdKey(), value)
                // Only these theme ids are also stored under the app theme key.
                if (value == "AUTO" || value == "GREEN" || value == "LIGHT" || value == "DARK") {
                    editor.set(settings.getAppThemeKey(), value)
                }
            }

            4 -> {
                editor.set(settings.getAppIconKey(), value)
            }

            5 -> {
                editor.set(settings.getAppLanguageKey(), value)
            }

            6 -> {
                editor.set(settings.getCustomUserAgentKey(), value)
            }

            7 -> {
                editor.set(settings.getDomesticDnsKey(), value)
            }

            8 -> {
                editor.set(settings.getExcludedRoutesKey(), value)
            }

            9 -> {
                editor.set(settings.getFragmentIntervalKey(), value)
            }

            10 -> {
                editor.set(settings.getFragmentLengthKey(), value)
            }

            11 -> {
                editor.set(settings.getFragmentPacketsKey(), value)
            }

            12 -> {
                // A null value removes the key instead of writing it. Cases 24 and 25 follow the
                // same rule.
                if (value != null) {
                    editor.set(settings.getLastConnectedServerIdKey(), value)
                } else {
                    editor.remove(settings.getLastConnectedServerIdKey())
                }
            }

            13 -> {
                editor.set(settings.getLogLevelKey(), value)
            }

            14 -> {
                editor.set(settings.getMuxXudpProxyUdp443Key(), value)
            }

            15 -> {
                editor.set(settings.getNoiseDelayKey(), value)
            }

            16 -> {
                editor.set(settings.getNoisePacketKey(), value)
            }

            17 -> {
                editor.set(settings.getNoiseTypeKey(), value)
            }

            18 -> {
                editor.set(settings.getPerAppProxyModeKey(), value)
            }

            19 -> {
                editor.set(settings.getPingDisplayFormatKey(), value)
                // Marks the format as chosen by the user. Cases 20 and 26 also set their flag,
                // while cases 0 and 1 write the same keys without one.
                editor.set(settings.getPingDisplayFormatUserOverrideKey(), true)
            }

            20 -> {
                editor.set(settings.getPingProtocolKey(), value)
                editor.set(settings.getPingProtocolUserOverrideKey(), true)
            }

            21 -> {
                editor.set(settings.getPingTestUrlKey(), value)
            }

            22 -> {
                editor.set(settings.getPreferredIpTypeKey(), value)
            }

            23 -> {
                editor.set(settings.getRemoteDnsKey(), value)
            }

            24 -> {
                if (value != null) {
                    editor.set(settings.getSelectedRoutingProfileIdKey(), value)
                } else {
                    editor.remove(settings.getSelectedRoutingProfileIdKey())
                }
            }

            25 -> {
                if (value != null) {
                    editor.set(settings.getSelectedServerIdKey(), value)
                } else {
                    editor.remove(settings.getSelectedServerIdKey())
                }
            }

            26 -> {
                editor.set(settings.getServerSortOrderKey(), value)
                editor.set(settings.getServerSortOrderUserOverrideKey(), true)
            }

            27 -> {
                editor.set(settings.getSocks5UsernameKey(), value)
            }

            28 -> {
                editor.set(settings.getTunnelModeKey(), value)
            }

            else -> {
                // Every caseIndex outside 0 to 28, negative values included, writes the VPN DNS
                // key.
                editor.set(settings.getVpnDnsKey(), value)
            }
        }
    }
}
