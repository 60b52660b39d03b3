package app.startup

import androidx.datastore.preferences.core.edit
import app.settings2.SettingsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Stores [value] under one int setting, picked by [code] in the order of the settings' int keys
 * (but for 0 and 1: code 1 is the subscription screen's update interval, ToggleCallback 15):
 * 0 connection idle timeout, 1 auto-update interval, 2 connections count, 3 font size offset,
 * 4 log retention, 5 Mux concurrency, 6 Mux XUDP concurrency, 7 ping timeout, 8 SOCKS port,
 * 9 expiry notice days, 10 TCP max connections, 11 TUN MTU, 12 UDP max connections, other codes
 * the Xray memory limit. (The settings screen's int fields, app.subscription.ActionLambda.)
 */
class IntSetterLambda(
    private val settings: SettingsRepository,
    private val value: Int,
    private val code: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = when (code) {
            0 -> settings.connectionIdleTimeoutKey
            1 -> settings.autoUpdateIntervalKey
            2 -> settings.connectionsCountKey
            3 -> settings.fontSizeOffsetKey
            4 -> settings.logRetentionKey
            5 -> settings.muxConcurrencyKey
            6 -> settings.muxXudpConcurrencyKey
            7 -> settings.pingTimeoutKey
            8 -> settings.socksPortKey
            9 -> settings.subscriptionExpiryNotifyDaysKey
            10 -> settings.tcpMaxConnectionsKey
            11 -> settings.tunMtuKey
            12 -> settings.udpMaxConnectionsKey
            else -> settings.xrayMemoryLimitKey
        }
        settings.dataStore.edit { it[key] = value }
    }
}
