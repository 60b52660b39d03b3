package llc.itdev.incy.data.local.entity

import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionUserInfo

/**
 * Two collections are stored as single comma-joined columns, and usage counters are stored as four
 * separate nullable columns. The defaults let a row be built without any of the later display,
 * banner and tunnel settings.
 */
data class SubscriptionEntity(
    val id: String,
    val name: String,
    val customName: String?,
    val profileName: String?,
    val routingProfileName: String?,
    val url: String,
    val hwid: String?,
    val isEnabled: Boolean,
    val lastUpdated: Long?,
    val updateInterval: Long?,
    val serversCount: Int,
    val createdAt: Long,
    val supportURL: String?,
    val webPageURL: String?,
    val announceURL: String?,
    val announce: String?,
    val orderIndex: Int = 0,
    val userInfoUpload: Long?,
    val userInfoDownload: Long?,
    val userInfoTotal: Long?,
    val userInfoExpire: Long?,
    val showOnHome: Boolean? = null,
    val keepExpanded: Boolean? = null,
    val perAppProxyEnabled: Boolean = false,
    val perAppProxyMode: String = "bypass",
    val perAppProxyAppsCsv: String = "",
    val hideUrl: Boolean = false,
    val hideCheck: Boolean = false,
    val importedViaCrypt1: Boolean = false,
    val fallbackHostsCsv: String = "",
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
    val pingDisplayFormat: String? = null,
    val pingProtocol: String? = null,
    val pingTestUrl: String? = null,
    val serverSortOrder: String? = null,
    val connectionButtonStyle: String? = null,
    val tunnelDns: String? = null,
    val tunnelMtu: Int? = null,
) {
    /** Keeps the user's local settings from [current] on this copy; [overridden] names the settings the user changed. */
    fun preservingUserSettings(current: SubscriptionEntity, overridden: Set<String>): SubscriptionEntity {
        // Settings whose names appear in overridden keep current's value, and the rest take this
        // copy's value. customName, isEnabled, orderIndex and keepExpanded are always taken from
        // current, whatever overridden holds.
        val preserveProtocol = "pingProtocol" in overridden
        // The test URL follows the protocol override
        val preserveTestUrl = "pingProtocol" in overridden
        // Every field not listed here, such as url, name, the banners and the user info columns,
        // keeps the receiver's value. For example, with overridden = {"tunnelMtu"},
        // current.tunnelMtu = 1400 and this.tunnelMtu = 1500, the result has 1400, while tunnelDns
        // takes the receiver's value. updateInterval is kept from current unless it is null there:
        // if current has null and this copy has 3600, the result is 3600.
        return copy(
            customName = current.customName,
            isEnabled = current.isEnabled,
            updateInterval = current.updateInterval ?: updateInterval,
            orderIndex = current.orderIndex,
            showOnHome = if ("showOnHome" in overridden) current.showOnHome else showOnHome,
            keepExpanded = current.keepExpanded,
            pingDisplayFormat = if ("pingDisplayFormat" in overridden) current.pingDisplayFormat else pingDisplayFormat,
            pingProtocol = if (preserveProtocol) current.pingProtocol else pingProtocol,
            pingTestUrl = if (preserveTestUrl) current.pingTestUrl else pingTestUrl,
            serverSortOrder = if ("serverSortOrder" in overridden) current.serverSortOrder else serverSortOrder,
            connectionButtonStyle = if ("connectionButtonStyle" in overridden) current.connectionButtonStyle else connectionButtonStyle,
            tunnelDns = if ("tunnelDns" in overridden) current.tunnelDns else tunnelDns,
            tunnelMtu = if ("tunnelMtu" in overridden) current.tunnelMtu else tunnelMtu,
        )
    }

    // Builds the domain model field by field, renaming columns where the names differ: id becomes
    // subscriptionId, isEnabled becomes enabled, and supportURL becomes supportUrl.
    fun toDomain(): Subscription {
        // User info exists as soon as any one of the four columns is non-null. For example, if
        // only userInfoExpire is set, the result is upload 0, download 0, total null and that
        // expire value.
        val userInfo = if (userInfoUpload != null || userInfoDownload != null ||
            userInfoTotal != null || userInfoExpire != null
        ) {
            // Missing traffic counters become 0, but a missing total or expire stays null.
            SubscriptionUserInfo(
                upload = userInfoUpload ?: 0L,
                download = userInfoDownload ?: 0L,
                total = userInfoTotal,
                expire = userInfoExpire,
            )
        } else {
            // When all four columns are null, userInfo is null, so a subscription saved without
            // user info reads back without it.
            null
        }
        // A blank CSV column yields an empty collection. Otherwise the column is split on commas,
        // each part is trimmed and empty parts are dropped, so " a, ,b" becomes a and b. Apps are
        // collected into a set, which drops duplicates, while hosts stay a list that keeps order
        // and repeats.
        return Subscription(
            subscriptionId = id,
            name = name,
            customName = customName,
            profileName = profileName,
            routingProfileName = routingProfileName,
            url = url,
            hwid = hwid,
            enabled = isEnabled,
            lastUpdated = lastUpdated,
            updateInterval = updateInterval,
            serversCount = serversCount,
            userInfo = userInfo,
            supportUrl = supportURL,
            webPageUrl = webPageURL,
            announceUrl = announceURL,
            announce = announce,
            bannerText = bannerText,
            bannerButtonText = bannerButtonText,
            bannerButtonUrl = bannerButtonUrl,
            bannerBgColor = bannerBgColor,
            bannerButtonColor = bannerButtonColor,
            expiryBannerText = expiryBannerText,
            expiryBannerButtonText = expiryBannerButtonText,
            expiryBannerButtonUrl = expiryBannerButtonUrl,
            expiryBannerBgColor = expiryBannerBgColor,
            expiryBannerButtonColor = expiryBannerButtonColor,
            expiryBannerTextColor = expiryBannerTextColor,
            expiryBannerButtonTextColor = expiryBannerButtonTextColor,
            createdAt = createdAt,
            orderIndex = orderIndex,
            showOnHome = showOnHome,
            keepExpanded = keepExpanded,
            perAppProxyEnabled = perAppProxyEnabled,
            perAppProxyMode = perAppProxyMode,
            perAppProxyApps = if (perAppProxyAppsCsv.isBlank()) emptySet()
                else perAppProxyAppsCsv.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet(),
            hideUrl = hideUrl,
            hideCheck = hideCheck,
            importedViaCrypt1 = importedViaCrypt1,
            fallbackHosts = if (fallbackHostsCsv.isBlank()) emptyList()
                else fallbackHostsCsv.split(',').map { it.trim() }.filter { it.isNotEmpty() },
            pingDisplayFormat = pingDisplayFormat,
            pingProtocol = pingProtocol,
            pingTestUrl = pingTestUrl,
            serverSortOrder = serverSortOrder,
            connectionButtonStyle = connectionButtonStyle,
            tunnelDns = tunnelDns,
            tunnelMtu = tunnelMtu,
        )
    }

    companion object {
        fun fromDomain(subscription: Subscription): SubscriptionEntity {
            val userInfo = subscription.userInfo
            return SubscriptionEntity(
                id = subscription.subscriptionId,
                name = subscription.name,
                customName = subscription.customName,
                profileName = subscription.profileName,
                routingProfileName = subscription.routingProfileName,
                url = subscription.url,
                hwid = subscription.hwid,
                isEnabled = subscription.enabled,
                lastUpdated = subscription.lastUpdated,
                updateInterval = subscription.updateInterval,
                serversCount = subscription.serversCount,
                createdAt = subscription.createdAt,
                supportURL = subscription.supportUrl,
                webPageURL = subscription.webPageUrl,
                announceURL = subscription.announceUrl,
                announce = subscription.announce,
                orderIndex = subscription.orderIndex,
                userInfoUpload = userInfo?.upload,
                userInfoDownload = userInfo?.download,
                userInfoTotal = userInfo?.total,
                userInfoExpire = userInfo?.expire,
                showOnHome = subscription.showOnHome,
                keepExpanded = subscription.keepExpanded,
                perAppProxyEnabled = subscription.perAppProxyEnabled,
                perAppProxyMode = subscription.perAppProxyMode,
                perAppProxyAppsCsv = subscription.perAppProxyApps.joinToString(","),
                hideUrl = subscription.hideUrl,
                hideCheck = subscription.hideCheck,
                importedViaCrypt1 = subscription.importedViaCrypt1,
                fallbackHostsCsv = subscription.fallbackHosts.joinToString(","),
                bannerText = subscription.bannerText,
                bannerButtonText = subscription.bannerButtonText,
                bannerButtonUrl = subscription.bannerButtonUrl,
                bannerBgColor = subscription.bannerBgColor,
                bannerButtonColor = subscription.bannerButtonColor,
                expiryBannerText = subscription.expiryBannerText,
                expiryBannerButtonText = subscription.expiryBannerButtonText,
                expiryBannerButtonUrl = subscription.expiryBannerButtonUrl,
                expiryBannerBgColor = subscription.expiryBannerBgColor,
                expiryBannerButtonColor = subscription.expiryBannerButtonColor,
                expiryBannerTextColor = subscription.expiryBannerTextColor,
                expiryBannerButtonTextColor = subscription.expiryBannerButtonTextColor,
                pingDisplayFormat = subscription.pingDisplayFormat,
                pingProtocol = subscription.pingProtocol,
                pingTestUrl = subscription.pingTestUrl,
                serverSortOrder = subscription.serverSortOrder,
                connectionButtonStyle = subscription.connectionButtonStyle,
                tunnelDns = subscription.tunnelDns,
                tunnelMtu = subscription.tunnelMtu,
            )
        }
    }
}
