package app.settings

import llc.itdev.incy.domain.model.DomainStrategy
import llc.itdev.incy.domain.model.RouteOrder
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * The routing editor's save (RoutingProfileBuilder): the edited fields over the profile, the others
 * kept, and the provider link dropped (an edited profile is the user's own). The compiled build
 * called RoutingProfile.copy$default with these fields at positions 1, 4, 13, 17, 18, 22-31, 37-39,
 * 41 and 46.
 */
object RoutingProfileEdits {
    @JvmStatic
    fun edited(
        profile: RoutingProfile, name: String, globalProxy: Boolean, enableFakeDNS: Boolean, geoipURL: String, geositeURL: String,
        directDomains: List<String>, proxyDomains: List<String>, blockDomains: List<String>,
        directIP: List<String>, proxyIP: List<String>, blockIP: List<String>,
        domainStrategy: DomainStrategy, routeOrder: RouteOrder, useChunkFiles: Boolean, bypassPrivateIPs: Boolean,
        updatedAt: Long, sourceURL: String?, updateInterval: Long, geoUpdateIntervalHours: Long?,
    ): RoutingProfile = profile.copy(
        name = name, globalProxy = globalProxy, enableFakeDNS = enableFakeDNS, geoipURL = geoipURL, geositeURL = geositeURL,
        directDomains = directDomains, proxyDomains = proxyDomains, blockDomains = blockDomains,
        directIP = directIP, proxyIP = proxyIP, blockIP = blockIP,
        domainStrategy = domainStrategy, routeOrder = routeOrder, useChunkFiles = useChunkFiles, bypassPrivateIPs = bypassPrivateIPs,
        updatedAt = updatedAt, sourceURL = sourceURL, updateInterval = updateInterval, geoUpdateIntervalHours = geoUpdateIntervalHours,
        providerName = null,
    )
}
