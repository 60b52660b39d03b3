package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/**
 * Stored by constant name, so renaming a constant breaks previously serialized values.
 */
@Serializable
enum class RouteOrder {
    RULES_FIRST,

    GLOBAL_FIRST,
}
