/*
 * Maps every app setting onto a typed key in one Preferences DataStore and exposes most of them as
 * Flows that substitute a default when the key is absent, so collectors see later edits. Writes go
 * through suspend functions, each running one dataStore.edit transaction. Two bulk helpers remove
 * groups of keys inside a caller's transaction, and loadSnapshot and refreshSnapshot wrap them to
 * send network or feature settings back to their defaults. buildPerAppProxyConfig reads one
 * snapshot and lets a subscription's per-app policy replace the global one. Two private decoders
 * turn stored refresh state into maps, and the companion lists the choices offered for several
 * settings.
 */
package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import app.vpn2.MtuValidator
import app.vpn2.PerAppProxyPolicy
import app.vpn2.Retry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.ProviderRefreshRequest
import llc.itdev.incy.domain.model.Subscription

/**
 * Holds every preference key and one flow per key over a single settings DataStore. Flows emit
 * the setting's default when a key is absent (a few ids and timestamps emit null).
 */
class SettingsRepository(context: Context) {
    /**
     * Every key below reads and writes this one store, and data emits on an edit to any key, so
     * each mapped flow re-emits its value after unrelated edits too; no flow here filters repeats.
     */
    val dataStore: DataStore<Preferences> = context.settingsDataStore
    /**
     * Holds a theme id that several writers set and two remove; no flow in this class reads it.
     */
    val activeThemeIdKey = stringPreferencesKey("active_theme_id")
    val appThemeKey = stringPreferencesKey("app_theme")
    /**
     * With nothing stored the theme reads as "GREEN".
     */
    val appThemeFlow = dataStore.data.map { it[appThemeKey] ?: "GREEN" }
    /**
     * Refers to the same Flow object as appThemeFlow; it is not a second mapping over the store.
     */
    val appThemeFlowCopy = appThemeFlow
    val appLanguageKey = stringPreferencesKey("app_language")
    val appLanguageFlow = dataStore.data.map { it[appLanguageKey] ?: "system" }
    val appIconKey = stringPreferencesKey("app_icon")
    val appIconFlow = dataStore.data.map { it[appIconKey] ?: "default" }
    val monetEnabledKey = booleanPreferencesKey("monet_enabled")
    val monetEnabledFlow = dataStore.data.map { it[monetEnabledKey] ?: false }
    val amoledEnabledKey = booleanPreferencesKey("amoled_enabled")
    val amoledEnabledFlow = dataStore.data.map { it[amoledEnabledKey] ?: false }
    /**
     * A separate mapping over the same key, so it emits the same values as amoledEnabledFlow.
     */
    val amoledEnabledSecondaryFlow =
        dataStore.data.map { it[amoledEnabledKey] ?: false }
    val qsTileDetailsKey = booleanPreferencesKey("qs_tile_details")
    val qsTileDetailsFlow =
        dataStore.data.map { it[qsTileDetailsKey] ?: true }
    val autoConnectKey = booleanPreferencesKey("auto_connect")
    val autoConnectFlow = dataStore.data.map { it[autoConnectKey] ?: false }
    val autoConnectOnBootKey =
        booleanPreferencesKey("auto_connect_on_boot")
    val autoConnectOnBootFlow =
        dataStore.data.map { it[autoConnectOnBootKey] ?: false }
    val killSwitchKey = booleanPreferencesKey("kill_switch")
    val killSwitchFlow = dataStore.data.map { it[killSwitchKey] ?: false }
    val keepAwakeKey = booleanPreferencesKey("keep_awake")
    val keepAwakeFlow = dataStore.data.map { it[keepAwakeKey] ?: false }
    val showSpeedInNotificationKey =
        booleanPreferencesKey("show_speed_in_notification")
    val showSpeedInNotificationFlow =
        dataStore.data.map { it[showSpeedInNotificationKey] ?: false }
    val showManualOnHomeKey =
        booleanPreferencesKey("show_manual_on_home")
    val showManualOnHomeFlow =
        dataStore.data.map { it[showManualOnHomeKey] ?: false }
    val allowLanConnectionsKey =
        booleanPreferencesKey("allow_lan_connections")
    val allowLanConnectionsFlow =
        dataStore.data.map { it[allowLanConnectionsKey] ?: true }
    val allowLanHotspotKey =
        booleanPreferencesKey("allow_lan_hotspot")
    val allowLanHotspotFlow =
        dataStore.data.map { it[allowLanHotspotKey] ?: false }
    val allowLanViaProxyKey =
        booleanPreferencesKey("allow_lan_via_proxy")
    val allowLanViaProxyFlow =
        dataStore.data.map { it[allowLanViaProxyKey] ?: false }
    val tunnelModeKey = stringPreferencesKey("tunnel_mode")
    val tunnelModeFlow = dataStore.data.map { it[tunnelModeKey] ?: "TUN_PROXY" }
    /**
     * A constant flow that emits true once and completes; it is not backed by the store and never
     * changes with edits.
     */
    val trueDefaultValue = flowOf(true)
    val useFragmentationKey =
        booleanPreferencesKey("use_fragmentation")
    val useFragmentationFlow =
        dataStore.data.map { it[useFragmentationKey] ?: false }
    /**
     * Fragment, noise and the XUDP-443 mux values are stored as strings, so readers must parse them
     * and handle text that does not parse; the mux concurrencies are Ints.
     */
    val fragmentPacketsKey =
        stringPreferencesKey("fragment_packets")
    val fragmentPacketsFlow =
        dataStore.data.map { it[fragmentPacketsKey] ?: "tlshello" }
    val fragmentLengthKey =
        stringPreferencesKey("fragment_length")
    val fragmentLengthFlow =
        dataStore.data.map { it[fragmentLengthKey] ?: "100-200" }
    val fragmentIntervalKey =
        stringPreferencesKey("fragment_interval")
    val fragmentIntervalFlow =
        dataStore.data.map { it[fragmentIntervalKey] ?: "10-20" }
    val useNoisesKey = booleanPreferencesKey("use_noises")
    val useNoisesFlow = dataStore.data.map { it[useNoisesKey] ?: false }
    val noiseTypeKey = stringPreferencesKey("noise_type")
    val noiseTypeFlow = dataStore.data.map { it[noiseTypeKey] ?: "rand" }
    val noisePacketKey =
        stringPreferencesKey("noise_packet")
    val noisePacketFlow =
        dataStore.data.map { it[noisePacketKey] ?: "50-100" }
    val noiseDelayKey = stringPreferencesKey("noise_delay")
    val noiseDelayFlow =
        dataStore.data.map { it[noiseDelayKey] ?: "10-16" }
    val useMuxKey = booleanPreferencesKey("use_mux")
    val useMuxFlow = dataStore.data.map { it[useMuxKey] ?: false }
    val muxConcurrencyKey =
        intPreferencesKey("mux_concurrency")
    /**
     * With nothing stored, plain mux concurrency reads as 8 and XUDP concurrency as 16.
     */
    val muxConcurrencyFlow =
        dataStore.data.map { it[muxConcurrencyKey] ?: 8 }
    val muxXudpConcurrencyKey =
        intPreferencesKey("mux_xudp_concurrency")
    val muxXudpConcurrencyFlow =
        dataStore.data.map { it[muxXudpConcurrencyKey] ?: 16 }
    val muxXudpProxyUdp443Key =
        stringPreferencesKey("mux_xudp_proxy_udp443")
    /**
     * With nothing stored, the UDP 443 handling reads as "reject".
     */
    val muxXudpProxyUdp443Flow =
        dataStore.data.map { it[muxXudpProxyUdp443Key] ?: "reject" }
    val preferredIpTypeKey =
        stringPreferencesKey("preferred_ip_type")
    val preferredIpTypeFlow =
        dataStore.data.map { it[preferredIpTypeKey] ?: "auto" }
    val vpnDnsKey = stringPreferencesKey("vpn_dns")
    val vpnDnsFlow = dataStore.data.map { it[vpnDnsKey] ?: "198.18.0.2" }
    val globalProxyKey = booleanPreferencesKey("global_proxy")
    val globalProxyFlow = dataStore.data.map { it[globalProxyKey] ?: true }
    val perAppProxyEnabledKey =
        booleanPreferencesKey("per_app_proxy_enabled")
    val perAppProxyEnabledFlow =
        dataStore.data.map { it[perAppProxyEnabledKey] ?: false }
    val perAppProxyModeKey =
        stringPreferencesKey("per_app_proxy_mode")
    val perAppProxyModeFlow =
        dataStore.data.map { it[perAppProxyModeKey] ?: "bypass" }
    val perAppHideSystemAppsKey =
        booleanPreferencesKey("per_app_hide_system_apps")
    val perAppHideSystemAppsFlow =
        dataStore.data.map { it[perAppHideSystemAppsKey] ?: true }
    val perAppProxyAppsKey =
        stringSetPreferencesKey("per_app_proxy_apps")
    /**
     * Absent reads as an empty set; a write to this key replaces the whole stored set.
     */
    val perAppProxyAppsFlow =
        dataStore.data.map { it[perAppProxyAppsKey] ?: emptySet() }
    val favoriteFingerprintsKey =
        stringSetPreferencesKey("favorite_fingerprints")
    val favoriteFingerprintsFlow =
        dataStore.data.map { it[favoriteFingerprintsKey] ?: emptySet() }
    val homeCollapsedSubscriptionsKey =
        stringSetPreferencesKey("home_collapsed_subscriptions")
    val homeCollapsedSubscriptionsFlow =
        dataStore.data.map { it[homeCollapsedSubscriptionsKey] ?: emptySet() }
    val serversCollapsedSubscriptionsKey =
        stringSetPreferencesKey("servers_collapsed_subscriptions")
    val serversCollapsedSubscriptionsFlow =
        dataStore.data.map { it[serversCollapsedSubscriptionsKey] ?: emptySet() }
    val routingProfilesEnabledKey =
        booleanPreferencesKey("routing_profiles_enabled")
    val routingProfilesEnabledFlow =
        dataStore.data.map { it[routingProfilesEnabledKey] ?: false }
    val geoTrimEnabledKey =
        booleanPreferencesKey("geo_trim_enabled")
    val geoTrimEnabledFlow =
        dataStore.data.map { it[geoTrimEnabledKey] ?: true }
    /**
     * Has no flow here, and neither loadSnapshot nor refreshSnapshot removes it, so a chosen
     * profile id survives both resets.
     */
    val selectedRoutingProfileIdKey =
        stringPreferencesKey("selected_routing_profile_id")
    val bypassPrivateIpsKey =
        booleanPreferencesKey("bypass_private_ips")
    val bypassPrivateIpsFlow =
        dataStore.data.map { it[bypassPrivateIpsKey] ?: true }
    val socks5AuthEnabledKey =
        booleanPreferencesKey("socks5_auth_enabled")
    val socks5AuthEnabledFlow =
        dataStore.data.map { it[socks5AuthEnabledKey] ?: true }
    /**
     * The port is stored as an Int (1024..65535 is read back, anything else as 10808), and neither reset clears it.
     */
    val socksPortKey = intPreferencesKey("socks_port")
    /**
     * Example: a stored 443 is below 1024 and emits 10808; a stored 20000 emits 20000 unchanged.
     */
    val socksPortFlow = dataStore.data.map { (it[socksPortKey] ?: 10808).let { port -> if (port in 1024..65535) port else 10808 } }
    val routeOnlyKey = booleanPreferencesKey("route_only")
    val routeOnlyFlow = dataStore.data.map { it[routeOnlyKey] ?: true }
    val socks5UsernameKey =
        stringPreferencesKey("socks5_username")
    /**
     * An unset username reads as empty text. addNetworkKeys does not remove this key, so the name
     * survives a network reset while the auth flags return to their defaults.
     */
    val socks5UsernameFlow =
        dataStore.data.map { it[socks5UsernameKey] ?: "" }
    val socks5BlockUdpKey =
        booleanPreferencesKey("socks5_block_udp")
    val socks5BlockUdpFlow =
        dataStore.data.map { it[socks5BlockUdpKey] ?: false }
    val httpAuthEnabledKey =
        booleanPreferencesKey("http_auth_enabled")
    val httpAuthEnabledFlow =
        dataStore.data.map { it[httpAuthEnabledKey] ?: true }
    val hideVpnIconKey = booleanPreferencesKey("hide_vpn_icon")
    val hideVpnIconFlow =
        dataStore.data.map { it[hideVpnIconKey] ?: false }
    val autoUpdateEnabledKey =
        booleanPreferencesKey("auto_update_enabled")
    val autoUpdateEnabledFlow =
        dataStore.data.map { it[autoUpdateEnabledKey] ?: true }
    val autoUpdateIntervalKey =
        intPreferencesKey("auto_update_interval")
    /**
     * 120 is the default and is also one of the values in intervalOptions.
     */
    val autoUpdateIntervalFlow =
        dataStore.data.map { it[autoUpdateIntervalKey] ?: 120 }
    val subscriptionRetryAtKey =
        stringSetPreferencesKey("subscription_retry_at")
    /**
     * Each emission reparses the whole stored set through parseProviderRefreshEntries, giving a
     * map keyed by the id part of each entry; an absent key yields an empty map.
     */
    val subscriptionRetryAtFlow =
        dataStore.data.map { parseProviderRefreshEntries(it[subscriptionRetryAtKey] ?: emptySet()) }
    val providerSubscriptionRefreshKey =
        stringPreferencesKey("provider_subscription_refresh")
    val providerSubscriptionRefreshCursorKey =
        stringPreferencesKey("provider_subscription_refresh_cursor")
    /**
     * Emits null when no cursor has been stored. This key is not cleared by refreshSnapshot,
     * unlike the two refresh keys beside it.
     */
    val providerSubscriptionRefreshCursorFlow = dataStore.data.map {
        it[providerSubscriptionRefreshCursorKey]
    }
    /**
     * Passes the raw, possibly absent JSON to the decoder, which turns both null and undecodable
     * text into an empty map.
     */
    val providerSubscriptionRefreshFlow = dataStore.data.map {
        decodeProviderRefreshRequests(it[providerSubscriptionRefreshKey])
    }
    val notifyOnUpdateKey = booleanPreferencesKey("notify_on_update")
    val notifyOnUpdateFlow =
        dataStore.data.map { it[notifyOnUpdateKey] ?: false }
    val updateOnLaunchKey = booleanPreferencesKey("update_on_launch")
    val updateOnLaunchFlow =
        dataStore.data.map { it[updateOnLaunchKey] ?: true }
    val lastSubscriptionRefreshKey =
        longPreferencesKey("last_subscription_refresh")
    /**
     * 0L means no refresh time has been stored.
     */
    val lastSubscriptionRefreshFlow = dataStore.data.map {
        it[lastSubscriptionRefreshKey] ?: 0L
    }
    val pingOnLaunchKey = booleanPreferencesKey("ping_on_launch")
    val pingOnLaunchFlow =
        dataStore.data.map { it[pingOnLaunchKey] ?: false }
    val pingOnUpdateKey =
        booleanPreferencesKey("ping_on_update")
    val pingOnUpdateFlow = dataStore.data.map {
        it[pingOnUpdateKey] ?: false
    }
    val sendHwidKey = booleanPreferencesKey("send_hwid")
    val sendHwidFlow = dataStore.data.map { it[sendHwidKey] ?: true }
    val customUserAgentKey =
        stringPreferencesKey("custom_user_agent")
    val customUserAgentFlow =
        dataStore.data.map { it[customUserAgentKey] ?: "" }
    /**
     * Has no flow here. It is written only by setIntSetting, and neither reset removes it.
     */
    val fontSizeOffsetKey =
        intPreferencesKey("font_size_offset")
    val serverSortOrderKey =
        stringPreferencesKey("server_sort_order")
    val serverSortOrderFlow =
        dataStore.data.map { it[serverSortOrderKey] ?: "none" }
    val serverSortOrderUserOverrideKey =
        booleanPreferencesKey("server_sort_order_user_override")
    /**
     * This and the other user-override flags are separate keys from the values they sit beside, so
     * a reset can clear one without the other.
     */
    val serverSortOrderUserOverrideFlow = dataStore.data.map {
        it[serverSortOrderUserOverrideKey] ?: false
    }
    val pinConnectionControlsKey =
        booleanPreferencesKey("pin_connection_controls")
    val pinConnectionControlsFlow = dataStore.data.map {
        it[pinConnectionControlsKey] ?: true
    }
    val connectionButtonStyleUserOverrideKey =
        booleanPreferencesKey("connection_button_style_user_override")
    val connectionButtonStyleFlow =
        dataStore.data.map { it[connectionButtonStyleUserOverrideKey] ?: false }
    val pingProtocolKey = stringPreferencesKey("ping_protocol")
    val pingProtocolFlow =
        dataStore.data.map { it[pingProtocolKey] ?: "incy" }
    val pingProtocolUserOverrideKey =
        booleanPreferencesKey("ping_protocol_user_override")
    val pingProtocolUserOverrideFlow =
        dataStore.data.map { it[pingProtocolUserOverrideKey] ?: false }
    val pingTestUrlKey = stringPreferencesKey("ping_test_url")
    /**
     * With nothing stored, the ping target reads as the gstatic generate_204 address.
     */
    val pingTestUrlFlow =
        dataStore.data.map { it[pingTestUrlKey] ?: "https://www.gstatic.com/generate_204" }
    val pingDisplayFormatKey =
        stringPreferencesKey("ping_display_format")
    val pingDisplayFormatFlow =
        dataStore.data.map { it[pingDisplayFormatKey] ?: "time" }
    /**
     * Has no flow here, and addFeatureKeys removes pingDisplayFormatKey but not this key.
     */
    val pingDisplayFormatUserOverrideKey =
        booleanPreferencesKey("ping_display_format_user_override")
    val pingTimeoutKey = intPreferencesKey("ping_timeout")
    val pingTimeoutFlow =
        dataStore.data.map { it[pingTimeoutKey] ?: 3 }
    val connectionIdleTimeoutKey =
        intPreferencesKey("connection_idle_timeout")
    val connectionIdleTimeoutFlow = dataStore.data.map {
        it[connectionIdleTimeoutKey] ?: 300
    }
    val tcpMaxConnectionsKey =
        intPreferencesKey("tcp_max_connections")
    val tcpMaxConnectionsFlow =
        dataStore.data.map { it[tcpMaxConnectionsKey] ?: 256 }
    val udpMaxConnectionsKey =
        intPreferencesKey("udp_max_connections")
    val udpMaxConnectionsFlow =
        dataStore.data.map { it[udpMaxConnectionsKey] ?: 128 }
    val tunMtuKey = intPreferencesKey("tun_mtu")
    /**
     * The stored Int, or null when absent, goes to MtuValidator.validMtu, which decides what is
     * emitted; no default is applied in this class.
     */
    val tunMtuFlow = dataStore.data.map { MtuValidator.validMtu(it[tunMtuKey]) }
    val xrayMemoryLimitKey =
        intPreferencesKey("xray_memory_limit")
    /**
     * With nothing stored the memory limit reads as 100.
     */
    val xrayMemoryLimitFlow =
        dataStore.data.map { it[xrayMemoryLimitKey] ?: 100 }
    val noLimitModeKey = booleanPreferencesKey("no_limit_mode")
    val noLimitModeFlow = dataStore.data.map { it[noLimitModeKey] ?: false }
    val enableSniffingKey =
        booleanPreferencesKey("enable_sniffing")
    val enableSniffingFlow =
        dataStore.data.map { it[enableSniffingKey] ?: true }
    val showMemoryMonitorKey =
        booleanPreferencesKey("show_memory_monitor")
    val showMemoryMonitorFlow =
        dataStore.data.map { it[showMemoryMonitorKey] ?: false }
    val disconnectOnSleepKey =
        booleanPreferencesKey("disconnect_on_sleep")
    val disconnectOnSleepFlow =
        dataStore.data.map { it[disconnectOnSleepKey] ?: false }
    val autoReconnectOnUnlockKey =
        booleanPreferencesKey("auto_reconnect_on_unlock")
    val autoReconnectOnUnlockFlow =
        dataStore.data.map { it[autoReconnectOnUnlockKey] ?: false }
    val excludedRoutesKey =
        stringPreferencesKey("excluded_routes")
    /**
     * A stored value replaces the whole newline-separated list; it is not merged with
     * DEFAULT_EXCLUDED_ROUTES.
     */
    val excludedRoutesFlow =
        dataStore.data.map { it[excludedRoutesKey] ?: DEFAULT_EXCLUDED_ROUTES }
    val remoteDnsKey = stringPreferencesKey("remote_dns")
    val remoteDnsFlow =
        dataStore.data.map { it[remoteDnsKey] ?: "https://1.1.1.1/dns-query" }
    val domesticDnsKey = stringPreferencesKey("domestic_dns")
    val domesticDnsFlow =
        dataStore.data.map { it[domesticDnsKey] ?: "8.8.8.8" }
    val enableFakeDnsKey =
        booleanPreferencesKey("enable_fake_dns")
    val enableFakeDnsFlow =
        dataStore.data.map { it[enableFakeDnsKey] ?: false }
    val logLevelKey = stringPreferencesKey("log_level")
    /**
     * "none" is the default and the first entry of logLevelOptions.
     */
    val logLevelFlow = dataStore.data.map { it[logLevelKey] ?: "none" }
    val logRetentionKey = intPreferencesKey("log_retention")
    /**
     * 1 is the default and the first value in retentionOptions.
     */
    val logRetentionFlow =
        dataStore.data.map { it[logRetentionKey] ?: 1 }
    val hapticFeedbackEnabledKey =
        booleanPreferencesKey("haptic_feedback_enabled")
    val hapticFeedbackEnabledFlow = dataStore.data.map {
        it[hapticFeedbackEnabledKey] ?: true
    }
    val selectedServerIdKey = stringPreferencesKey("selected_server_id")
    /**
     * Emits null when no server is selected; the nullable saveStringSettingNow overload removes
     * the key to reach that state.
     */
    val selectedServerIdFlow = dataStore.data.map {
        it[selectedServerIdKey]
    }
    val lastConnectedServerIdKey =
        stringPreferencesKey("last_connected_server_id")
    val lastConnectedServerIdFlow = dataStore.data.map {
        it[lastConnectedServerIdKey]
    }
    val wasConnectedKey =
        booleanPreferencesKey("was_connected")
    val wasConnectedFlow = dataStore.data.map {
        it[wasConnectedKey] ?: false
    }
    val hasLaunchedBeforeKey =
        booleanPreferencesKey("has_launched_before")
    val hasLaunchedBeforeFlow =
        dataStore.data.map { it[hasLaunchedBeforeKey] ?: false }
    val batteryOptDeclinedKey =
        booleanPreferencesKey("battery_opt_declined")
    val batteryOptDeclinedFlow = dataStore.data.map {
        it[batteryOptDeclinedKey] ?: false
    }
    val widgetServerNameKey =
        stringPreferencesKey("widget_server_name")
    val widgetServerFlagKey =
        stringPreferencesKey("widget_server_flag")
    /**
     * connectedSince has no flow or writer here; the two widget keys are written by saveServerPair
     * and the saveConnectedServer functions.
     */
    val connectedSinceKey =
        longPreferencesKey("connected_since")
    val notifySubscriptionExpiryKey =
        booleanPreferencesKey("notify_subscription_expiry")
    val notifySubscriptionExpiryFlow = dataStore.data.map {
        it[notifySubscriptionExpiryKey] ?: true
    }
    val subscriptionExpiryNotifyDaysKey =
        intPreferencesKey("subscription_expiry_notify_days")
    val subscriptionExpiryNotifyDaysFlow = dataStore.data.map {
        it[subscriptionExpiryNotifyDaysKey] ?: 3
    }
    val totalUploadBytesKey =
        longPreferencesKey("total_upload_bytes")
    /**
     * Lifetime and daily counters read as 0L until first written. Neither reset removes any of
     * them.
     */
    val totalUploadBytesFlow = dataStore.data.map {
        it[totalUploadBytesKey] ?: 0L
    }
    val totalDownloadBytesKey =
        longPreferencesKey("total_download_bytes")
    val totalDownloadBytesFlow = dataStore.data.map {
        it[totalDownloadBytesKey] ?: 0L
    }
    val totalConnectionTimeKey =
        longPreferencesKey("total_connection_time")
    val totalConnectionTimeFlow = dataStore.data.map {
        it[totalConnectionTimeKey] ?: 0L
    }
    /**
     * Stored as an Int, unlike the other counters, which are longs.
     */
    val connectionsCountKey =
        intPreferencesKey("connections_count")
    val connectionsCountFlow =
        dataStore.data.map { it[connectionsCountKey] ?: 0 }
    val todayUploadBytesKey =
        longPreferencesKey("today_upload_bytes")
    val todayUploadBytesFlow = dataStore.data.map {
        it[todayUploadBytesKey] ?: 0L
    }
    val todayDownloadBytesKey =
        longPreferencesKey("today_download_bytes")
    val todayDownloadBytesFlow = dataStore.data.map {
        it[todayDownloadBytesKey] ?: 0L
    }
    val todayConnectionTimeKey =
        longPreferencesKey("today_connection_time")
    val todayConnectionTimeFlow = dataStore.data.map {
        it[todayConnectionTimeKey] ?: 0L
    }
    val lastConnectedServerNameKey =
        stringPreferencesKey("last_connected_server_name")
    val lastConnectedServerNameFlow = dataStore.data.map {
        it[lastConnectedServerNameKey]
    }
    val lastConnectionTimestampKey =
        longPreferencesKey("last_connection_timestamp")
    val lastConnectionTimestampFlow = dataStore.data.map {
        // Emits null, not 0L, when no connection time has been stored, unlike the counters above.
        it[lastConnectionTimestampKey]
    }

