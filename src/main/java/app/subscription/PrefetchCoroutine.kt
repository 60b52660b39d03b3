/*
 * Runs one suspending body picked by index for a VpnViewModel to launch. Indices 0 to 2 feed a
 * flow into a ConfigCollector tagged with that same index and stay suspended while the flow is
 * collected; the other indices read one setting's current value and return it.
 */
package app.subscription

import app.telrovik.VpnServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Coroutine bodies launched by [VpnViewModel]; [index] selects which one runs.
 * Indices 0..2 keep collecting into a [ConfigCollector], the others read the
 * current value of a single setting.
 */
class PrefetchCoroutine(
    private val viewModel: VpnViewModel,
    private val index: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val settings = viewModel.settingsRepository
        // Each branch's value becomes the result, and collecting branches return Unit only once
        // their flow completes.
        return when (index) {
            0 -> VpnServiceManager.statusUpdates.collect(ConfigCollector(viewModel, 0))
            1 -> VpnServiceManager.serviceEvents.collect(ConfigCollector(viewModel, 1))
            // Emits a triple only after all three settings have a value, then drops repeats and
            // waits for 500 ms of quiet: a protocol change at 0 ms and a port change at 200 ms
            // reach the collector once, near 700 ms.
            2 -> combine(settings.protocol, settings.port, settings.mtu) { protocol, port, mtu ->
                Triple(protocol, port, mtu)
            }
                .distinctUntilChanged()
                .map { it }
                .debounce(500L)
                .collect(ConfigCollector(viewModel, 2))
            // first() suspends until the setting emits and throws if its flow completes without
            // any value.
            3 -> settings.killSwitch.first()
            4 -> settings.autoConnect.first()
            5 -> settings.connectOnBoot.first()
            6 -> settings.selectedServer.first()
            7 -> settings.lastServer.first()
            8 -> settings.splitTunnelApps.first()
            9 -> settings.excludedRoutes.first()
            10 -> settings.customDns.first()
            11 -> settings.language.first()
            12 -> settings.ipv6Enabled.first()
            13 -> settings.blockAds.first()
            14 -> settings.blockTrackers.first()
            15 -> settings.theme.first()
            16 -> settings.notificationsEnabled.first()
            17 -> settings.trustedNetworks.first()
            18 -> settings.analyticsEnabled.first()
            19 -> settings.crashReportsEnabled.first()
            20 -> settings.reconnectDelay.first()
            21 -> settings.localNetworkAccess.first()
            22 -> settings.obfuscation.first()
            23 -> settings.blockMalware.first()
            24 -> settings.connectionTimeout.first()
            25 -> settings.subscriptionPlan.first()
            26 -> settings.launchCount.first()
            27 -> settings.ratingPromptCount.first()
            28 -> settings.lastConnectedAt.first()
            else -> settings.sessionCount.first()
        }
    }
}
