/*
 * Holds a subscription's configuration as a kotlinx.serialization model: the outer record carries
 * the domain, premium and device-limit flags, optional logo, theme and URL-hiding switch, and
 * nests one PremiumSettings block. Premium status comes from combining two of those flags.
 * Colours, fragment values and URLs stay raw strings, parsed nowhere in this code.
 */
package llc.itdev.incy.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when domain, isPremium or settings is missing, since they have no defaults; all
 * other properties may be omitted. hideUrl is read from the "hide_url" key, while every other
 * property uses its own name as the key.
 */
@Serializable
data class SubscriptionConfig(
    val domain: String,
    val isPremium: Boolean,
    val deviceLimitExceeded: Boolean = false,
    val logoUrl: String? = null,
    val settings: PremiumSettings,
    val theme: ProviderTheme? = null,
    @SerialName("hide_url") val hideUrl: Boolean = false
) {
    /**
     * Returns true only for isPremium = true and deviceLimitExceeded = false; for example,
     * isPremium = true with deviceLimitExceeded = true gives false.
     */
    fun isPremiumActive(): Boolean =
        isPremium && !deviceLimitExceeded

    /**
     * Every property has a default, so an empty object decodes to empty lists, null or "" strings,
     * and false flags, except showServerDescription, which is true. pingOnUpdate, hideCheck,
     * showOnHome and keepExpanded are nullable, so an absent value (null) stays distinct from an
     * explicit false.
     */
    @Serializable
    data class PremiumSettings(
        val serverDescription: String = "",
        val alwaysHwidEnable: Boolean = false,
        val expiryNotifications: Boolean = false,
        val retention: RetentionPolicy? = null,
        
        // Advanced Params
        val resolveAddress: String? = null,
        val hostHeader: String? = null,
        val fragmentEnabled: Boolean = false,
        val fragmentLength: String? = null,
        val fragmentInterval: String? = null,
        val fragmentPackets: String? = null,
        val serverAddressResolveEnable: Boolean = false,
        val serverAddressResolveDnsDomain: String? = null,
        val serverAddressResolveDnsIp: String? = null,
        val liteMode: Boolean = false,
        val liteBigButton: Boolean = false,
        
        // Menu Links
        val botUrl: String? = null,
        val channelUrl: String? = null,
        val supportUrl: String? = null,
        val botIconKey: String? = null,
        val channelIconKey: String? = null,
        val supportIconKey: String? = null,
        
        // Admin
        val adminHwids: List<String> = emptyList(),
        
        // Alerts & Banners
        val bannerEnabled: Boolean = false,
        val bannerText: String? = null,
        val bannerTextColor: String? = null,
        val bannerButtonTextColor: String? = null,
        val bannerButtonText: String? = null,
        val bannerButtonUrl: String? = null,
        val bannerBgColor: String? = null,
        val bannerButtonColor: String? = null,
        
        val expiryBannerEnabled: Boolean = false,
        val expiryBannerText: String? = null,
        val expiryBannerTextColor: String? = null,
        val expiryBannerButtonTextColor: String? = null,
        val expiryBannerButtonText: String? = null,
        val expiryBannerButtonUrl: String? = null,
        val expiryBannerBgColor: String? = null,
        val expiryBannerButtonColor: String? = null,

        // Appearance & Defaults
        val forceConnectionStyle: String? = null,
        val defaultPingProtocol: String? = null,
        val pingTestUrl: String? = null,
        val defaultSortOrder: String? = null,
        val defaultPingDisplayFormat: String? = null,
        val pingOnUpdate: Boolean? = null,
        val showServerDescription: Boolean = true,
        val announceUrl: String? = null,
        val webPageUrl: String? = null,
        
        val hideCheck: Boolean? = null,
        val showOnHome: Boolean? = null,
        val keepExpanded: Boolean? = null,
        
        // Network Features
        val fallbackHosts: List<String> = emptyList(),
        val tunnelDns: String? = null,
        val tunnelMtu: Int? = null
    )
}
