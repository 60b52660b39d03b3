package app.subscription

import app.settings2.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The settings PrefetchCoroutine reads, under the names it gives them, joined to the flows of the
// app's settings store (app.settings2.SettingsRepository, which VpnViewModel holds as settingsStore).
// Kind 2 (the only reading one that VpnViewModel starts) restarts a running tunnel when the tunnel
// mode, the SOCKS port or the tun MTU changes. Kinds 3 to 28 and the else branch are created by no
// code; the names among them that the app's store holds no setting for read a flow of null.

internal val VpnViewModel.settingsRepository: SettingsRepository get() = settingsStore

internal val SettingsRepository.protocol: Flow<String> get() = tunnelModeFlow
internal val SettingsRepository.port: Flow<Int> get() = socksPortFlow
internal val SettingsRepository.mtu: Flow<Int?> get() = tunMtuFlow

internal val SettingsRepository.killSwitch: Flow<Boolean> get() = killSwitchFlow
internal val SettingsRepository.autoConnect: Flow<Boolean> get() = autoConnectFlow
internal val SettingsRepository.connectOnBoot get() = autoConnectOnBootFlow
internal val SettingsRepository.selectedServer get() = selectedServerIdFlow
internal val SettingsRepository.lastServer get() = lastConnectedServerIdFlow
internal val SettingsRepository.splitTunnelApps get() = perAppProxyAppsFlow
internal val SettingsRepository.excludedRoutes get() = excludedRoutesFlow
internal val SettingsRepository.customDns get() = vpnDnsFlow
internal val SettingsRepository.language get() = appLanguageFlow
internal val SettingsRepository.ipv6Enabled get() = preferredIpTypeFlow
internal val SettingsRepository.theme get() = appThemeFlow
internal val SettingsRepository.notificationsEnabled get() = showSpeedInNotificationFlow
internal val SettingsRepository.localNetworkAccess get() = allowLanConnectionsFlow
internal val SettingsRepository.obfuscation get() = useFragmentationFlow
internal val SettingsRepository.connectionTimeout get() = connectionIdleTimeoutFlow
internal val SettingsRepository.lastConnectedAt get() = lastConnectionTimestampFlow

/** A name the app's settings store holds no setting for. */
private val noSetting: Flow<Any?> = flowOf(null)

internal val SettingsRepository.blockAds: Flow<Any?> get() = noSetting
internal val SettingsRepository.blockTrackers: Flow<Any?> get() = noSetting
internal val SettingsRepository.trustedNetworks: Flow<Any?> get() = noSetting
internal val SettingsRepository.analyticsEnabled: Flow<Any?> get() = noSetting
internal val SettingsRepository.crashReportsEnabled: Flow<Any?> get() = noSetting
internal val SettingsRepository.reconnectDelay: Flow<Any?> get() = noSetting
internal val SettingsRepository.blockMalware: Flow<Any?> get() = noSetting
internal val SettingsRepository.subscriptionPlan: Flow<Any?> get() = noSetting
internal val SettingsRepository.launchCount: Flow<Any?> get() = noSetting
internal val SettingsRepository.ratingPromptCount: Flow<Any?> get() = noSetting
internal val SettingsRepository.sessionCount: Flow<Any?> get() = noSetting