    // Stored as a JSON object of requests by provider key; a missing or unreadable value is empty.
    private fun decodeProviderRefreshRequests(json: String?): Map<String, ProviderRefreshRequest> =
        json?.let {
            // Decodes the whole map in one call, so a single bad entry empties the result rather
            // than leaving a partial map. SerializationException extends IllegalArgumentException,
            // so both malformed JSON and shape mismatches land in this catch.
            try {
                Json.decodeFromString(MapSerializer(String.serializer(), ProviderRefreshRequest.serializer()), it)
            } catch (e: IllegalArgumentException) {
                emptyMap()
            }
        }.orEmpty()

    // Entries are stored as "<long>:<optional long>:<int>:<id>"; malformed entries are skipped.
    private fun parseProviderRefreshEntries(entries: Set<String>): Map<String, Retry> = buildMap {
        // Example: "5000::2:abc" splits into ["5000", "", "2", "abc"]. The empty second part gives
        // null, so the map gets "abc" -> Retry(5000, null, 2).
        for (entry in entries) {
            // limit = 4 keeps later colons inside the id, so "1:2:3:a:b" yields the id "a:b"
            // rather than being split further.
            val parts = entry.split(':', limit = 4)
            // Entries with fewer than four parts or an empty id are dropped silently. So are
            // entries whose first or third part is not a number.
            if (parts.size == 4 && parts[3].isNotEmpty()) {
                val first = parts[0].toLongOrNull()
                if (first != null) {
                    val count = parts[2].toIntOrNull()
                    if (count != null) {
                        // A non-numeric second part becomes null instead of rejecting the entry.
                        // If two entries share an id, the one visited later in the set wins.
                        put(parts[3], Retry(first, parts[1].toLongOrNull(), count))
                    }
                }
            }
        }
    }

