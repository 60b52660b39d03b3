/*
 * Models one imported subscription: its source URL, the details a provider supplies, the user's
 * display and ping overrides, and an optional premium config that is not serialized. Derived
 * getters resolve what the UI shows: which name to display, whether to keep the card expanded, and
 * the provider tag. Other helpers work out the next refresh time, an update interval in whole
 * units, and fallbacks for blank per-subscription settings. The companion splits share-link
 * remarks into a callsign and a display name.
 */
package llc.itdev.incy.domain.model

import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import links.UrlBuilder
import app.vpn2.DurationUnit

@Serializable
data class Subscription(
    val subscriptionId: String = UUID.randomUUID().toString(),
    val name: String,
    val customName: String? = null,
    val profileName: String? = null,
    val routingProfileName: String? = null,
    val url: String,
    val hwid: String? = null,
    val enabled: Boolean = true,
    val lastUpdated: Long? = null,
    val updateInterval: Long? = null,
    val serversCount: Int = 0,
    val userInfo: SubscriptionUserInfo? = null,
    val supportUrl: String? = null,
    val supportEmail: String? = null,
    val webPageUrl: String? = null,
    val announceUrl: String? = null,
    val announce: String? = null,
    val premiumUrl: String? = null,
    val bannerText: String? = null,
    val bannerButtonText: String? = null,
    val bannerButtonUrl: String? = null,
    val bannerBgColor: String? = null,
    val bannerButtonColor: String? = null,
    val expiryBannerText: String? = null,
    val expiryBannerButtonText: String? = null,
    val expiryBannerButtonUrl: String? = null,
    val expiryBannerBgColor: String? = null,
    val expiryBannerButtonColor: String? = null,
    val expiryBannerTextColor: String? = null,
    val expiryBannerButtonTextColor: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val orderIndex: Int = 0,
    val showOnHome: Boolean? = null,
    val keepExpanded: Boolean? = null,
    val perAppProxyEnabled: Boolean = false,
    val perAppProxyMode: String = "bypass",
    val perAppProxyApps: Set<String> = emptySet(),
    val hideUrl: Boolean = false,
    val hideCheck: Boolean = false,
    val importedViaCrypt1: Boolean = false,
    val fallbackHosts: List<String> = emptyList(),
    val pingDisplayFormat: String? = null,
    val pingProtocol: String? = null,
    val pingTestUrl: String? = null,
    val serverSortOrder: String? = null,
    val connectionButtonStyle: String? = null,
    val tunnelDns: String? = null,
    val tunnelMtu: Int? = null,
    // The provider's feature list that the subscription's settings screen shows under its header
    // when enabled (SubscriptionSettingsContent reads these three fields); no source fills them yet.
    @JvmField val features: Set<String> = emptySet(),
    @JvmField val featuresEnabled: Boolean = false,
    @JvmField val featuresHeader: String? = null,
    @Transient val premiumConfig: SubscriptionConfig? = null
) {
    // Empty overrides are skipped in order: custom, then profile, then name. If all three are
    // empty, the first 30 characters of url are shown with "..." appended.
    val displayName: String
        get() = customName?.takeIf { it.isNotEmpty() }
            ?: profileName?.takeIf { it.isNotEmpty() }
            ?: name.takeIf { it.isNotEmpty() }
            ?: url.take(30) + "..."

    // An explicit keepExpanded, even false, wins over the premium settings. Only when it is null
    // do both an active premium config and its keepExpanded flag decide.
    val isKeepExpanded: Boolean
        get() = keepExpanded ?: (premiumConfig?.isPremiumActive() == true && premiumConfig.settings?.keepExpanded == true)

    /** The provider's short label (its domain) while its premium config is active; null otherwise. */
    val tag: String?
        get() = premiumConfig?.takeIf { it.isPremiumActive() }?.domain

    /** The provider's channel or bot link (its premium settings' channelUrl), shown on the settings screen. */
    val channelUrl: String?
        get() = premiumConfig?.settings?.channelUrl

    /** Enabled and not past its expiry date. */
    fun isActive(): Boolean = enabled && userInfo?.isExpired != true

    fun buildFragmentUrl(shareUrl: String): String {
        // Any existing fragment is removed so only the share URL follows the base.
        val baseUrl = url.substringBefore("#")
        return UrlBuilder.build(baseUrl, shareUrl)
    }

    // Integer division truncates to the largest whole unit. For example, 36 hours (129,600,000 ms)
    // gives 36 hours, which becomes (1, DAYS) and loses 12 hours. 30 minutes gives 0 hours, so it
    // falls through to (30, MINUTES). Anything under a minute gives (0, MINUTES).
    val updateIntervalDuration: Pair<Int, DurationUnit>?
        get() {
            val intervalMs = updateInterval ?: return null
            val intervalHours = intervalMs / MS_PER_HOUR
            return if (intervalHours >= MS_PER_DAY_HOURS) {
                Pair((intervalHours / MS_PER_DAY_HOURS).toInt(), DurationUnit.DAYS)
            } else if (intervalHours > 0) {
                Pair(intervalHours.toInt(), DurationUnit.HOURS)
            } else {
                val intervalMinutes = intervalMs / MS_PER_MINUTE
                Pair(intervalMinutes.toInt(), DurationUnit.MINUTES)
            }
        }

    // A subscription that was never updated returns 0, earlier than any real timestamp. A negative
    // interval counts as 0.
    fun getNextUpdateTime(defaultIntervalMs: Long): Long {
        if (lastUpdated == null) return 0L
        val intervalMs = (updateInterval ?: defaultIntervalMs).coerceAtLeast(0L)
        // Clamp so that adding the interval cannot overflow
        val maxSafeLastUpdated = Long.MAX_VALUE - 1 - intervalMs
        // Example: with lastUpdated at Long.MAX_VALUE and a 1,000 ms interval, it is lowered to
        // MAX_VALUE − 1,001, so the result is MAX_VALUE − 1.
        val lastUpdatedSafe =
            if (lastUpdated > maxSafeLastUpdated) maxSafeLastUpdated else lastUpdated
        return lastUpdatedSafe + intervalMs
    }

    fun pingProtocolOrDefault(default: String): String {
        // A blank or whitespace-only override is treated as unset, the same as null; the next two
        // helpers follow this rule.
        return pingProtocol?.takeIf { it.isNotBlank() } ?: default
    }

    fun serverSortOrderOrDefault(default: String): String {
        return serverSortOrder?.takeIf { it.isNotBlank() } ?: default
    }

    fun pingTestUrlOrDefault(default: String): String {
        return pingTestUrl?.takeIf { it.isNotBlank() } ?: default
    }

    companion object {
        private const val MS_PER_MINUTE = 60_000L
        private const val MS_PER_HOUR = 3_600_000L
        /**
         * This counts hours in a day, not milliseconds, because it is compared with intervalHours.
         */
        private const val MS_PER_DAY_HOURS = 24L

        /**
         * Splits [remark] at the first "#".
         * Returns Pair(part before it, part after it), where the second part is null if missing or empty
         */
        fun parseRemark(remark: String): Pair<String, String?> {
            // "DE1#Frankfurt" gives ("DE1", "Frankfurt"), "DE1#" gives ("DE1", null), and "a#b#c"
            // gives ("a", "b#c") because the limit is 2. Text with no "#" is returned whole as the
            // callsign.
            val parts = remark.split("#", limit = 2)
            val callsign = parts[0]
            val displayName = parts.getOrNull(1)?.takeIf { it.isNotEmpty() }
            return Pair(callsign, displayName)
        }
    }
}
