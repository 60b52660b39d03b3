package app.settings2

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import llc.itdev.incy.domain.model.Subscription
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The settings the voice and launcher shortcuts read before a connect, under the names
 * ShortcutActivity uses, each read from the stored setting it stands for (with that setting's
 * default when it was never written).
 */
class ServiceManager : KoinComponent {

    private val settings: SettingsRepository by inject()

    /** The subscription facts a connect carries: active, its key, its tags. */
    data class SubscriptionInfo(val isActive: Boolean, val key: String?, val tags: Set<String>)

    /** True when the VPN icon is hidden, so no VpnService consent is needed to connect. */
    val vpnServiceReady: Flow<Boolean> get() = settings.hideVpnIconFlow.map { it ?: false }
    val geoIpRules: Flow<Boolean> get() = settings.routingProfilesEnabledFlow.map { it ?: true }
    val geoSiteRules: Flow<Boolean> get() = settings.routingProfilesEnabledFlow.map { it ?: true }
    val bypassLan: Flow<Boolean> get() = settings.bypassPrivateIpsFlow.map { it ?: true }
    val muxEnabled: Flow<Boolean> get() = settings.useMuxFlow.map { it ?: false }
    val ipv6Enabled: Flow<Boolean> get() = settings.preferredIpTypeFlow.map { (it ?: "auto") != "ipv4" }
    val connectionMode: Flow<String> get() = settings.tunnelModeFlow.map { it ?: "TUN_PROXY" }
    val stealthMode: Flow<Boolean> get() = settings.useNoisesFlow.map { it ?: false }
    val allowedAppsDisconnection: Flow<Boolean> get() = settings.perAppProxyEnabledFlow.map { it ?: false }
    val allowedApps: Flow<Set<String>> get() = settings.perAppProxyAppsFlow.map { it ?: emptySet() }
    val muxMaxConnections: Flow<Int> get() = settings.muxConcurrencyFlow.map { it ?: 8 }
    val muxSlowConnections: Flow<Int> get() = settings.muxXudpConcurrencyFlow.map { it ?: 16 }
    val tlsRequest: Flow<String> get() = settings.fragmentLengthFlow.map { it ?: "100-200" }
    // No stored setting stands behind the two TCP options: the connect uses the engine defaults.
    val fragmentationTls: Flow<Boolean> get() = settings.useFragmentationFlow.map { it ?: false }
    val tcpNoDelay: Flow<Boolean> get() = flowOf(false)
    val tcpNoDelaySlow: Flow<Boolean> get() = flowOf(false)
    val fakeDns: Flow<Boolean> get() = settings.enableFakeDnsFlow.map { it ?: false }
    val customDns: Flow<String> get() = settings.vpnDnsFlow.map { it ?: "" }

    fun fragmentationPackets(): Flow<String> = settings.fragmentPacketsFlow.map { it ?: "tlshello" }

    fun resolveSubscriptionInfo(subscription: Subscription?): SubscriptionInfo = SubscriptionInfo(
        isActive = subscription?.enabled ?: false,
        key = subscription?.subscriptionId,
        tags = emptySet(),
    )

    suspend fun setLastServerId(id: String) {
        settings.dataStore.edit { it[settings.lastConnectedServerIdKey] = id }
    }

    suspend fun setLastServerAddress(address: String) {
        settings.dataStore.edit { it[settings.lastConnectedServerNameKey] = address }
    }
}
