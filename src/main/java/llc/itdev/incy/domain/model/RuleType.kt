/*
 * Serializable kinds of pattern that a routing rule can hold.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class RuleType {
    DOMAIN_SUFFIX,

    DOMAIN_EXACT,

    IP_CIDR,

    GEOIP,

    GEOSITE,

    RAW_XRAY,
}
