/*
 * Describes traffic use and expiry for a subscription, treating expire as Unix seconds; the
 * derived getters re-read the current clock on each access.
 */
package llc.itdev.incy.domain.model

import kotlin.math.ceil
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionUserInfo(
    val upload: Long = 0,
    val download: Long = 0,
    val total: Long? = null,
    val expire: Long? = null
) {
    val isExpired: Boolean
        get() = expire != null && System.currentTimeMillis() > expire * 1000
    val isExpiringSoon: Boolean
        get() {
            if (expire == null) return false
            val nowSec = System.currentTimeMillis() / 1000
            val remaining = expire - nowSec
            if (remaining <= 0) return false
            // Partial days round up: 90,000 s left gives ceil(1.04) = 2 days, which counts as
            // expiring soon.
            val days = ceil(remaining / 86_400.0).toInt()
            return days <= 3
        }
    /**
     * A missing or non-positive total means no quota.
     */
    val isUnlimited: Boolean
        get() = total == null || total <= 0

    val usageRatio: Float
        get() {
            val t = total
            if (t != null && t > 0) {
                val used = (upload + download).toFloat() / t
                return used.coerceIn(0f, 1f)
            }
            return 0f
        }

    val daysUntilExpire: Int?
        get() {
            if (expire != null) {
                val remainingMs = expire * 1000 - System.currentTimeMillis()
                // Whole days round down here: 1.5 days left gives 1.
                return if (remainingMs <= 0) 0 else (remainingMs / 86_400_000).toInt()
            }
            return null
        }
}
