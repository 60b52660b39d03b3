/*
 * Builds the ConnectParams that start the tunnel for one VLESSConfig, using settings,
 * subscriptions and routing profiles held by the owning VpnViewModel. build() first gets the VPN
 * settings from initLogging and looks up the linked subscription. It then picks a routing profile
 * and prepares geo files. Next it makes the core JSON, either from the config's full JSON or from
 * its individual fields. Last, it collects the per-app proxy, DNS and MTU values. Bypass mode is a
 * one-shot flag on the owner that build resets, and the time since startTime is logged at each
 * stage.
 */
package app.subscription

import app.logging.LogLevel
import app.telrovik.TunnelLog
import app.telrovik.VlessConfigBuilder
import app.vpn2.MtuValidator
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig

internal class TunnelConfigBuilder(
    private val owner: VpnViewModel,
    private val startTime: Long,
    private val vlessConfig: VLESSConfig,
) {
    suspend fun build(): ConnectParams {
        val prefs = owner.profileRepository
        val settings = owner.settingsStore
        val tagTunnel = "TUNNEL"
        TunnelLog.log(LogLevel.DEBUG, "Подготовка конфига...", tagTunnel)
        
        // The returned settings supply log level, proxy auth, TUN and geo options to both JSON
        // builders, and the same object is returned as vpnSettings.
        val buildConfig = owner.initLogging()
        
        TunnelLog.log(LogLevel.DEBUG, "Настройки загружены (+${System.currentTimeMillis() - startTime}мс)", tagTunnel)

        // sub stays null when the config has no subscriptionId or no stored subscription matches
        // it, and every value derived from it then falls back to global settings.
        var sub = vlessConfig.subscriptionId
            ?.let { id -> owner.subscriptionRepository.subscriptions.first().find { it.subscriptionId == id } }
        val rulesEnabled = settings.routingProfilesEnabledFlow.first()
        val profileName = sub?.routingProfileName
        val subRouting = if (sub != null && profileName != null) {
            prefs.resolveProfile(sub.subscriptionId, profileName)
        } else null
        val customRouting = if (rulesEnabled) prefs.selectedProfileFlow.first() else null
        // A config with its own full JSON uses the subscription's profile; otherwise it uses the
        // user's selected profile, which is null when routing profiles are disabled.
        val activeRouting = if (vlessConfig.fullConfigJson != null) subRouting else customRouting
        val isBypass = owner.active
        
        // Resetting owner.active makes bypass apply to this build only; routing becomes null, so
        // geo files are prepared and the field-based JSON is built without a profile.
        val routing = if (isBypass) {
            owner.active = false
            TunnelLog.info("Bypass-режим: запуск без правил маршрутизации")
            null // Передаем null вместо профиля
        } else {
            activeRouting
        }

        TunnelLog.log(LogLevel.DEBUG, "Профиль маршрутизации загружен (+${System.currentTimeMillis() - startTime}мс)", tagTunnel)
        owner.prepareGeoFiles(vlessConfig, routing, sub)
        TunnelLog.log(LogLevel.DEBUG, "Профиль готов (+${System.currentTimeMillis() - startTime}мс)", tagTunnel)

        val extraJson = sub?.premiumConfig?.settings
        // Example: not bypass, full JSON present and a profile whose usesDefaultGeoUrls() is false
        // gives true; bypass or a default-geo profile gives false. The result is passed as
        // usesDefaultGeoUrls.
        val useCustomRouting =
            !isBypass && vlessConfig.fullConfigJson != null &&
                    activeRouting != null && !activeRouting.usesDefaultGeoUrls()

        // A config whose proxyProtocol isNone() yields "{}"; otherwise the full-JSON path wraps
        // the supplied config with TUN settings, using an MTU of 8500 when tunInterfaceMtu is
        // null.
        val configJson: String = if (!vlessConfig.proxyProtocol.isNone()) {
            val fullJson = vlessConfig.fullConfigJson
            if (fullJson != null) {
                VlessConfigBuilder.buildTunJson(
                    fullJsonConfig = fullJson,
                    logLevel = buildConfig.logLevel,
                    logFilePath = buildConfig.logFilePath,
                    activeRoutingProfile = if (isBypass) null else activeRouting,
                    ipv6Preference = buildConfig.preferredIPType,
                    usesDefaultGeoUrls = if (isBypass) false else useCustomRouting,
                    geoFilesAvailable = buildConfig.geoFilesAvailable,
                    enableSniffing = buildConfig.enableSniffing,
                    routeOnly = buildConfig.routeOnly,
                    socks5AuthEnabled = buildConfig.socks5AuthEnabled,
                    socks5Username = buildConfig.effectiveSocks5Username,
                    socks5Password = buildConfig.effectiveSocks5Password,
                    socks5BlockUdp = buildConfig.socks5BlockUdp,
                    httpAuthEnabled = buildConfig.httpAuthEnabled,
                    isBypass = isBypass,
                    allowLanHotspot = buildConfig.allowLanHotspot,
                    useXrayTun = buildConfig.useXrayTun,
                    tunMtu = buildConfig.tunInterfaceMtu ?: 8500,
                    tunName = buildConfig.tunIpv4Address,
                    tunIpv6 = "fc00::1/64",
                    tunStrategy = 2
                )
            } else {
                // This path gets routing, which is null in bypass mode, plus the subscription's
                // premium settings as extra JSON (null without a subscription).
                VlessConfigBuilder.buildVlessJson(vlessConfig, routing, buildConfig, extraJson)
            }
        } else "{}"

        // Per-app settings may depend on the subscription; null app entries are dropped when the
        // set is built for ConnectParams.
        val perApp = settings.buildPerAppProxyConfig(sub)
        val perAppProxyEnabled = perApp.enabled
        val perAppProxyMode = perApp.mode
        val perAppProxyApps = perApp.apps 
        TunnelLog.log(LogLevel.DEBUG, "Per-app proxy: enabled=$perAppProxyEnabled, mode=$perAppProxyMode, apps=${perAppProxyApps.size}", tagTunnel)

        val defaultDns = settings.vpnDnsFlow.first()
        val tunnelDns = sub?.tunnelDns
        // The subscription's DNS overrides the global one only when it is non-blank; a blank or
        // missing value, or no subscription, uses vpnDnsFlow.
        val tunnelDnsResolved = if (sub != null && tunnelDns != null) {
            if (tunnelDns.isBlank()) defaultDns else tunnelDns
        } else {
            defaultDns
        }
        
        // A saved global MTU wins; otherwise the subscription's tunnelMtu goes through
        // MtuValidator.validMtu, and with neither the result is null.
        val savedTunMtu = settings.tunMtuFlow.first() ?: sub?.let { MtuValidator.validMtu(it.tunnelMtu) }

        TunnelLog.log(LogLevel.DEBUG, "Конфиг сгенерирован (+${System.currentTimeMillis() - startTime}мс)", tagTunnel)
        
        return ConnectParams(
            xrayConfig = configJson,
            vpnSettings = buildConfig,
            perAppEnabled = perAppProxyEnabled,
            perAppMode = perAppProxyMode,
            perAppApps = perAppProxyApps.filterNotNull().toSet(),
            vpnDns = tunnelDnsResolved,
            tunMtu = savedTunMtu
        )
    }
}