    /**
     * Removes each network, proxy, DNS and per-app key from the caller's MutablePreferences, so
     * every matching flow falls back to its default. Keys only change when this runs inside
     * dataStore.edit, as loadSnapshot does. The SOCKS port, SOCKS username and selected routing
     * profile are left untouched.
     */
    fun addNetworkKeys(mutablePreferences: MutablePreferences) {
        val it = mutablePreferences
        it.remove(allowLanConnectionsKey)
        it.remove(allowLanHotspotKey)
        it.remove(allowLanViaProxyKey)
        it.remove(tunnelModeKey)
        it.remove(useFragmentationKey)
        it.remove(fragmentPacketsKey)
        it.remove(fragmentLengthKey)
        it.remove(fragmentIntervalKey)
        it.remove(useNoisesKey)
        it.remove(noiseTypeKey)
        it.remove(noisePacketKey)
        it.remove(noiseDelayKey)
        it.remove(useMuxKey)
        it.remove(muxConcurrencyKey)
        it.remove(muxXudpConcurrencyKey)
        it.remove(muxXudpProxyUdp443Key)
        it.remove(preferredIpTypeKey)
        it.remove(vpnDnsKey)
        it.remove(globalProxyKey)
        // Builds a key by name inline and clears any value stored under that name. No flow in this
        // class reads it.
        it.remove(booleanPreferencesKey("use_xray_tun"))
        it.remove(socks5AuthEnabledKey)
        it.remove(socks5BlockUdpKey)
        it.remove(httpAuthEnabledKey)
        it.remove(hideVpnIconKey)
        it.remove(routeOnlyKey)
        it.remove(enableSniffingKey)
        it.remove(perAppProxyEnabledKey)
        it.remove(perAppProxyModeKey)
        it.remove(perAppProxyAppsKey)
        it.remove(perAppHideSystemAppsKey)
        it.remove(routingProfilesEnabledKey)
        it.remove(geoTrimEnabledKey)
        it.remove(bypassPrivateIpsKey)
        it.remove(excludedRoutesKey)
        it.remove(remoteDnsKey)
        it.remove(domesticDnsKey)
        it.remove(enableFakeDnsKey)
    }

