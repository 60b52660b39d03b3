package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.routing.RoutingProfileRepository
import app.settings2.SettingsRepository
import app.subscription.SettingsViewModel
import kotlinx.coroutines.flow.first

// The reset dialog's jobs (SubscriptionActionCoroutine kinds 6 to 11, started by
// app.settings.ActionRunner for each app.settings.SettingsSection) under the names that class calls.

/** The settings store the resets clear keys of. */
internal val SettingsViewModel.repository: SettingsRepository
    get() = appPreferences

/** DELETE_SERVERS (kind 6). */
internal suspend fun SettingsViewModel.updateSubscriptions() = SettingsViewModel.updateSubscriptions(this)

/**
 * After the theme and user settings resets (kinds 9 and 11): drops the old connection button style
 * the app kept in its shared preferences, so the reset screens fall back to the default style.
 */
internal fun SettingsViewModel.reloadState() = SettingsViewModel.clearConnectionStyle(this)

/** ROUTING_PROFILES (kind 8) works on the routing profiles' repository of the Koin graph. */
internal val SettingsViewModel.logRepository: RoutingProfileRepository
    get() = org.koin.java.KoinJavaComponent.get(RoutingProfileRepository::class.java)

/** ROUTING_PROFILES: removes every saved profile and selects the default one. */
internal suspend fun RoutingProfileRepository.migrateProfiles() {
    for (profile in customProfiles.first()) removeProfile(profile.id)
    selectProfile("default")
    cleanupProfileGeoDirs()
}

/** NETWORK (kind 7): the network and routing keys go back to their defaults. */
internal suspend fun SettingsRepository.cycleTheme() {
    dataStore.edit { addNetworkKeys(it) }
}

/** THEME (kind 9): the theme, its accent source and the AMOLED and Monet switches go back to their defaults. */
internal suspend fun SettingsRepository.clearAllLogs() {
    dataStore.edit {
        it.remove(appThemeKey)
        it.remove(activeThemeIdKey)
        it.remove(monetEnabledKey)
        it.remove(amoledEnabledKey)
    }
}

/** TRAFFIC_STATS (kind 10): the traffic counters, all time and today, and the last connection. */
internal suspend fun SettingsRepository.cycleRoutingMode() {
    dataStore.edit {
        it.remove(totalUploadBytesKey)
        it.remove(totalDownloadBytesKey)
        it.remove(totalConnectionTimeKey)
        it.remove(connectionsCountKey)
        it.remove(todayUploadBytesKey)
        it.remove(todayDownloadBytesKey)
        it.remove(todayConnectionTimeKey)
        it.remove(lastConnectedServerNameKey)
        it.remove(lastConnectionTimestampKey)
    }
}

/** USER_SETTINGS (kind 11): the feature, update, ping and UI keys go back to their defaults. */
internal suspend fun SettingsRepository.clearLogs() {
    dataStore.edit { addFeatureKeys(it) }
}
