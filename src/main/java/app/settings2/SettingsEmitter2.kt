/*
 * Turns an upstream flow of preference snapshots into a flow of one typed setting. Each upstream
 * value is cast to MutableCopyProvider, and the key chosen by the constructor's mode is read from
 * SettingsRepository. The stored value, or a fixed default when it is null, is forwarded to the
 * wrapped collector. One instance serves one setting because mode never changes after
 * construction. Mode 4 builds an AppThemeConfig from several keys instead of one value.
 */
package app.settings2

import app.misc.MathUtils
import app.state.MutableCopyProvider
import app.vpn2.AppThemeConfig
import app.vpn2.MtuValidator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector. The mode picks the branch in emit, and keys supplies the key each
 * branch reads.
 */
class SettingsEmitter2(
    private val collector: FlowCollector<Any?>,
    private val keys: SettingsRepository,
    private val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts the snapshot and the stored value. A snapshot that is not a
     * MutableCopyProvider throws ClassCastException, and so does a stored value of another type.
     * Only a null or missing value falls back to the branch's default.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // If the key was never written, get yields null and false is emitted.
                collector.emit((value as MutableCopyProvider).get(keys.notifyOnUpdateKey) as Boolean? ?: false)
            }
            1 -> {
                // This boolean defaults to true, unlike most of the boolean settings here, which
                // default to false.
                collector.emit((value as MutableCopyProvider).get(keys.updateOnLaunchKey) as Boolean? ?: true)
            }
            2 -> {
                // Emits 0L when no refresh time has been stored.
                collector.emit((value as MutableCopyProvider).get(keys.lastSubscriptionRefreshKey) as Long? ?: 0L)
            }
            3 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pingOnLaunchKey) as Boolean? ?: false)
            }
            4 -> {
                val prefs = value as MutableCopyProvider
                // The theme id comes from activeThemeIdKey first, then appThemeKey, then "GREEN".
                // A missing font offset becomes 0 before MathUtils.clamp is called with bounds -6
                // and 6.
                collector.emit(
                    AppThemeConfig(
                        baseThemeId = prefs.get(keys.activeThemeIdKey) as String? ?: prefs.get(keys.appThemeKey) as String? ?: "GREEN",
                        fontSizeOffset = MathUtils.clamp(prefs.get(keys.fontSizeOffsetKey) as Int? ?: 0, -6, 6),
                        useDynamicColors = prefs.get(keys.monetEnabledKey) as Boolean? ?: false,
                        amoledMode = prefs.get(keys.amoledEnabledKey) as Boolean? ?: false,
                    ),
                )
            }
            5 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pingOnUpdateKey) as Boolean? ?: false)
            }
            6 -> {
                collector.emit((value as MutableCopyProvider).get(keys.sendHwidKey) as Boolean? ?: true)
            }
            7 -> {
                collector.emit((value as MutableCopyProvider).get(keys.customUserAgentKey) as String? ?: "")
            }
            8 -> {
                collector.emit((value as MutableCopyProvider).get(keys.serverSortOrderKey) as String? ?: "none")
            }
            9 -> {
                collector.emit((value as MutableCopyProvider).get(keys.serverSortOrderUserOverrideKey) as Boolean? ?: false)
            }
            10 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pinConnectionControlsKey) as Boolean? ?: true)
            }
            11 -> {
                collector.emit((value as MutableCopyProvider).get(keys.connectionButtonStyleUserOverrideKey) as Boolean? ?: false)
            }
            12 -> {
                // Unlike the other string settings, this default is a fixed protocol name rather
                // than an empty or "none" value.
                collector.emit((value as MutableCopyProvider).get(keys.pingProtocolKey) as String? ?: "incy")
            }
            13 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pingProtocolUserOverrideKey) as Boolean? ?: false)
            }
            14 -> {
                collector.emit((value as MutableCopyProvider).get(keys.qsTileDetailsKey) as Boolean? ?: true)
            }
            15 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pingTestUrlKey) as String? ?: "https://www.gstatic.com/generate_204")
            }
            16 -> {
                collector.emit((value as MutableCopyProvider).get(keys.pingDisplayFormatKey) as String? ?: "time")
            }
            17 -> {
                // With no stored value, 3 is emitted.
                collector.emit((value as MutableCopyProvider).get(keys.pingTimeoutKey) as Int? ?: 3)
            }
            18 -> {
                collector.emit((value as MutableCopyProvider).get(keys.connectionIdleTimeoutKey) as Int? ?: 300)
            }
            19 -> {
                collector.emit((value as MutableCopyProvider).get(keys.tcpMaxConnectionsKey) as Int? ?: 256)
            }
            20 -> {
                collector.emit((value as MutableCopyProvider).get(keys.udpMaxConnectionsKey) as Int? ?: 128)
            }
            21 -> {
                // The nullable stored value goes to MtuValidator.validMtu without a default, so
                // the emitted MTU for a missing or stored value is decided there.
                collector.emit(MtuValidator.validMtu((value as MutableCopyProvider).get(keys.tunMtuKey) as Int?))
            }
            22 -> {
                collector.emit((value as MutableCopyProvider).get(keys.xrayMemoryLimitKey) as Int? ?: 100)
            }
            23 -> {
                collector.emit((value as MutableCopyProvider).get(keys.noLimitModeKey) as Boolean? ?: false)
            }
            24 -> {
                collector.emit((value as MutableCopyProvider).get(keys.autoConnectKey) as Boolean? ?: false)
            }
            25 -> {
                // Reading the key into a local first does the same lookup as the other single-key
                // branches.
                val key = keys.enableSniffingKey
                collector.emit((value as MutableCopyProvider).get(key) as Boolean? ?: true)
            }
            26 -> {
                val key = keys.showMemoryMonitorKey
                collector.emit((value as MutableCopyProvider).get(key) as Boolean? ?: false)
            }
            27 -> {
                val key = keys.disconnectOnSleepKey
                collector.emit((value as MutableCopyProvider).get(key) as Boolean? ?: false)
            }
            28 -> {
                val key = keys.autoReconnectOnUnlockKey
                collector.emit((value as MutableCopyProvider).get(key) as Boolean? ?: false)
            }
            else -> {
                // The else branch handles every mode not listed above, including negative values
                // and values above 28. Its default is a newline-separated list of private,
                // carrier-grade NAT, link-local, multicast, broadcast and IPv6 local ranges.
                collector.emit(
                    (value as MutableCopyProvider).get(keys.excludedRoutesKey) as String?
                        ?: "10.0.0.0/8\n100.64.0.0/10\n172.16.0.0/12\n192.168.0.0/16\n169.254.0.0/16\n224.0.0.0/4\n255.255.255.255\n::1/128\nfc00::/7\nfe80::/10\nff00::/8",
                )
            }
        }
    }
}