    /**
     * Removes feature, subscription-refresh, ping, connection-limit, logging, language and icon
     * keys. Theme, monet, amoled, font offset, statistics counters, selections and favorites are
     * left as they are.
     */
    fun addFeatureKeys(mutablePreferences: MutablePreferences) {
        val it = mutablePreferences
        it.remove(qsTileDetailsKey)
        it.remove(autoConnectKey)
        it.remove(killSwitchKey)
        it.remove(showSpeedInNotificationKey)
        it.remove(autoUpdateEnabledKey)
        it.remove(autoUpdateIntervalKey)
        // Also drops every stored retry entry and pending provider refresh request, so both
        // decoded flows then emit empty maps.
        it.remove(subscriptionRetryAtKey)
        it.remove(providerSubscriptionRefreshKey)
        it.remove(notifyOnUpdateKey)
        it.remove(updateOnLaunchKey)
        it.remove(pingOnLaunchKey)
        it.remove(pingOnUpdateKey)
        it.remove(sendHwidKey)
        it.remove(customUserAgentKey)
        it.remove(serverSortOrderKey)
        it.remove(serverSortOrderUserOverrideKey)
        it.remove(connectionButtonStyleUserOverrideKey)
        it.remove(pinConnectionControlsKey)
        it.remove(notifySubscriptionExpiryKey)
        it.remove(subscriptionExpiryNotifyDaysKey)
        it.remove(pingProtocolKey)
        it.remove(pingProtocolUserOverrideKey)
        it.remove(pingTestUrlKey)
        it.remove(pingDisplayFormatKey)
        it.remove(pingTimeoutKey)
        it.remove(connectionIdleTimeoutKey)
        // With the MTU key gone, tunMtuFlow emits whatever MtuValidator.validMtu returns for null.
        it.remove(tunMtuKey)
        it.remove(tcpMaxConnectionsKey)
        it.remove(udpMaxConnectionsKey)
        it.remove(showMemoryMonitorKey)
        it.remove(disconnectOnSleepKey)
        it.remove(autoReconnectOnUnlockKey)
        it.remove(logLevelKey)
        it.remove(logRetentionKey)
        it.remove(appLanguageKey)
        it.remove(appIconKey)
        it.remove(hapticFeedbackEnabledKey)
    }

