/*
 * Wraps a proxy protocol name string as an inline value, serialized via ProxyProtocolSerializer.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

import app.vpn2.ProxyProtocolSerializer

@Serializable(with = ProxyProtocolSerializer::class)
@JvmInline
value class ProxyProtocol(val value: String)
