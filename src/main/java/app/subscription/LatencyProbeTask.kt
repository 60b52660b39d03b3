/*
 * Produces a latency figure for one VLESS config, or null when no probe yields one. An observatory
 * config with more than one parsed server has each server probed, and the smallest positive result
 * is kept. Any other config probes one target taken from parseFirstServer, or from the config's
 * own address and port. Tags pass through nameMap before probing, and protocol chooses ICMP ping,
 * TCP ping, or the bridge adjustment for the three excluded protocols.
 */
package app.subscription

import app.vpn.CalreNexBridge

class LatencyProbeTask(
    private val config: llc.itdev.incy.domain.model.VLESSConfig,
    private val protocol: String,
    private val owner: VpnViewModel,
    private val nameMap: Map<String, String>,
    private val timeoutMs: Int,
    private val pingCount: Int,
    private val host: String
) {
    suspend operator fun invoke(): Int? {
        val raw = this.config.fullConfigJson
        val address = this.config.address
        // Configs with an observatory carry several outbounds; each one is probed and the lowest positive latency wins.
        val servers = if (raw != null && (raw.contains("burstObservatory", false) || raw.contains("\"observatory\"", false)) && this.protocol != "proxy_head" && this.protocol != "proxy_get" && this.protocol != "incy") {
            val infos = this.owner.parseAllServers(this.config.fullConfigJson)
            // A single parsed server falls through to the single-target path below.
            if (infos.size > 1) infos else null
        } else {
            null
        }
        return if (servers != null) {
            var minLatency: Int? = null
            for (info in servers) {
                val originalTag = info.first
                val actualName = nameMap[originalTag] ?: originalTag
                val latency = if (this.protocol == "icmp") {
                    this.owner.pingHost(this.timeoutMs, actualName)
                } else {
                    val port = info.second
                    this.owner.tcpPing(actualName, port, this.pingCount)
                }
                val currentBest = minLatency
                // Null, zero and negative results are skipped, so latencies 120, null, -1, 80
                // reduce to 80, and a run where every probe fails returns null.
                minLatency = if (latency != null && latency > 0 && (currentBest == null || latency < currentBest)) {
                    latency
                } else {
                    currentBest
                }
            }
            minLatency
        } else {
            val serverInfo = this.owner.parseFirstServer(this.config.fullConfigJson)
            val originalTag = serverInfo?.first ?: address
            val actualName = nameMap[originalTag] ?: originalTag
            val port = serverInfo?.second ?: this.config.port

            when (this.protocol) {
                "proxy_head", "proxy_get", "incy" -> {
                    // host is only read on this path.
                    val outboundIdx = this.owner.store.findOutboundIndex(this.config, this.timeoutMs, this.host)
                    CalreNexBridge.adjustIncyValue(this.protocol, outboundIdx)
                }
                "icmp" -> this.owner.pingHost(this.timeoutMs, actualName)
                else -> this.owner.tcpPing(actualName, port, this.pingCount)
            }
        }
    }
}
