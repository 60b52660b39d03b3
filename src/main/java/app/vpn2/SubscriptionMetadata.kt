/*
 * Holds the settings and display values for one subscription in an immutable data class: profile
 * and support details, announcement and banner text and colours, traffic-shaping, DNS-resolve and
 * per-app proxy options, and tunnel DNS and MTU. Every property except hasUserInfoHeader is
 * nullable, so null marks a value that was not supplied.
 */
package app.vpn2

import llc.itdev.incy.domain.model.SubscriptionUserInfo

/**
 * Equality and hashCode cover every constructor property, so two instances differ if any one
 * setting differs; copy() changes selected fields and keeps the rest.
 */
data class SubscriptionMetadata(
    val verifiedReplacementUrl: String?,
    val routingGeoUpdateIntervalHours: Long?,
    val profileName: String?,
    val profileDescription: String?,
    val updateInterval: Long?,
    val supportUrl: String?,
    val supportEmail: String?,
    val webPageUrl: String?,
    val announceUrl: String?,
    val announce: String?,
    val userInfo: SubscriptionUserInfo?,
    val hasUserInfoHeader: Boolean,
    val sortOrder: String?,
    val fragmentationEnable: Boolean?,
    val fragmentationLength: String?,
    val fragmentationInterval: String?,
    val fragmentationPackets: String?,
    val noisesEnable: Boolean?,
    val noisesType: String?,
    val noisesPacket: String?,
    val noisesDelay: String?,
    val serverAddressResolveEnable: Boolean?,
    val serverAddressResolveDnsDomain: String?,
    val serverAddressResolveDnsIp: String?,
    val perAppProxyEnable: Boolean?,
    val perAppProxyMode: String?,
    val perAppProxyList: List<String?>?,
    val premiumUrl: String?,
    val bannerText: String?,
    val bannerButtonText: String?,
    val bannerButtonUrl: String?,
    val bannerBgColor: String?,
    val bannerButtonColor: String?,
    val expiryBannerText: String?,
    val expiryBannerButtonText: String?,
    val expiryBannerButtonUrl: String?,
    val expiryBannerBgColor: String?,
    val expiryBannerButtonColor: String?,
    val expiryBannerTextColor: String?,
    val expiryBannerButtonTextColor: String?,
    val hideUrl: Boolean?,
    val hideCheck: Boolean?,
    val tunnelDns: String?,
    val tunnelMtu: Int?,
) {
    // The companion has no members, but it lets extensions be called as
    // SubscriptionMetadata.name().
    companion object
}
