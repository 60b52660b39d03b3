/*
 * Serializable gradient of color stops, empty by default, at angle 135.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GradientData(
    val stops: List<GradientStopData> = emptyList(),
    val angle: Double = 135.0
)
