/*
 * Serializable rule pairing a typed pattern with an action it applies.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Each instance built without an id gets a fresh random UUID.
 */
@Serializable
data class RoutingRule(
    val id: String = UUID.randomUUID().toString(),
    val type: RuleType,
    val pattern: String,
    val action: RuleAction,
    val enabled: Boolean = true,
    val note: String = "",
)
