package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable
import java.net.URI
import kotlin.math.ceil

/**
 * Log retention policy. It is only usable while [isValid] holds.
 */
@Serializable
data class RetentionPolicy(
    val version: String = "",
    val title: String = "",
    val body: String = "",
    val url: String = "",
    val buttonText: String = "",

    /** Retention mode: "within" or "exact". */
    val mode: String = "within",
    /** Retention period in days; a valid policy has 1..30. */
    val days: Int = 3,

    /** Banner text for expired sessions. */
    val expiredBannerText: String = "",
) {
    /**
     * Whole days left until [deleteAfterEpochSeconds] (epoch seconds), rounded up,
     * or 0 once that moment has passed. Returns null when the policy is invalid or
     * the timestamp is missing, not positive or on/after 2099-01-01.
     */
    fun remainingDays(deleteAfterEpochSeconds: Long?, nowMillis: Long): Int? {
        if (!isValid() || deleteAfterEpochSeconds == null ||
            deleteAfterEpochSeconds <= 0L ||
            deleteAfterEpochSeconds >= 4_070_908_800L) { // 2099-01-01T00:00:00Z
            return null
        }
        // The 2099 bound above keeps this seconds-to-millis multiplication far from Long overflow.
        val diffMillis = deleteAfterEpochSeconds * 1_000L - nowMillis
        // A deadline already passed, or due exactly now, reports 0 rather than a negative count.
        if (diffMillis <= 0L) return 0
        // Partial days count as whole, so 36 hours left (129,600,000 ms) gives 1.5, reported as 2.
        return ceil(diffMillis / 86_400_000.0).toInt()
    }

    fun isValid(): Boolean =
        version.isNotBlank() &&
            title.isNotBlank() &&
            body.isNotBlank() &&
            buttonText.isNotBlank() &&
            expiredBannerText.isNotBlank() &&
            days in 1..30 &&
            mode in setOf("within", "exact") &&
            runCatching {
                // A malformed url makes URI throw, which runCatching turns into false. The scheme
                // must be exactly lowercase "https".
                val uri = URI(url)
                uri.scheme == "https" &&
                    !uri.host.isNullOrBlank() &&
                    uri.userInfo == null
            }.getOrDefault(false)
}
