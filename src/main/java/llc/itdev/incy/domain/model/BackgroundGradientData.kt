/*
 * Serializable background gradient: disabled, no stops and angle 180 by default.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BackgroundGradientData(
    val enabled: Boolean = false,
    val stops: List<GradientStopData> = emptyList(),
    val angle: Double = 180.0
)
