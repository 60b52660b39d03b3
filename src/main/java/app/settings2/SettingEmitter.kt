/*
 * Maps each incoming preferences snapshot to one typed setting and passes it to the wrapped
 * collector, so a single flow of whole snapshots can feed several per-setting flows. The caseIndex
 * is fixed for the instance's lifetime and decides which key of keys is read. Each call to emit
 * does one read and exactly one upstream emission. Every incoming value must be a
 * MutableCopyProvider, or the cast in the chosen branch throws.
 */
package app.settings2

import app.state.MutableCopyProvider
import kotlinx.coroutines.flow.FlowCollector

// Reads one setting, chosen by caseIndex, from each emitted value and forwards it (or its default) upstream.
class SettingEmitter(
    val upstream: FlowCollector<Any?>,
    val keys: ConfigKeys,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * Suspends until upstream.emit returns, so a slow downstream collector holds up whoever
     * emitted value.
     */
    override suspend fun emit(value: Any?) {
        // Indexes 0 through 11 each select one key, and any other index, including a negative one,
        // falls through to the else branch.
        when (caseIndex) {
            0 -> {
                val remoteDnsKey = keys.remoteDnsKey
                // A stored value of another type makes the String? cast throw instead of falling
                // back, and only a missing value (null) produces the default.
                val preferences = value as MutableCopyProvider<Any?>
                val remoteDnsValue = (preferences.readValue(remoteDnsKey) as String?)
                // An absent remote DNS setting falls back to a fixed DNS-over-HTTPS endpoint, so
                // upstream never receives null here.
                val remoteDns = remoteDnsValue ?: "https://1.1.1.1/dns-query"
                val stateFromDb = remoteDns
                upstream.emit(stateFromDb)
            }
            1 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val rawDomesticDns = preferences.readValue(keys.domesticDnsKey)
                val domesticDnsValue = rawDomesticDns as String?
                val domesticDns = domesticDnsValue ?: "8.8.8.8"
                val domesticDnsResult = domesticDns
                upstream.emit(domesticDnsResult)
            }
            2 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val fakeDnsKey = keys.enableFakeDnsKey
                val rawFakeDns = preferences.readValue(fakeDnsKey)
                val fakeDnsValue = rawFakeDns as Boolean?
                val enableFakeDns = fakeDnsValue ?: false
                upstream.emit(enableFakeDns)
            }
            3 -> {
                val value = value
                val value_cast = value as MutableCopyProvider<Any?>
                val logLevelKey = keys.logLevelKey
                val logLevelValue = value_cast.readValue(logLevelKey)
                val logLevelValue_cast = logLevelValue as String?
                val logLevel = logLevelValue_cast ?: "none"
                val logLevel_result = logLevel
                upstream.emit(logLevel_result)
            }
            4 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val logRetentionKey = keys.logRetentionKey
                val logRetentionValue = preferences.readValue(logRetentionKey)
                // The value must be stored as an Int, because a Long or String stored under this
                // key throws here. For example, a stored 7 emits 7, and an absent value emits 1.
                val logRetentionValue_cast = logRetentionValue as Int?
                val logRetentionDays = logRetentionValue_cast ?: 1
                val logRetentionDaysResult = logRetentionDays
                upstream.emit(logRetentionDaysResult)
            }
            5 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val autoConnectKey = keys.autoConnectOnBootKey
                val rawAutoConnect = preferences.readValue(autoConnectKey)
                val autoConnectValue = rawAutoConnect as Boolean?
                val autoConnectOnBoot = autoConnectValue ?: false
                val autoConnectOnBootResult = autoConnectOnBoot as Boolean
                upstream.emit(autoConnectOnBootResult)
            }
            6 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val hapticKey = keys.hapticFeedbackEnabledKey
                val rawHaptic = preferences.readValue(hapticKey)
                val hapticValue = rawHaptic as Boolean?
                val hapticOrNull = hapticValue
                // Haptic feedback defaults to on, unlike most other boolean flags in this method.
                val hapticOrDefault = hapticOrNull ?: true
                val hapticFeedbackEnabled = hapticOrDefault as Boolean
                upstream.emit(hapticFeedbackEnabled)
            }
            7 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val configKeys = keys
                val selectedServerKey = configKeys.selectedServerIdKey
                val selectedServerId = preferences.readValue(selectedServerKey)
                // There is no cast and no default, so the raw stored value, possibly null and of
                // any type, reaches upstream as-is, and collectors must handle null.
                upstream.emit(selectedServerId)
            }
            8 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val lastServerKey = keys.lastConnectedServerIdKey
                val lastConnectedServerId = preferences.readValue(lastServerKey)
                // Like the selected-server case, this emits null when the key is absent.
                upstream.emit(lastConnectedServerId)
            }
            9 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val wasConnectedKey = keys.wasConnectedKey
                val rawWasConnected = preferences.readValue(wasConnectedKey)
                val wasConnectedValue = rawWasConnected as Boolean?
                val wasConnectedOrNull = wasConnectedValue
                // A missing flag reads as false, so a fresh install reports that it was not
                // connected.
                val wasConnectedOrDefault = wasConnectedOrNull ?: false
                val wasConnected = wasConnectedOrDefault as Boolean
                upstream.emit(wasConnected)
            }
            10 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val launchedKey = keys.hasLaunchedBeforeKey
                val rawLaunched = preferences.readValue(launchedKey)
                val launchedValue = rawLaunched as Boolean?
                val launchedOrNull = launchedValue
                // An absent key emits false, which a first run would see before anything is stored
                // under it.
                val launchedOrDefault = launchedOrNull ?: false
                val hasLaunchedBefore = launchedOrDefault as Boolean
                upstream.emit(hasLaunchedBefore)
            }
            11 -> {
                val preferences = value as MutableCopyProvider<Any?>
                val configKeys = keys
                val batteryKey = configKeys.batteryOptDeclinedKey
                val rawBatteryDeclined = preferences.readValue(batteryKey)
                val batteryDeclinedValue = rawBatteryDeclined as Boolean?
                val batteryDeclinedOrNull = batteryDeclinedValue
                // This flag defaults to false until a true value is stored.
                val batteryDeclinedOrDefault = batteryDeclinedOrNull ?: false
                val batteryOptimizationDeclined = batteryDeclinedOrDefault as Boolean
                upstream.emit(batteryOptimizationDeclined)
            }
            else -> {
                // This branch handles every index outside 0 through 11 and reads the
                // subscription-expiry notification flag, which defaults to true.
                val preferences = value as MutableCopyProvider<Any?>
                val provider = preferences
                val configKeys = keys
                val notifyKey = configKeys.notifySubscriptionExpiryKey
                val rawNotify = provider.readValue(notifyKey)
                val notifyValue = rawNotify as Boolean?
                val notifyOrDefault = notifyValue ?: true
                val notify = notifyOrDefault
                upstream.emit(notify)
            }
        }
    }
}
