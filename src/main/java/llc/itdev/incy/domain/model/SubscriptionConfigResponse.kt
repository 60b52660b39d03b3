/*
 * Holds the decoded subscription config reply: only the success flag is required, and every other
 * field falls back to null when absent.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionConfigResponse(
    val success: Boolean,
    val error: String? = null,
    val domain: String? = null,
    val isPremium: Boolean? = null,
    val deviceLimitExceeded: Boolean? = null,
    val logoUrl: String? = null,
    val settings: SubscriptionConfig.PremiumSettings? = null,
    val theme: ProviderTheme? = null,
    @SerialName("hide_url") val hideUrl: Boolean? = null
)
