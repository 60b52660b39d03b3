package app.subscription

import app.vpn.CalreNexBridge
import llc.itdev.incy.domain.model.VLESSConfig

// Pings one config with the given check mode; proxy modes measure through the core.
    private suspend fun pingCoroutine(
        timeoutSeconds: Int,
        vlessConfig: VLESSConfig,
        dynamicOverrides: Map<String, String>,
        checkMode: String,
        target: String,
    ): Int? {
        val timeoutMs = timeoutSeconds * 1000
        // Address and port from the full JSON take precedence over the config's own fields.
        val parsed = parseServerAddress(vlessConfig.fullConfigJson)
        val remoteAddr = parsed?.first ?: vlessConfig.address
        // Overrides are keyed by the address before substitution.
        val address = dynamicOverrides[remoteAddr] ?: remoteAddr
        val port = parsed?.second ?: vlessConfig.port
        // Computed but not used by any of the checks below.
        val serverName = parsed?.third ?: vlessConfig.serverName ?: vlessConfig.address

        // ICMP takes seconds, and any unrecognised mode falls back to TCP with milliseconds.
        return when (checkMode) {
            "icmp" -> pingHost(address, timeoutSeconds)
            "proxy_head", "proxy_get", "incy" -> {
                val outboundMs = profileRepository.findOutboundIndex(vlessConfig, timeoutSeconds, target)
                CalreNexBridge.adjustIncyValue(checkMode, outboundMs)
            }
            else -> measureTcpLatency(address, port, timeoutMs)
        }
    }
