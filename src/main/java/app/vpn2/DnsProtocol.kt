package app.vpn2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a DNS server is reached. Stored under the names used in routing profiles ("DoH", "DoT",
 * "DoU", "TCP"), which RoutingProfile also infers from the scheme of a bare DNS address.
 */
@Serializable
enum class DnsProtocol {
    @SerialName("DoH") DOH,
    @SerialName("DoT") DOT,
    @SerialName("DoU") DOU,
    @SerialName("TCP") PLAIN;

    companion object {
        /** The constants in declaration order, for the Java screens that list them. */
        @JvmField
        val ENTRIES: List<DnsProtocol> = entries
    }
}
