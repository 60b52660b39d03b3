/*
 * Measures ping times for a list of server configs and returns them keyed by server address, in
 * insertion order. Timeout, protocol and test URL come from the routing settings, and the
 * subscription found for the configs may override the protocol and URL. The proxy-style protocols
 * resolve each config's outbounds and ping them all in one bridge call. Any other protocol pings
 * the raw addresses first, then pings each config concurrently, with at most eight running at
 * once.
 */
package app.subscription

import app.vpn.CalreNexBridge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import llc.itdev.incy.domain.model.VLESSConfig

internal class ServerPingCollector(
    private val viewModel: AddContentViewModel2,
    private val configs: List<VLESSConfig>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Map<String, Int> {
        val routing = viewModel.routingRepository
        // Each settings flow is read once, taking its first emitted value.
        val timeout = routing.pingTimeoutFlow.first()
        // Only the first config that carries a subscription id is used, so the settings of any
        // other subscription in the list do not apply.
        val subscriptionId = configs.firstOrNull { it.subscriptionId != null }?.subscriptionId
        val subscription = subscriptionId?.let { viewModel.subscriptionRepository.getSubscription(it) }
        val defaultProtocol = routing.pingProtocolFlow.first()
        val protocol = subscription?.pingProtocolOrDefault(defaultProtocol) ?: defaultProtocol
        val defaultPingUrl = routing.pingTestUrlFlow.first()
        val testUrl = subscription?.pingTestUrlOrDefault(defaultPingUrl) ?: defaultPingUrl
        val pingMap = linkedMapOf<String, Int>()
        if (protocol == "proxy_head" || protocol == "proxy_get" || protocol == "incy") {
            // Servers whose outbounds cannot be resolved are skipped
            val resolved = configs.mapIndexedNotNull { index, config ->
                val outbounds = try {
                    viewModel.outboundResolver.resolve(config)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine can still stop, while any other
                    // resolve failure only drops that server.
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (outbounds != null) Triple(index, config, outbounds) else null
            }
            val outbounds = resolved.map { it.third }
            // Position indexes the resolved list, not configs. For example, if the second of three
            // configs fails to resolve, position 1 maps to the third config's address, and the
            // skipped server gets no entry.
            CalreNexBridge.pingOutbounds(outbounds, timeout, testUrl) { position, ping ->
                pingMap[resolved[position].second.address] = ping
            }
        } else {
            // Base pings are computed once for all addresses and shared by every per-config ping.
            val basePings = viewModel.pingAll(configs.map { it.address })
            // At most 8 servers are pinged at the same time
            val semaphore = Semaphore(8)
            val results = configs
                .map { config ->
                    scope.async {
                        semaphore.withPermit {
                            viewModel.pingConfig(
                                config = config,
                                protocol = protocol,
                                testUrl = testUrl,
                                timeoutMs = timeout,
                                basePings = basePings
                            )
                        }
                    }
                }
                .awaitAll()
            // A later duplicate address overwrites the earlier ping.
            for ((address, ping) in results) {
                pingMap[address] = ping
            }
        }
        return pingMap
    }
}
