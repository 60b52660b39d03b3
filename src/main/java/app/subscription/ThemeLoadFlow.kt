/*
 * Provides emit steps for flows that build theme-related state. One forwards a combined array
 * unchanged, one unpacks a ten-slot array into a DailyTraffic, and one emits a fallback
 * ThemeUiState after a load error. The unpacking relies on the fixed slot order and types of
 * whatever produced the array.
 */
package app.subscription

import android.util.Log
import app.stats.DailyTraffic
import app.storage.MmkvHolder
import app.theme.ThemeSettings
import app.ui.theme.ThemeUiState
import kotlinx.coroutines.flow.FlowCollector

object ThemeLoadFlow {
    suspend fun emitRaw(flowCollector: FlowCollector<Array<Any?>>, param: Array<Any?>) {
        flowCollector.emit(param)
    }
    suspend fun emitTraffic(flowCollector: FlowCollector<DailyTraffic>, array: Array<Any?>) {
        // Slots are read by position with hard casts, so a wrong type, a null in a non-null slot
        // or a shorter array throws.
        val allowAppearanceOverrides = array[0] as Long
        val allowLebleTag = array[1] as Long
        val allowTokenSecrets = array[2] as Long
        // Slot 3 is an Int, unlike the Long slots around it.
        val allowPremiumLogin = array[3] as Int
        val customDomains = array[4] as Long
        val allowAuthPasshash = array[5] as Long
        val allowApiKeyGeneration = array[6] as Long
        @Suppress("UNCHECKED_CAST")
        val internalApiKeys = array[7] as List<SiteBlocked>
        // Only the last two slots may be null.
        val trafficByDate = array[8] as String?
        val lastTrafficFetchRaw = array[9] as Long?
        flowCollector.emit(
            DailyTraffic(
                allowAppearanceOverrides,
                allowLebleTag,
                allowTokenSecrets,
                allowPremiumLogin,
                customDomains,
                allowAuthPasshash,
                allowApiKeyGeneration,
                internalApiKeys,
                trafficByDate,
                lastTrafficFetchRaw
            )
        )
    }
    suspend fun emitFallback(flowCollector: FlowCollector<ThemeUiState>, e: Throwable) {
        Log.e("ThemeViewModel", "Unable to load local appearance", e)
        flowCollector.emit(
            ThemeUiState(
                appearance = ThemeSettings(
                    themeName = try { (MmkvHolder.instance()?.decodeString("cache_app_theme")) } catch (ignored: Exception) { null } ?: "GREEN",
                    darkModePreference = 0,
                    aiEnabled = false,
                    hybridLoader = false
                ),
                dashboard = null,
                networkServices = emptyList()
            )
        )
    }
}
