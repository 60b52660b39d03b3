package app.settings

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings2.SettingWriter
import app.settings2.SettingsRepository
import app.subscription.SettingsViewModel
import kotlinx.coroutines.launch

/** The preferred IP types the network settings page offers (settings "preferred_ip_type"). */
enum class SettingChoice(@JvmField val key: String, @JvmField val label: String) {
    IPV4("ipv4", "IPv4"),
    IPV6("ipv6", "IPv6"),
    AUTO("auto", "Auto"),
}

/** A chip of the log retention choice (kind 0): stores [value] hours as the log retention. */
class SelectIntAction(
    private val viewModel: SettingsViewModel,
    private val value: Int,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val settings = viewModel.appPreferences
        viewModel.viewModelScope.launch { settings.dataStore.edit { it[settings.logRetentionKey] = value } }
    }
}

/**
 * A row of a keyed choice of the network settings page: kind 0 stores the per-app proxy mode,
 * 1 the ping protocol, 3 the ping display format, 4 the server sort order (the last three marked
 * as chosen by the user).
 */
class SelectKeyAction(
    private val viewModel: SettingsViewModel,
    private val key: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val settings: SettingsRepository = viewModel.appPreferences
        viewModel.viewModelScope.launch {
            when (kind) {
                0 -> settings.dataStore.edit(SettingWriter(key, settings, 18))
                1 -> settings.dataStore.edit(SettingWriter(key, settings, 20))
                3 -> settings.dataStore.edit(SettingWriter(key, settings, 19))
                else -> settings.dataStore.edit(SettingWriter(key, settings, 26))
            }
        }
    }
}
