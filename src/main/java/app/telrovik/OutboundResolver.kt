package app.telrovik

import app.misc.ConfigDecoder
import app.misc.ListUtils
import app.routing.RoutingRepository
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.vpn.CalreNexBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject
import java.util.concurrent.CancellationException

class OutboundResolver(
    private val vpnRepo: RoutingRepository,
    private val profileRepo: SubscriptionRepository,
    private val configStore: SettingsRepository,
) {
    private val scheduler = Mutex()

    suspend fun prepareConfig(config: VLESSConfig, outboundJson: String): String =
        withContext(Dispatchers.IO) {
            XrayConfigBuilder.prepare(outboundJson, config, configStore)
        }

    /**
     * Yields one config, except when custom JSON has observatory, burstObservatory or balancers
     * and at least two usable proxy outbounds; then one config per outbound.
     */
    suspend fun expandConfigs(config: VLESSConfig): List<String> {
        val rawJson = config.customJson
        val configs: List<String> = if (rawJson == null) {
            ListUtils.singleItemList(XrayConfigBuilder.build(config))
        } else {
            val root = JSONObject(rawJson)
            val balancers = root.optJSONObject("routing")?.optJSONArray("balancers")
            // Only configs with an observatory or balancers are split into one config per outbound
            if (!root.has("observatory") && !root.has("burstObservatory") && (balancers?.length() ?: 0) <= 0) {
                ListUtils.singleItemList(XrayConfigBuilder.normalize(rawJson))
            } else {
                try {
                    val decoded = JSONObject(ConfigDecoder.decode(rawJson))
                    val outbounds = decoded.optJSONArray("outbounds")
                    if (outbounds == null) {
                        ListUtils.singleItemList(XrayConfigBuilder.normalize(rawJson))
                    } else {
                        // Outbounds with these protocols or with a dialer proxy are not tested on
                        // their own.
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
                        // Zero or one proxy gives no choice, so the normalized original is used.
                        if (proxies.isEmpty()) {
                            ListUtils.singleItemList(XrayConfigBuilder.normalize(rawJson))
                        } else if (proxies.size == 1) {
                            ListUtils.singleItemList(XrayConfigBuilder.normalize(rawJson))
                        } else {
                            proxies.map {
                                XrayConfigBuilder.sanitize(XrayConfigBuilder.singleOutbound(decoded, it.first)).toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    ListUtils.singleItemList(XrayConfigBuilder.normalize(rawJson))
                }
            }
        }
        // Every config, split or not, goes through prepareConfig on the IO dispatcher.
        return configs.map { prepareConfig(config, it) }.toList()
    }

    /**
     * Returns the second value of the first result, or null on any failure except cancellation.
     */
    suspend fun findOutboundIndex(config: VLESSConfig, timeoutMs: Int, testUrl: String?): Int? = try {
        val configs = expandConfigs(config)
        // All expanded configs are sent together as one list entry.
        CalreNexBridge.sendWithTimeout(ListUtils.singleItemList(configs), timeoutMs, testUrl, b6.n1_2(2, null, 10))
            .firstOrNull()?.second
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
