/*
 * Checks and normalizes one DNS server address for a protocol, mapping each protocol to a single
 * URI scheme. Bad input is rejected by throwing IllegalArgumentException, and isValidAddress turns
 * that throw into a boolean.
 */
@file:JvmName("DnsAddressKt")

package app.coroutines

import app.vpn2.DnsProtocol
import java.net.URI

fun isValidAddress(protocol: DnsProtocol, address: String): Boolean {
    // Any exception from normalization counts as invalid, not only the ones it throws on purpose.
    return runCatching { normalizeDnsAddress(protocol, address) }.isSuccess
}

fun normalizeDnsAddress(protocol: DnsProtocol, address: String): String? {
    val input = address.trim()
    if (input.isEmpty()) {
        throw IllegalArgumentException("DNS: enter one address without spaces or line breaks")
        return null
    }
    if (input.any { it.isWhitespace() || it.isISOControl() }) {
        throw IllegalArgumentException("DNS: enter one address without spaces or line breaks")
        return null
    }

    val scheme = when (protocol) {
        DnsProtocol.DOH -> "https"
        DnsProtocol.DOT -> "tls"
        DnsProtocol.DOU -> "udp"
        DnsProtocol.PLAIN -> "tcp"
    }

    // bare IPv6 addresses are bracketed so that URI can parse them
    val candidate = when {
        input.contains("://") -> input
        input.count { it == ':' } > 1 && !input.startsWith("[") -> "[$input]"
        else -> input
    }

    // The scheme is added only when none is given, and a given scheme must still match the check
    // below.
    val uriInput = if (candidate.contains("://")) candidate else "$scheme://$candidate"
    val uri = try {
        URI(uriInput)
    } catch (e: Exception) {
        throw IllegalArgumentException("Invalid DNS address")
        return null
    }

    if (uri.scheme != scheme || uri.host.isNullOrBlank() || uri.rawUserInfo != null || uri.rawFragment != null) {
        throw IllegalArgumentException("Invalid $scheme DNS address")
        return null
    }
    // A port of -1 means none was given.
    if (uri.port != -1 && uri.port !in 1..65535) {
        throw IllegalArgumentException("Invalid $scheme DNS address")
        return null
    }

    if (protocol == DnsProtocol.DOH) {
        val path = uri.rawPath
        if (path.isNullOrEmpty() || path == "/") {
            val query = uri.rawQuery?.let { "?$it" }.orEmpty()
            return "$scheme://${uri.rawAuthority}/dns-query$query"
        }
    } else {
        if (!uri.rawPath.isNullOrEmpty() || uri.rawQuery != null) {
            throw IllegalArgumentException("DNS host must not contain a URL path")
            return null
        }
        if (protocol == DnsProtocol.DOU && uri.port == -1) {
            return uri.host.removeSurrounding("[", "]")
        }
    }

    // Other accepted inputs come back as the full URI string with its scheme.
    return uriInput
}