    /**
     * Writes the boot auto-connect flag, which neither reset removes.
     */
    suspend fun saveBooleanSetting(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[autoConnectOnBootKey] = value
    }

    /**
     * Reads and writes the favorites set in the same transaction, so concurrent edits cannot drop
     * an addition. Starts from an empty set when none is stored, and adding a present fingerprint
     * leaves the set unchanged.
     */
    suspend fun saveStringSetting(value: String) = dataStore.edit { mapValue ->
        mapValue[favoriteFingerprintsKey] = (mapValue[favoriteFingerprintsKey] ?: emptySet()) + value
    }

    /**
     * Removing a fingerprint that is not there changes nothing. If the key was absent, an empty
     * set is stored.
     */
    suspend fun removeStringSetting(value: String) = dataStore.edit { mapValue ->
        mapValue[favoriteFingerprintsKey] = (mapValue[favoriteFingerprintsKey] ?: emptySet()) - value
    }

    /**
     * Takes only a non-null id. The nullable saveStringSettingNow overload is the way to clear the
     * selection.
     */
    suspend fun updateStringSetting(value: String) = dataStore.edit { mapValue ->
        mapValue[selectedServerIdKey] = value
    }

    /**
     * Despite its name, this stores the given id as the last connected server.
     */
    suspend fun resetStringSetting(value: String) = dataStore.edit { mapValue ->
        mapValue[lastConnectedServerIdKey] = value
    }

