/*
 * Turns each upstream preferences snapshot into exactly one value and passes it to the wrapped
 * collector, so a flow of snapshots becomes a flow of a single setting. The key read is fixed per
 * instance by caseIndex, which emit branches on for every value; the four private helpers serve
 * cases 25 to 28. Each branch reads one key from the snapshot, casts it to the expected type,
 * substitutes a default when the key is absent, and emits with no buffering or filtering, so
 * downstream sees one emission per snapshot even when the value is unchanged.
 */
package app.settings2

/**
 * Maps each preferences snapshot to one setting, selected by [caseIndex], and forwards it downstream.
 */
class FragmentEmitter(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val keys: ConfigKeys,
    private val caseIndex: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Serves case 25 and reads the noise type key, falling back to "rand" when it is missing; the
     * cast throws ClassCastException if the stored value is not a String.
     */
    private suspend fun emitFragmentMode(prefs: app.state.MutableCopyProvider) {
        val mode = prefs.readValue(keys.noiseTypeKey) as String? ?: "rand"
        downstream.emit(mode)
    }

    /**
     * Serves case 26 and reads the noise packet key with a fallback of "50-100", kept as a raw
     * string and not parsed into a range here.
     */
    private suspend fun emitFragmentSize(prefs: app.state.MutableCopyProvider) {
        val size = prefs.readValue(keys.noisePacketKey) as String? ?: "50-100"
        downstream.emit(size)
    }

    /**
     * Serves case 27 and reads the noise delay key with a fallback of "10-16".
     */
    private suspend fun emitPaddingSize(prefs: app.state.MutableCopyProvider) {
        val padding = prefs.readValue(keys.noiseDelayKey) as String? ?: "10-16"
        downstream.emit(padding)
    }

    /**
     * Serves case 28 and reads the mux flag key, so an absent key yields false.
     */
    private suspend fun emitFragmentEnabled(prefs: app.state.MutableCopyProvider) {
        val enabled = prefs.readValue(keys.useMuxKey) as Boolean? ?: false
        downstream.emit(enabled)
    }
    /**
     * Each call suspends until downstream has taken the value, which keeps back-pressure from the
     * collector.
     */
    override suspend fun emit(value: Any?) {
        // The same index is used for every value this instance receives; the upstream element must
        // be a MutableCopyProvider, otherwise the cast in the chosen branch throws.
        when (caseIndex) {
            0 -> {
                val prefs = value as app.state.MutableCopyProvider
                // Lookup falls through two keys: if activeThemeIdKey holds "X", the result is "X"
                // whatever appThemeKey holds; only when both are null is "GREEN" emitted.
                val themeId = (prefs.readValue(keys.activeThemeIdKey) as String?)
                    ?: (prefs.readValue(keys.appThemeKey) as String?)
                    ?: "GREEN"
                downstream.emit(themeId)
            }
            1 -> {
                val prefs = value as app.state.MutableCopyProvider
                val killSwitch = prefs.readValue(keys.killSwitchKey) as Boolean? ?: false
                downstream.emit(killSwitch)
            }
            2 -> {
                val prefs = value as app.state.MutableCopyProvider
                // Casts to Int, so a count stored under this key as Long would throw, not convert.
                val days = prefs.readValue(keys.subscriptionExpiryNotifyDaysKey) as Int? ?: 3
                downstream.emit(days)
            }
            3 -> {
                val prefs = value as app.state.MutableCopyProvider
                // Cases 3 to 9 read cumulative and per-day counters, each defaulting to zero so
                // that a missing key shows as an empty total.
                val bytes = prefs.readValue(keys.totalUploadBytesKey) as Long? ?: 0L
                downstream.emit(bytes)
            }
            4 -> {
                val prefs = value as app.state.MutableCopyProvider
                val bytes = prefs.readValue(keys.totalDownloadBytesKey) as Long? ?: 0L
                downstream.emit(bytes)
            }
            5 -> {
                val prefs = value as app.state.MutableCopyProvider
                val time = prefs.readValue(keys.totalConnectionTimeKey) as Long? ?: 0L
                downstream.emit(time)
            }
            6 -> {
                val prefs = value as app.state.MutableCopyProvider
                val count = prefs.readValue(keys.connectionsCountKey) as Int? ?: 0
                downstream.emit(count)
            }
            7 -> {
                val prefs = value as app.state.MutableCopyProvider
                val bytes = prefs.readValue(keys.todayUploadBytesKey) as Long? ?: 0L
                downstream.emit(bytes)
            }
            8 -> {
                val prefs = value as app.state.MutableCopyProvider
                val bytes = prefs.readValue(keys.todayDownloadBytesKey) as Long? ?: 0L
                downstream.emit(bytes)
            }
            9 -> {
                val prefs = value as app.state.MutableCopyProvider
                val time = prefs.readValue(keys.todayConnectionTimeKey) as Long? ?: 0L
                downstream.emit(time)
            }
            10 -> {
                val prefs = value as app.state.MutableCopyProvider
                // Cases 10 and 11 skip the cast and the default, so a missing key emits null and
                // any stored type passes through as is.
                val name = prefs.readValue(keys.lastConnectedServerNameKey)
                downstream.emit(name)
            }
            11 -> {
                val prefs = value as app.state.MutableCopyProvider
                val timestamp = prefs.readValue(keys.lastConnectionTimestampKey)
                downstream.emit(timestamp)
            }
            12 -> {
                val prefs = value as app.state.MutableCopyProvider
                val keepAwake = prefs.readValue(keys.keepAwakeKey) as Boolean? ?: false
                downstream.emit(keepAwake)
            }
            13 -> {
                val prefs = value as app.state.MutableCopyProvider
                val show = prefs.readValue(keys.showSpeedInNotificationKey) as Boolean? ?: false
                downstream.emit(show)
            }
            14 -> {
                val prefs = value as app.state.MutableCopyProvider
                val show = prefs.readValue(keys.showManualOnHomeKey) as Boolean? ?: false
                downstream.emit(show)
            }
            15 -> {
                val prefs = value as app.state.MutableCopyProvider
                // Unlike the other boolean flags in this class, LAN connections default to true
                // when the key is absent.
                val allow = prefs.readValue(keys.allowLanConnectionsKey) as Boolean? ?: true
                downstream.emit(allow)
            }
            16 -> {
                val prefs = value as app.state.MutableCopyProvider
                val allow = prefs.readValue(keys.allowLanHotspotKey) as Boolean? ?: false
                downstream.emit(allow)
            }
            17 -> {
                val prefs = value as app.state.MutableCopyProvider
                val allow = prefs.readValue(keys.allowLanViaProxyKey) as Boolean? ?: false
                downstream.emit(allow)
            }
            18 -> {
                val prefs = value as app.state.MutableCopyProvider
                // The tunnel mode is emitted as a raw string with a fallback of "TUN_PROXY";
                // nothing here checks it against a fixed set of values.
                val mode = prefs.readValue(keys.tunnelModeKey) as String? ?: "TUN_PROXY"
                downstream.emit(mode)
            }
            19 -> {
                val prefs = value as app.state.MutableCopyProvider
                val use = prefs.readValue(keys.useFragmentationKey) as Boolean? ?: false
                downstream.emit(use)
            }
            20 -> {
                val prefs = value as app.state.MutableCopyProvider
                val packets = prefs.readValue(keys.fragmentPacketsKey) as String? ?: "tlshello"
                downstream.emit(packets)
            }
            21 -> {
                val prefs = value as app.state.MutableCopyProvider
                val language = prefs.readValue(keys.appLanguageKey) as String? ?: "system"
                downstream.emit(language)
            }
            22 -> {
                val prefs = value as app.state.MutableCopyProvider
                val length = prefs.readValue(keys.fragmentLengthKey) as String? ?: "100-200"
                downstream.emit(length)
            }
            23 -> {
                val prefs = value as app.state.MutableCopyProvider
                val interval = prefs.readValue(keys.fragmentIntervalKey) as String? ?: "10-20"
                downstream.emit(interval)
            }
            24 -> {
                val prefs = value as app.state.MutableCopyProvider
                val use = prefs.readValue(keys.useNoisesKey) as Boolean? ?: false
                downstream.emit(use)
            }
            // Cases 25 to 28 delegate to the helpers above, which cast and emit the same way the
            // inline branches do.
            25 -> emitFragmentMode(value as app.state.MutableCopyProvider)
            26 -> emitFragmentSize(value as app.state.MutableCopyProvider)
            27 -> emitPaddingSize(value as app.state.MutableCopyProvider)
            28 -> emitFragmentEnabled(value as app.state.MutableCopyProvider)
            else -> {
                val prefs = value as app.state.MutableCopyProvider
                // Falls back to 8 when the key is absent, and the Int cast throws if another
                // numeric type is stored.
                val concurrency = prefs.readValue(keys.muxConcurrencyKey) as Int? ?: 8
                downstream.emit(concurrency)
            }
        }
    }
}
