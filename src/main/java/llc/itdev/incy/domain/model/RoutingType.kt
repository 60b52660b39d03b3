package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/**
 * Serialized under its constant names, so keep them spelled as they are.
 */
@Serializable
enum class RoutingType {
    GLOBAL,

    BYPASS_LAN,

    BYPASS_REGION,

    CUSTOM,
}
