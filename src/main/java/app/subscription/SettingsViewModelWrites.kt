/*
 * Each setter runs one DataStore edit transaction and suspends until it is committed. A failed
 * write throws out of edit to the caller. The key written is the one in the lambda, not the one
 * the setter's name suggests.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.settings2.BooleanPrefWriter
import app.settings2.SettingsRepository
import app.settings2.ValueSetterLambda

// The settings store writes SettingsViewModel's setters call, under the names they give them: each
// stores the key its switch or field reads (the per-app apps through the first commit's edit lambda,
// ValueSetterLambda case 1; send HWID, which dnsOverTls reads, through BooleanPrefWriter case 2).

internal suspend fun SettingsRepository.setMaxRetries(value: Int) = dataStore.edit { it[logRetentionKey] = value }
internal suspend fun SettingsRepository.setConnectTimeout(value: Int) = dataStore.edit { it[autoUpdateIntervalKey] = value }
/**
 * The cast to the edit block's type is unchecked for its generic parameters, so the suppression is
 * needed for it to compile quietly.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun SettingsRepository.setDnsOverTls(value: Boolean) = dataStore.edit(BooleanPrefWriter(this, value, null, 2) as suspend (MutablePreferences) -> Unit)
internal suspend fun SettingsRepository.setDebugLog(value: Boolean) = dataStore.edit { it[useFragmentationKey] = value }
internal suspend fun SettingsRepository.setAutoUpdate(value: Boolean) = dataStore.edit { it[useMuxKey] = value }
internal suspend fun SettingsRepository.setSniffing(value: Boolean) = dataStore.edit { it[allowLanViaProxyKey] = value }
internal suspend fun SettingsRepository.setFakeDns(value: Boolean) = dataStore.edit { it[allowLanHotspotKey] = value }
/**
 * This writes the same key as setAllowLan, so whichever of the two runs last decides the stored
 * value.
 */
internal suspend fun SettingsRepository.setIpv6(value: Boolean) = dataStore.edit { it[allowLanConnectionsKey] = value }
internal suspend fun SettingsRepository.setMtu(value: Int) = dataStore.edit { it[xrayMemoryLimitKey] = value }
internal suspend fun SettingsRepository.setBypassLan(value: Boolean) = dataStore.edit { it[killSwitchKey] = value }
internal suspend fun SettingsRepository.setNotifications(value: Boolean) = dataStore.edit { it[autoUpdateEnabledKey] = value }
internal suspend fun SettingsRepository.setAutoStart(value: Boolean) = dataStore.edit { it[autoConnectKey] = value }
@Suppress("UNCHECKED_CAST")
internal suspend fun SettingsRepository.setExcludedApps(value: Set<String>) = dataStore.edit(ValueSetterLambda(this, value, null, 1) as suspend (MutablePreferences) -> Unit)
internal suspend fun SettingsRepository.setStrictRoute(value: Boolean) = dataStore.edit { it[updateOnLaunchKey] = value }
internal suspend fun SettingsRepository.setDnsServer(value: String) = dataStore.edit { it[remoteDnsKey] = value }
internal suspend fun SettingsRepository.setHideIcon(value: Boolean) = dataStore.edit { it[pingOnLaunchKey] = value }
internal suspend fun SettingsRepository.setProxyMode(value: String) = dataStore.edit { it[perAppProxyModeKey] = value }
/**
 * The value is stored as given; no range check on the port happens here.
 */
internal suspend fun SettingsRepository.setPort(value: Int) = dataStore.edit { it[socksPortKey] = value }
/**
 * This shares allowLanConnectionsKey with setIpv6, and readers of that key see the later write.
 */
internal suspend fun SettingsRepository.setAllowLan(value: Boolean) = dataStore.edit { it[allowLanConnectionsKey] = value }
internal suspend fun SettingsRepository.setDebug(value: Boolean) = dataStore.edit { it[showMemoryMonitorKey] = value }
