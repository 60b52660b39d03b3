/*
 * Serializable set of actions that a routing rule can apply.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class RuleAction { DIRECT, PROXY, BLOCK }
