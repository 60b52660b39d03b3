/*
 * When invoked, writes a value chosen by k into a shared MutableState. The value is either fixed
 * (true, false, an empty string, null, a SettingsSection or a newline-separated list of CIDR
 * ranges) or, for some k, a toggle of the current value.
 */
package app.settings

import androidx.compose.runtime.MutableState

/**
 * state is typed Any?, so each k assumes its own value type, and a mismatch fails at the cast in
 * invoke.
 */
class LongP2Continuation(
    val state: MutableState<Any?>,
    val k: Int
) : Function0<Unit> {

    override fun invoke() {
        when (this.k) {
            0 -> this.state.value = true
            1 -> this.state.value = false
            // k 2 to 4 flip a Boolean, so the state must already hold a non-null Boolean.
            2 -> this.state.value = !(this.state.value as Boolean)
            3 -> this.state.value = !(this.state.value as Boolean)
            4 -> this.state.value = !(this.state.value as Boolean)
            5 -> this.state.value = ""
            // k 6, 7 and 10 each toggle one label on and off. With "proxy" stored, k 6 sets null.
            // With null or "direct" stored, it sets "proxy".
            6 -> this.state.value = if ((this.state.value as String?) == "proxy") null else "proxy"
            7 -> this.state.value = if ((this.state.value as String?) == "direct") null else "direct"
            8 -> this.state.value = true
            9 -> this.state.value = false
            10 -> this.state.value = if ((this.state.value as String?) == "block") null else "block"
            11 -> this.state.value = true
            12 -> this.state.value = ""
            13 -> this.state.value = false
            14 -> this.state.value = false
            15 -> this.state.value = true
            16 -> this.state.value = false
            17 -> this.state.value = null
            18 -> this.state.value = true
            19 -> this.state.value = null
            // k 20 to 28 each select one settings section by storing its enum value.
            20 -> this.state.value = SettingsSection.THEME
            21 -> this.state.value = SettingsSection.PROVIDER_THEMES
            22 -> this.state.value = SettingsSection.USER_SETTINGS
            23 -> this.state.value = SettingsSection.TRAFFIC_STATS
            24 -> this.state.value = SettingsSection.DELETE_SERVERS
            25 -> this.state.value = SettingsSection.FULL_RESET
            26 -> this.state.value = SettingsSection.NETWORK
            27 -> this.state.value = SettingsSection.ROUTING_PROFILES
            // Any k not listed, negatives and values above 28 included, falls to the else below
            // and stores the range list, one range per line.
            28 -> this.state.value = SettingsSection.TUNNEL_LOGS
            else -> this.state.value =
                "10.0.0.0/8\n100.64.0.0/10\n172.16.0.0/12\n192.168.0.0/16\n169.254.0.0/16\n224.0.0.0/4\n255.255.255.255\n::1/128\nfc00::/7\nfe80::/10\nff00::/8"
        }
    }
}
