/*
 * Assembles everything needed to start the tunnel for one config. It snapshots settings and
 * subscription state from flows, picks the routing profile, prepares geo files, builds the core
 * JSON, and resolves per-app, DNS and MTU values into ReconnectParams. It reads and clears the
 * view model's active flag, so only the first call after that flag is set runs in bypass mode.
 */
package app.subscription

import app.telrovik.TunnelLog
import app.telrovik.VlessConfigBuilder
import app.vpn2.MtuValidator
import app.vpn2.ProxyModeParser
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig

    /**
     * Each flow is read once with first(), so the result reflects settings at call time; later
     * changes need another call.
     */
    internal suspend fun VpnViewModel.tunnelSetup(config: VLESSConfig): ReconnectParams {
        val repo = profileRepository
        val settingsRepo = settingsStore
        val settings = initLogging()
        val tunnelMode = ProxyModeParser.parse(settingsRepo.tunnelModeFlow.first())
        // Null when the config has no subscription id or no stored subscription matches it; every
        // later subscription-based fallback then uses global settings.
        val sub = config.subscriptionId?.let { subId -> subscriptionRepository.subscriptions.first().find { it.subscriptionId == subId } }

        val profilesEnabled = settingsRepo.routingProfilesEnabledFlow.first()
        // Profile named by the subscription, if it names one; resolved even when routing profiles
        // are disabled.
        val imported = sub?.routingProfileName?.let { name -> sub?.let { s -> repo.resolveProfile(s.subscriptionId, name) } }
        val selectedProfile = run {
            // The user-chosen profile is read only when routing profiles are enabled.
            val custom = if (profilesEnabled) repo.selectedProfileFlow.first() else null
            when {
                // Full configs take the imported profile regardless of the toggle; e.g. toggle off
                // with a full config still yields imported rules, while toggle off without one
                // yields null.
                config.fullConfigJson != null -> imported
                else -> custom
            }
        }
        // Bypass mode: the first start after a reconnect runs without routing rules.
        val bypass = active
        val profileToUse = if (bypass) {
            // Clearing the flag here means the next call builds with the selected profile again.
            active = false
            TunnelLog.info("Bypass-режим (reconnect): запуск без правил")
            null
        } else selectedProfile
        // Receives profileToUse, so in bypass mode geo files are prepared without a profile.
        prepareGeoFiles(config, profileToUse, sub)
        val premiumSettings = sub?.premiumConfig?.settings ?: null
        // True only if not bypassing, a full config and an imported profile both exist, and that
        // profile does not use default geo URLs.
        val usesDirectGeolocation = !bypass && config.fullConfigJson != null && imported != null && !imported.usesDefaultGeoUrls()
        // Three build paths: protocols whose needsEmptyConfig() holds get "{}", full configs go
        // through buildFromFullConfig, and the rest go through build.
        val configJson = if (config.proxyProtocol.needsEmptyConfig()) "{}"
        else if (config.fullConfigJson != null) {
            // An unset tunInterfaceMtu falls back to 8500, and IPv6 is fixed to fc00::1/64 on this
            // path.
            VlessConfigBuilder.buildFromFullConfig(
                rawJson = config.fullConfigJson,
                logLevel = settings.logLevel,
                logPath = settings.logFilePath,
                rules = profileToUse,
                preferredIPType = settings.preferredIPType,
                sniffingEnabled = settings.enableSniffing,
                routeOnly = settings.routeOnly,
                geoFilesAvailable = settings.geoFilesAvailable,
                socks5AuthEnabled = settings.socks5AuthEnabled,
                socks5Username = settings.effectiveSocks5Username,
                socks5Password = settings.effectiveSocks5Password,
                socks5BlockUdp = settings.socks5BlockUdp,
                httpAuthEnabled = settings.httpAuthEnabled,
                usesDirectGeolocation = usesDirectGeolocation,
                bypassMode = bypass,
                allowLanHotspot = settings.allowLanHotspot,
                useXrayTun = settings.useXrayTun,
                tunMtu = settings.tunInterfaceMtu ?: 8500,
                tunInterfaceIpv4 = settings.tunIpv4Address,
                tunInterfaceIpv6 = "fc00::1/64",
            )
        } else {
            // Only this path receives the subscription's premium settings.
            VlessConfigBuilder.build(config, profileToUse, settings, premiumSettings)
        }
        val pp = settingsRepo.buildPerAppProxyConfig(sub)
        // The subscription's tunnelDns wins when non-blank; a null, empty or whitespace-only value
        // such as " " falls back to the global DNS.
        val vpnDns = settingsRepo.vpnDnsFlow.first().let { global ->
            sub?.tunnelDns?.takeIf { tdns -> !tdns.isBlank() } ?: global
        }
        // The global MTU setting takes precedence; only when it is null is the subscription's
        // tunnelMtu passed through MtuValidator.validMtu, and with no subscription the result is
        // null.
        val effectiveMtu = settingsRepo.tunMtuFlow.first() ?: sub?.let { s -> MtuValidator.validMtu(s.tunnelMtu) }
        // perAppApps drops null entries and collapses duplicates by converting to a set.
        return ReconnectParams(
            xrayConfig = configJson,
            vpnSettings = settings,
            perAppEnabled = pp.enabled,
            perAppMode = pp.mode,
            perAppApps = pp.apps.filterNotNull().toSet(),
            tunnelMode = tunnelMode,
            vpnDns = vpnDns,
            tunMtu = effectiveMtu,
        )
    }
