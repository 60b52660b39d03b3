package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/**
 * Serializable theme snapshot supplied by a provider.
 */
@Serializable
data class ProviderTheme(
    val enabled: Boolean = false,
    val darkMode: Boolean = true,
    val accent: String? = null,
    val accentSecondary: String? = null,
    val background: String? = null,
    val card: String? = null,
    val surface: String? = null,
    val textPrimary: String? = null,
    val textSecondary: String? = null,
    val accentGradient: GradientData? = null,
    val backgroundGradient: BackgroundGradientData? = null
)
