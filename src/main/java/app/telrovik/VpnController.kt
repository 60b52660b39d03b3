package app.telrovik

import android.content.Context
import app.settings2.SettingsRepository
import app.vpn2.ConnectionState
import app.vpn2.TunnelMode
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Start and stop for the voice and launcher shortcuts, through VpnServiceManager. The kill
 * switch, excluded routes, IP type, per-app policy and notification option come from the stored
 * settings; the DNS list and the tunnel mode from the shortcut's options.
 */
object VpnController : KoinComponent {

    // Resolved on each use, so a restarted Koin (a new test's app) is never served a closed store.
    private val settings: SettingsRepository get() = get()

    class Status(val state: StateFlow<ConnectionState>)

    val status = Status(VpnServiceManager.status)

    suspend fun start(
        context: Context,
        server: VLESSConfig,
        config: String,
        fragmentationPackets: String,
        customDns: String,
        connectionMode: String,
        subscriptionActive: Boolean,
        subscriptionKey: String?,
        subscriptionTags: Set<String>,
        ipv6Enabled: Boolean,
        primaryDns: String?,
        secondaryDns: String?,
        vpnServiceReady: Boolean,
    ) {
        val tunnelMode = TunnelMode.fromString(connectionMode)
        val policy = settings.buildPerAppProxyConfig(null)
        val dns = listOfNotNull(primaryDns, secondaryDns).joinToString(",")
        VpnServiceManager.connect(
            context, server, config,
            settings.killSwitchFlow.first() ?: false,
            tunnelMode,
            settings.excludedRoutesFlow.first() ?: "",
            if (ipv6Enabled) (settings.preferredIpTypeFlow.first() ?: "auto") else "ipv4",
            policy.enabled, policy.mode, policy.apps.filterNotNull().toSet(),
            settings.useFragmentationFlow.first() ?: false,
            settings.showSpeedInNotificationFlow.first() ?: false,
            dns, settings.tunMtuFlow.first(), null, null,
            tunnelMode == TunnelMode.PROXY_ONLY, null, false, "",
            // 4096: the default DNS list when the shortcut has none.
            if (dns.isEmpty()) 4096 or 16384 or 32768 or 131072 else 16384 or 32768 or 131072,
        )
    }

    fun stop(context: Context) {
        VpnServiceManager.disconnect(context)
    }
}
