package app.config

import app.settings2.SettingsRepository

/** The connection card's preferred IP type choices: the settings' (stored value, label) pairs. */
object ConnectionConfig {
    @JvmField
    val ipTypeOptions: List<oe.l_2<String, String>> =
        SettingsRepository.ipTypeOptions.map { oe.l_2(it.first, it.second) }
}
