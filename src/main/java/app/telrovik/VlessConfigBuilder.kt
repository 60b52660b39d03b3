package app.telrovik

import app.vpn2.VpnSettings
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject

/**
 * The connect paths' config entries over XrayConfigBuilder (a server's own config or one built for
 * it, with the connection settings applied), and reading back where the local proxy listens.
 */
object VlessConfigBuilder {
    /**
     * The first mixed or socks inbound gives the port and address; "0.0.0.0", "" and "localhost"
     * read as loopback. Without one the defaults of [InboundPorts] apply.
     */
    @JvmStatic
    fun build(configJson: String): InboundPorts {
        val inbounds = runCatching { JSONObject(configJson).optJSONArray("inbounds") }.getOrNull()
            ?: return InboundPorts()
        for (i in 0 until inbounds.length()) {
            val inbound = inbounds.optJSONObject(i) ?: continue
            if (inbound.optString("protocol") !in setOf("mixed", "socks")) continue
            val port = inbound.optInt("port", 10808)
            val listen = when (val raw = inbound.optString("listen", "127.0.0.1")) {
                "", "0.0.0.0", "localhost" -> "127.0.0.1"
                else -> raw
            }
            return InboundPorts(port, listen)
        }
        return InboundPorts()
    }

    /** The config for a server without a complete config of its own. */
    @JvmStatic
    fun build(config: VLESSConfig, rules: RoutingProfile?, settings: VpnSettings, premiumSettings: Any?): String =
        XrayConfigBuilder.build(config, rules, settings)

    @JvmStatic
    fun buildConfig(server: VLESSConfig, rules: RoutingProfile?, settings: VpnSettings, premium: Any?): String =
        XrayConfigBuilder.build(server, rules, settings)

    @JvmStatic
    fun buildVlessJson(vlessConfig: VLESSConfig, routing: RoutingProfile?, buildConfig: VpnSettings, extraJson: Any?): String =
        XrayConfigBuilder.build(vlessConfig, routing, buildConfig)

    /**
     * A server's complete config with the local inbound, helper outbounds and (unless
     * [usesDirectGeolocation], the provider's own geo routing, or [bypassMode]) the profile's rules.
     */
    @JvmStatic
    fun buildFromFullConfig(
        rawJson: String,
        logLevel: String?,
        logPath: String?,
        rules: RoutingProfile?,
        preferredIPType: String?,
        sniffingEnabled: Boolean,
        routeOnly: Boolean,
        geoFilesAvailable: Boolean,
        socks5AuthEnabled: Boolean,
        socks5Username: String?,
        socks5Password: String?,
        socks5BlockUdp: Boolean,
        httpAuthEnabled: Boolean,
        usesDirectGeolocation: Boolean,
        bypassMode: Boolean,
        allowLanHotspot: Boolean,
        useXrayTun: Boolean,
        tunMtu: Int,
        tunInterfaceIpv4: String?,
        tunInterfaceIpv6: String?,
    ): String = XrayConfigBuilder.applyOptions(
        XrayConfigBuilder.buildFromJson(rawJson, if (bypassMode) null else rules, usesDirectGeolocation),
        logLevel, logPath, sniffingEnabled, routeOnly, null, allowLanHotspot,
        socks5AuthEnabled, socks5Username, socks5Password, socks5BlockUdp, null,
    )

    @JvmStatic
    fun buildTunJson(
        fullJsonConfig: String,
        logLevel: String?,
        logFilePath: String?,
        activeRoutingProfile: RoutingProfile?,
        ipv6Preference: String?,
        usesDefaultGeoUrls: Boolean,
        geoFilesAvailable: Boolean,
        enableSniffing: Boolean,
        routeOnly: Boolean,
        socks5AuthEnabled: Boolean,
        socks5Username: String?,
        socks5Password: String?,
        socks5BlockUdp: Boolean,
        httpAuthEnabled: Boolean,
        isBypass: Boolean,
        allowLanHotspot: Boolean,
        useXrayTun: Boolean,
        tunMtu: Int,
        tunName: String?,
        tunIpv6: String?,
        tunStrategy: Int,
    ): String = buildFromFullConfig(
        fullJsonConfig, logLevel, logFilePath, activeRoutingProfile, ipv6Preference, enableSniffing,
        routeOnly, geoFilesAvailable, socks5AuthEnabled, socks5Username, socks5Password, socks5BlockUdp,
        httpAuthEnabled, usesDefaultGeoUrls, isBypass, allowLanHotspot, useXrayTun, tunMtu, tunName, tunIpv6,
    )
}
