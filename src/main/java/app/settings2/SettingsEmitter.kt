/*
 * Turns each Preferences snapshot into the value of a single setting. Each emit casts the incoming
 * value to Preferences, reads the one key chosen by kind, puts in a default when the key is
 * absent, and passes the result to downstream. The collector keeps no state between emits, so one
 * instance serves one setting for as long as it wraps the upstream. A value that is not a
 * Preferences makes the cast throw ClassCastException.
 */
package app.settings2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import llc.itdev.incy.domain.model.ProviderRefreshRequest

/**
 * The kind number picks which setting to extract, and keys supplies the Preferences keys. Any kind
 * outside 0..28, negative ones included, takes the provider-refresh branch.
 */
class SettingsEmitter(
    val downstream: FlowCollector<Any?>,
    val keys: SettingsRepository,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each "?: x" default applies only when the key has never been written. A stored value
            // is forwarded unchanged, so a stored 0 here emits 0, not 16.
            0 -> downstream.emit((value as Preferences)[keys.muxXudpConcurrencyKey] ?: 16)
            1 -> downstream.emit((value as Preferences)[keys.muxXudpProxyUdp443Key] ?: "reject")
            2 -> downstream.emit((value as Preferences)[keys.appIconKey] ?: "default")
            3 -> downstream.emit((value as Preferences)[keys.preferredIpTypeKey] ?: "auto")
            4 -> downstream.emit((value as Preferences)[keys.vpnDnsKey] ?: "198.18.0.2")
            5 -> downstream.emit((value as Preferences)[keys.globalProxyKey] ?: true)
            6 -> downstream.emit((value as Preferences)[keys.perAppProxyEnabledKey] ?: false)
            7 -> downstream.emit((value as Preferences)[keys.perAppProxyModeKey] ?: "bypass")
            8 -> downstream.emit((value as Preferences)[keys.perAppHideSystemAppsKey] ?: true)
            // When the key is missing, orEmpty emits an empty value instead of null, so collectors
            // never have to handle null here.
            9 -> downstream.emit((value as Preferences)[keys.perAppProxyAppsKey].orEmpty())
            10 -> downstream.emit((value as Preferences)[keys.favoriteFingerprintsKey].orEmpty())
            11 -> downstream.emit((value as Preferences)[keys.homeCollapsedSubscriptionsKey].orEmpty())
            12 -> downstream.emit((value as Preferences)[keys.serversCollapsedSubscriptionsKey].orEmpty())
            13 -> downstream.emit((value as Preferences)[keys.monetEnabledKey] ?: false)
            14 -> downstream.emit((value as Preferences)[keys.routingProfilesEnabledKey] ?: false)
            15 -> downstream.emit((value as Preferences)[keys.geoTrimEnabledKey] ?: true)
            16 -> downstream.emit((value as Preferences)[keys.bypassPrivateIpsKey] ?: true)
            17 -> downstream.emit((value as Preferences)[keys.socks5AuthEnabledKey] ?: true)
            // Ports outside 1024..65535 fall back to the default rather than being clamped.
            18 -> downstream.emit(((value as Preferences)[keys.socksPortKey] ?: 10808).let { if (it in 1024..65535) it else 10808 })
            19 -> downstream.emit((value as Preferences)[keys.routeOnlyKey] ?: true)
            20 -> downstream.emit((value as Preferences)[keys.socks5UsernameKey].orEmpty())
            21 -> downstream.emit((value as Preferences)[keys.socks5BlockUdpKey] ?: false)
            22 -> downstream.emit((value as Preferences)[keys.httpAuthEnabledKey] ?: true)
            23 -> downstream.emit((value as Preferences)[keys.amoledEnabledKey] ?: false)
            24 -> downstream.emit((value as Preferences)[keys.hideVpnIconKey] ?: false)
            25 -> downstream.emit((value as Preferences)[keys.autoUpdateEnabledKey] ?: true)
            26 -> downstream.emit((value as Preferences)[keys.autoUpdateIntervalKey] ?: 120)
            // The stored retry-at string goes through parseServerEntries together with the key
            // holder. A missing key passes an empty string.
            27 -> downstream.emit(SettingsRepository.parseServerEntries(keys, (value as Preferences)[keys.subscriptionRetryAtKey].orEmpty()))
            // This kind has no default, so it emits null while the cursor is unset.
            28 -> downstream.emit((value as Preferences)[keys.providerSubscriptionRefreshCursorKey])
            else -> {
                val raw = (value as Preferences)[keys.providerSubscriptionRefreshKey]
                // When the key is absent, raw is null, the let is skipped, and orEmpty emits an
                // empty map.
                downstream.emit(
                    raw?.let {
                        // The stored text must be a JSON object that maps strings to
                        // ProviderRefreshRequest. kotlinx SerializationException is a subclass of
                        // IllegalArgumentException, so malformed or mismatched JSON also yields an
                        // empty map and the flow keeps going.
                        try {
                            Json.decodeFromString(MapSerializer(String.serializer(), ProviderRefreshRequest.serializer()), it)
                        } catch (e: IllegalArgumentException) {
                            emptyMap<String, ProviderRefreshRequest>()
                        }
                    }.orEmpty(),
                )
            }
        }
    }
}
