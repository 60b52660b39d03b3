package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/**
 * Serialized under its constant names, so keep VPN and DIRECT spelled as they are.
 */
@Serializable
enum class RoutingType {
    VPN,

    DIRECT,
}