    /**
     * Runs addNetworkKeys as one atomic edit, so collectors see all network settings revert
     * together in a single emission rather than key by key.
     */
    suspend fun loadSnapshot() = dataStore.edit { mapValue ->
        addNetworkKeys(mapValue)
    }

    /**
     * The feature-side counterpart of loadSnapshot: one edit that applies addFeatureKeys.
     */
    suspend fun refreshSnapshot() = dataStore.edit { mapValue ->
        addFeatureKeys(mapValue)
    }

    /**
     * Writes name and flag in one edit, so a widget reading the store never sees one without the
     * other from this call.
     */
    suspend fun saveServerPair(name: String, flag: String) = dataStore.edit { mapValue ->
        mapValue[widgetServerNameKey] = name
        mapValue[widgetServerFlagKey] = flag
    }

    /**
     * Example: the global policy is enabled, mode "bypass", apps {a}. The subscription is enabled,
     * mode "BYPASS", apps {b}. The modes match ignoring case, so the result is (true, "BYPASS",
     * {b, a}). A disabled subscription with no apps leaves the global policy in place.
     */
    suspend fun buildPerAppProxyConfig(subscription: Subscription?): PerAppProxyPolicy {
        // Reads a single snapshot with first(), so edits made after this point do not change the
        // result. It suspends until the store has loaded.
        val cachedPrefs = this.dataStore.data.first()
        val enabled = cachedPrefs[perAppProxyEnabledKey] ?: false
        val mode = cachedPrefs[perAppProxyModeKey] ?: "bypass"
        val apps = cachedPrefs[perAppProxyAppsKey] ?: emptySet()
        var policy = PerAppProxyPolicy(enabled, mode, apps)
        if (subscription != null) {
            val set = subscription.perAppProxyApps
            val subscriptionEnabled = subscription.perAppProxyEnabled
            // A disabled subscription that still lists apps replaces the global policy too. In
            // that case the result is switched off.
            if (subscriptionEnabled || !set.isEmpty()) {
                val subscriptionMode = subscription.perAppProxyMode
                // The global app list is merged in only when the global policy is on with the same mode
                val mergeApps = enabled && mode.equals(subscriptionMode, true)
                // The subscription's enabled flag and mode are always used as they are; only the
                // app set can pick up global entries.
                val result = PerAppProxyPolicy(
                    subscriptionEnabled,
                    subscriptionMode,
                    if (mergeApps) set + apps else set
                )
                policy = result
            }
        }
        return policy
    }

