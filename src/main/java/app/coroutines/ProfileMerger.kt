package app.coroutines

import app.vpn2.DnsProtocol
import llc.itdev.incy.domain.model.RoutingProfile

/**
 * Puts the routing editor's DNS choices into a profile (RoutingProfileBuilder): the remote and
 * domestic protocol, the address typed for each protocol (kept per protocol name), and the chosen
 * protocol's address as the profile's DNS server (DoH addresses as the domain, the others as the
 * IP; the normalized form as remoteDNS/domesticDNS). An address that does not validate leaves the
 * profile's current server.
 */
object ProfileMerger {
    @JvmStatic
    fun merge(
        profile: RoutingProfile,
        remoteProtocol: DnsProtocol,
        remoteAddresses: Map<*, *>,
        domesticProtocol: DnsProtocol,
        domesticAddresses: Map<*, *>,
    ): RoutingProfile {
        val remote = (remoteAddresses[remoteProtocol] as String?)?.trim().orEmpty()
        val domestic = (domesticAddresses[domesticProtocol] as String?)?.trim().orEmpty()
        val remoteNormalized = runCatching { normalizeDnsAddress(remoteProtocol, remote) }.getOrNull()
        val domesticNormalized = runCatching { normalizeDnsAddress(domesticProtocol, domestic) }.getOrNull()
        return profile.copy(
            remoteDNSType = remoteProtocol,
            remoteDnsAddresses = remoteAddresses.entries.associate { (it.key as DnsProtocol).name to (it.value as String) },
            remoteDNSDomain = if (remoteProtocol == DnsProtocol.DOH && remoteNormalized != null) remoteNormalized else profile.remoteDNSDomain,
            remoteDNSIP = if (remoteProtocol != DnsProtocol.DOH && remoteNormalized != null) remote else profile.remoteDNSIP,
            remoteDNS = remoteNormalized ?: profile.remoteDNS,
            domesticDNSType = domesticProtocol,
            domesticDnsAddresses = domesticAddresses.entries.associate { (it.key as DnsProtocol).name to (it.value as String) },
            domesticDNSDomain = if (domesticProtocol == DnsProtocol.DOH && domesticNormalized != null) domesticNormalized else profile.domesticDNSDomain,
            domesticDNSIP = if (domesticProtocol != DnsProtocol.DOH && domesticNormalized != null) domestic else profile.domesticDNSIP,
            domesticDNS = domesticNormalized ?: profile.domesticDNS,
        )
    }
}
