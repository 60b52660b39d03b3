/*
 * Turns a stored server config into one or more ping configs and measures them. expandConfigs
 * keeps a config whole or splits it per proxy outbound, and prepareConfig builds each result into
 * a ping config on the IO dispatcher; findOutboundIndex sends the whole list to CalreNexBridge in
 * one call. prepare fetches a routing profile's geo files while holding geoRefreshLock.
 */
package app.telrovik

import app.routing.RoutingProfileRepository
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.vpn.CalreNexBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import llc.itdev.incy.domain.model.Subscription
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject
import java.util.concurrent.CancellationException

class OutboundResolver(
    val vpnRepo: RoutingProfileRepository,
    val profileRepo: SubscriptionRepository,
    val configStore: SettingsRepository,
) {
    /**
     * Held by prepare across profile lookup and geo-file download, so overlapping calls run one
     * after another.
     */
    val geoRefreshLock = Mutex()

    /**
     * Passes the outbound JSON, this resolver and the source config to GeoPingConfigCoroutine.
     */
    suspend fun prepareConfig(config: VLESSConfig, outboundJson: String): String =
        withContext(Dispatchers.IO) {
            GeoPingConfigCoroutine(outboundJson, this@OutboundResolver, config).buildPingConfig()
        }

    /**
     * Run once a subscription and its [servers] are stored: fetches the geo files of the routing
     * profile the subscription names (under the geo lock the ping configs take), so its servers'
     * pings find them. Nothing to do without a profile name, servers or a matching profile.
     */
    suspend fun prepare(subscription: Subscription, servers: List<VLESSConfig>) {
        val name = subscription.routingProfileName ?: return
        if (servers.isEmpty()) return
        geoRefreshLock.withLock {
            // This return leaves prepare from inside the inline withLock, which still releases the
            // mutex on the way out.
            val profile = vpnRepo.resolveProfile(subscription.subscriptionId, name) ?: return
            vpnRepo.prepareGeoFiles(profile, false)
        }
    }

    suspend fun expandConfigs(config: VLESSConfig): List<String> {
        val rawJson = config.fullConfigJson
        val configs: List<String> = if (rawJson == null) {
            listOf(XrayConfigBuilder.buildFromConfig(config, null))
        } else {
            // This parse is outside the try, so malformed JSON throws out of expandConfigs;
            // findOutboundIndex turns that into null.
            val root = JSONObject(rawJson)
            val balancers = root.optJSONObject("routing")?.optJSONArray("balancers")
            // Only configs with an observatory or balancers are split into one config per outbound
            if (!root.has("observatory") && !root.has("burstObservatory") && (balancers?.length() ?: 0) <= 0) {
                listOf(XrayConfigBuilder.normalize(rawJson))
            } else {
                try {
                    val decoded = JSONObject(rawJson)
                    val outbounds = decoded.optJSONArray("outbounds")
                    if (outbounds == null) {
                        listOf(XrayConfigBuilder.normalize(rawJson))
                    } else {
                        // Outbounds with these protocols, or that findDialerProxy matches, are not
                        // proxies. Example: vless, vmess and freedom outbounds with no dialer
                        // proxy give two configs.
                        val ignoredProtocols = setOf("freedom", "blackhole", "dns", "loopback")
                        val proxies = ArrayList<Pair<JSONObject, String>>()
                        for (i in 0 until outbounds.length()) {
                            val outbound = outbounds.getJSONObject(i)
                            val protocol = outbound.optString("protocol", "").lowercase()
                            if (protocol !in ignoredProtocols && XrayConfigBuilder.findDialerProxy(outbound, decoded) == null) {
                                val tag = outbound.optString("tag").takeIf { it.isNotEmpty() } ?: "proxy-$i"
                                proxies.add(outbound to tag)
                            }
                        }
                        // Zero or one proxy outbound leaves nothing to split, so the whole config
                        // is kept normalized as one entry.
                        if (proxies.isEmpty()) {
                            listOf(XrayConfigBuilder.normalize(rawJson))
                        } else if (proxies.size == 1) {
                            listOf(XrayConfigBuilder.normalize(rawJson))
                        } else {
                            proxies.map {
                                // Each split config is built by singleOutbound from the decoded
                                // document and one proxy outbound, then sanitized.
                                XrayConfigBuilder.sanitize(XrayConfigBuilder.singleOutbound(decoded, it.first)).toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    listOf(XrayConfigBuilder.normalize(rawJson))
                }
            }
        }
        return configs.map { prepareConfig(config, it) }.toList()
    }

    /**
     * A null testUrl is sent as an empty string, and progress callbacks are ignored.
     */
    suspend fun findOutboundIndex(config: VLESSConfig, timeoutMs: Int, testUrl: String?): Int? = try {
        val configs = expandConfigs(config)
        // Every expanded config is pinged; the answer is the delay of the first one.
        (CalreNexBridge.sendWithTimeout(configs, timeoutMs, testUrl.orEmpty(), { _ -> }) as List<Pair<Int, Int?>>)
            .firstOrNull()?.second
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
