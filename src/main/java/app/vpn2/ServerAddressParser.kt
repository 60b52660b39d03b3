package app.vpn2

import llc.itdev.incy.domain.model.VLESSConfig
import java.net.URI

object ServerAddressParser {
    fun withServerAddress(config: VLESSConfig): VLESSConfig {
        val proxyProtocol = config.proxyProtocol
        val path = config.path
        // Only address-based protocols are rewritten. Any other config is returned unchanged.
        if (proxyProtocol !in listOf(ProtocolType.SSTP, ProtocolType.OPENCONNECT)) return config
        val parsed = parseServerAddress(config.port, config.address)
        // A path given inside the address takes precedence over config.path.
        val target = parsed.target ?: path
        if (proxyProtocol == ProtocolType.OPENCONNECT && target != null) {
            // The target must be absolute and contain no empty segment anywhere. For example,
            // "/a//b" is rejected.
            require(target.startsWith('/') && "//" !in target)
            val address = parsed.host
            val formattedAddress = if (':' in address) "[$address]" else address
            // The target has to come back unchanged when parsed behind the resolved host and port
            require(parseServerAddress(port = 443, input = "https://" + "$formattedAddress:${parsed.port}" + target).target == target)
        }
        // SSTP keeps config.path, even when the address carried its own path.
        return config.copy(address = parsed.host, port = parsed.port, path = if (proxyProtocol == ProtocolType.OPENCONNECT) target else path)
    }

    @JvmStatic
    fun parseServerAddress(port: Int, input: String): StandaloneServerAddress {
        val input = input.trim()
        require(port in 1..< 65536 && input.isNotEmpty())
        // A bare IPv6 literal is put in brackets so that it can be parsed as a URI authority
        val address = if ("://" in input || input.startsWith('[') || input.count{ it == ':'} <= 1) input else {
            // A bracketed bare literal cannot carry a path or query.
            require('/' !in input && '?' !in input)
            "[$input]"
        }
        // Input without a scheme is treated as https.
        val uri = URI(if ("://" in address) address else "https://$address")
        require(uri.scheme.lowercase() in listOf("https", "http") && uri.rawUserInfo == null && uri.rawFragment == null)
        // A trailing ':' with an empty port, such as "host:", is rejected.
        val serverName = requireNotNull(uri.host).removePrefix("[").removeSuffix("]").also { hostname -> require(hostname.isNotBlank() && uri.rawAuthority?.endsWith(':') != true) }
        // An explicit port wins. "host:8443" gives 8443, while plain "host" falls back to the port
        // argument.
        val serverPort = (if(uri.port != - 1) uri.port else port).also { require(it in 1..< 65536) }
        // "host?a=1" gives target "/?a=1", and "host/x" gives "/x".
        return StandaloneServerAddress(serverName, serverPort, if (uri.rawPath?.isNotEmpty() == true || uri.rawQuery != null) (uri.rawPath.ifEmpty { "/" } + (uri.rawQuery?.let { "?$it" } ?: "")) else null)
    }
}
