/*
 * One serializable gradient stop: a color string at a numeric position.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GradientStopData(
    val color: String,
    val position: Double
)