    /**
     * Sets the active theme id. storeStringValueNow, setStringValueSync and the String
     * saveStringSettingNow make the same write.
     */
    suspend fun storeStringValue(value: String) = dataStore.edit { mapValue ->
        mapValue[activeThemeIdKey] = value
    }

    /**
     * Delegates directly, so it behaves exactly like storeStringValue.
     */
    suspend fun storeStringValueNow(value: String) = this.storeStringValue(value)

    /**
     * Writes the routing-profiles flag, as saveBooleanSettingNow does too.
     */
    suspend fun setBooleanValue(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[routingProfilesEnabledKey] = value
    }

    /**
     * Removing the key leaves no theme id stored. clearStringValue does the same.
     */
    suspend fun deleteStringValue(value: String) = dataStore.edit { mapValue ->
        mapValue.remove(activeThemeIdKey)
    }

    suspend fun clearStringValue(value: String) = dataStore.edit { mapValue ->
        mapValue.remove(activeThemeIdKey)
    }

    /**
     * Writes the general auto-connect flag, which addFeatureKeys removes but addNetworkKeys does
     * not.
     */
    suspend fun setBooleanFlag(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[autoConnectKey] = value
    }

    /**
     * Writes the haptic flag, which refreshSnapshot later removes so it reads true again.
     */
    suspend fun setBooleanFlagChecked(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[hapticFeedbackEnabledKey] = value
    }

    /**
     * Writes the SOCKS UDP-block flag, which loadSnapshot later removes so it reads false again.
     */
    suspend fun setBooleanFlagForced(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[socks5BlockUdpKey] = value
    }

    suspend fun setStringValueSync(value: String) = dataStore.edit { mapValue ->
        mapValue[activeThemeIdKey] = value
    }

    /**
     * Writes the same key as setBooleanValue and setRoutingEnabled.
     */
    suspend fun saveBooleanSettingNow(value: Boolean) = dataStore.edit { mapValue ->
        mapValue[routingProfilesEnabledKey] = value
    }

    suspend fun saveStringSettingNow(value: String) = dataStore.edit { mapValue ->
        mapValue[activeThemeIdKey] = value
    }

    /**
     * Stores the font size offset as given; nothing here checks its range.
     */
    suspend fun setIntSetting(value: Int) = dataStore.edit { mapValue ->
        mapValue[fontSizeOffsetKey] = value
    }

    /**
     * Selects the server with [id]; null clears the selection. ServerManager's lines name it
     * saveStringSettingNow with a nullable id; a non-null String argument picks the theme write above.
     */
    @JvmName("setSelectedServerId")
    suspend fun saveStringSettingNow(id: String?) = dataStore.edit { mapValue ->
        if (id == null) mapValue.remove(selectedServerIdKey) else mapValue[selectedServerIdKey] = id
    }

    /** Turns routing profiles on or off. */
    suspend fun setRoutingEnabled(enabled: Boolean) = dataStore.edit { mapValue ->
        mapValue[routingProfilesEnabledKey] = enabled
    }

    /** Switches the app theme to the one of [subscription]'s provider ("provider:<subscription id>"). */
    suspend fun applyProviderTheme(subscription: Subscription) =
        storeStringValue("provider:" + subscription.subscriptionId)

    /** Remembers the server of the last connect for the widgets (name, and flag or none). */
    suspend fun saveConnectedServerName(name: String) = dataStore.edit { mapValue ->
        mapValue[widgetServerNameKey] = name
    }

    /**
     * A null flag removes the key instead of storing empty text, so readers of widgetServerFlagKey
     * find it absent.
     */
    suspend fun saveConnectedServerFlag(flag: String?) = dataStore.edit { mapValue ->
        if (flag == null) mapValue.remove(widgetServerFlagKey) else mapValue[widgetServerFlagKey] = flag
    }

    /** Stores the set of subscriptions collapsed on the servers screen (ServerListViewModel's sync). */
    suspend fun saveSubscriptionIds(ids: Set<String>) = dataStore.edit { mapValue ->
        mapValue[serversCollapsedSubscriptionsKey] = ids
    }

    /** Where the settings writers run (withContext). */
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
    /**
     * Resolves on each access to Dispatchers.IO through dispatcher.
     */
    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** The names the subscription refresh code reads these flows under. */
    val autoUpdateEnabled get() = autoUpdateEnabledFlow
    /**
     * Both interval aliases return the same autoUpdateIntervalFlow object.
     */
    val autoUpdateIntervalMinutes get() = autoUpdateIntervalFlow
    val updateIntervalMinutes get() = autoUpdateIntervalFlow
    /**
     * Both aliases return subscriptionRetryAtFlow, so retry states and last-updated times come
     * from the same decoded map.
     */
    val retryStates get() = subscriptionRetryAtFlow
    val lastUpdatedTimes get() = subscriptionRetryAtFlow

    companion object {
        /** Private, link-local, multicast and loopback ranges that bypass the tunnel by default. */
        const val DEFAULT_EXCLUDED_ROUTES =
            "10.0.0.0/8\n100.64.0.0/10\n172.16.0.0/12\n192.168.0.0/16\n169.254.0.0/16\n224.0.0.0/4\n255.255.255.255\n::1/128\nfc00::/7\nfe80::/10\nff00::/8"

        /**
         * Pairs each interval value with a label resource. 120, the default of
         * autoUpdateIntervalFlow, is among them.
         */
        val intervalOptions = listOf(
            Pair(30, R.string.interval_30min_short),
            Pair(60, R.string.interval_1hour_short),
            Pair(120, R.string.interval_2hours_short),
            Pair(360, R.string.interval_6hours_short),
            Pair(720, R.string.interval_12hours_short),
            Pair(1440, R.string.interval_24hours_short)
        )

        /**
         * Values are hour counts matching their labels; 168 carries the 7-day label. -1 goes with
         * the always label, so it is the one value that is not a count.
         */
        val retentionOptions = listOf(
            Pair(1, R.string.retention_1hour_label),
            Pair(6, R.string.retention_6hours_label),
            Pair(24, R.string.retention_24hours_label),
            Pair(168, R.string.retention_7days_label),
            Pair(-1, R.string.retention_always_label)
        )

        /**
         * Holds the log levels in order. "none", the default of logLevelFlow, comes first.
         */
        val logLevelOptions = listOf("none", "error", "warning", "info", "debug")

        /**
         * Pairs each stored ping protocol value with literal display text rather than a resource.
         * "incy" is the default of pingProtocolFlow.
         */
        val pingProtocolOptions = listOf(
            Pair("incy", "INCY Ping"),
            Pair("tcp", "TCP Connect"),
            Pair("proxy_get", "HTTP GET"),
            Pair("proxy_head", "HTTP HEAD")
        )

        /**
         * "time", the default of pingDisplayFormatFlow, comes first.
         */
        val pingDisplayOptions = listOf(
            Pair("time", R.string.ping_display_time_ms),
            Pair("bars", R.string.ping_display_bars),
            Pair("both", R.string.ping_display_both),
            Pair("dots", R.string.ping_display_dots)
        )

        /**
         * "none", the default of serverSortOrderFlow, comes first.
         */
        val sortOrderOptions = listOf(
            Pair("none", R.string.sort_default),
            Pair("ping", R.string.sort_by_ping),
            Pair("name", R.string.sort_by_name)
        )

        /**
         * Display text is literal. "auto" is the default of preferredIpTypeFlow.
         */
        val ipTypeOptions = listOf(
            Pair("ipv4", "IPv4"),
            Pair("ipv6", "IPv6"),
            Pair("auto", "Auto")
        )
    }
}
