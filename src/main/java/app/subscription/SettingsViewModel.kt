/*
 * Exposes the app's stored settings to the settings screens as StateFlows and writes changes back.
 * Nearly every property turns one SettingsRepository flow into a StateFlow held in viewModelScope,
 * with an initial value that readers see until the repository emits. Each setter launches one
 * write in the same scope, so it returns before the write finishes, and screens see the change
 * only when the source flow re-emits. The selected server's subscription comes from joining the
 * server list, the selected server id and the subscription list, and the SOCKS5 credentials are
 * read once when the ViewModel is created. The companion holds two reset steps that swallow their
 * own failures.
 */
package app.subscription

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.telrovik.Socks5PasswordManager
import app.telrovik.VpnServiceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.Subscription

/**
 * The companion functions take the ViewModel as an argument and reach serverRepository and
 * syncWorker through it, since those are private. In the shown code, context is used only to open
 * a SharedPreferences file in clearConnectionStyle.
 */
class SettingsViewModel(
    val context: Context,
    val appPreferences: SettingsRepository,
    private val serverRepository: SubscriptionRepository,
    private val vpnController: Socks5PasswordManager,
    private val logRepository: RoutingProfileRepository,
    private val syncWorker: ServerManager,
    val dispatcherHolder: SubscriptionCache,
) : ViewModel() {
    /**
     * WhileSubscribed(5000) stops collecting qsTileDetailsFlow 5 seconds after the last collector
     * leaves and restarts on the next one. The Lazily flows below instead keep collecting from
     * their first subscriber until the ViewModel is cleared. Readers see true until the first
     * emission.
     */
    val vpnStatus = appPreferences.qsTileDetailsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * The subscription of the selected server, which the subscription settings screen reads (its
     * provider config); null while none is selected or loaded.
     */
    val subscriptions = serverRepository.serversFlow
        .combine(appPreferences.selectedServerIdFlow) { servers, id -> servers.firstOrNull { it.id == id }?.subscriptionId }
        .combine(serverRepository.subscriptions) { subscriptionId, subs -> subs.firstOrNull { it.subscriptionId == subscriptionId } }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Reads autoConnectFlow and starts false. Like every Lazily property here, it only begins
     * collecting when something first reads it.
     */
    val autoConnect = appPreferences.autoConnectFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val keepAlive = appPreferences.autoConnectOnBootFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Reads killSwitchFlow and starts false.
     */
    val bypassLan = appPreferences.killSwitchFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val notifications = appPreferences.keepAwakeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Reads xrayMemoryLimitFlow. Readers see 100 until the stored value arrives.
     */
    val mtu = appPreferences.xrayMemoryLimitFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 100)

    /**
     * Reads noLimitModeFlow; numberSettingEnabled below collects the same source separately.
     */
    val dnsEnabled = appPreferences.noLimitModeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val ipv6Enabled = appPreferences.allowLanConnectionsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val fakeDns = appPreferences.allowLanHotspotFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val sniffing = appPreferences.allowLanViaProxyFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    @JvmField val hideIcon = appPreferences.socks5AuthEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    @JvmField val socksPort = appPreferences.socks5BlockUdpFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    @JvmField val logLevel = appPreferences.httpAuthEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    @JvmField val proxyMode = appPreferences.hideVpnIconFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Reads socksPortFlow. Readers see 0 before the first emission, so a port of 0 can appear
     * briefly on screen.
     */
    @JvmField val httpPort = appPreferences.socksPortFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    @JvmField val debugLog = appPreferences.routeOnlyFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * The address the local SOCKS5/HTTP proxy listens on, as the SOCKS5 card shows it: all
     * interfaces while LAN hotspot access is on, else loopback (as XrayConfigBuilder sets it).
     */
    @JvmField val strictRoute = appPreferences.allowLanHotspotFlow.map { if (it) "0.0.0.0" else "127.0.0.1" }.stateIn(viewModelScope, SharingStarted.Lazily, "127.0.0.1")

    /**
     * A login and password pair. It is internal so code in this module can write it, while screens
     * read the read-only view below.
     */
    internal val selectedServer = MutableStateFlow<Pair<String, String>?>(null)
    /**
     * Wraps the same state without copying it, so writes to selectedServer show up here at once.
     */
    @JvmField val selectedServerFlow = selectedServer.asStateFlow()

    /**
     * Reads the stored SOCKS5 login and password once (null while none were generated). Later
     * changes are not copied into selectedServer.
     */
    init {
        // This block must stay below selectedServer's declaration. Initializers run in source
        // order, and viewModelScope dispatches on Dispatchers.Main.immediate, so the coroutine may
        // start before the constructor returns. It is launched rather than run inline, so
        // selectedServerFlow is null right after construction and holds the pair once
        // getStoredPassword returns.
        viewModelScope.launch {
            selectedServer.value = vpnController.getStoredPassword()
        }
    }

    /**
     * Reads tunnelModeFlow; readers see "TUN_PROXY" until it loads.
     */
    val tunInterface = appPreferences.tunnelModeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "TUN_PROXY")

    val tlsHello = appPreferences.showSpeedInNotificationFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val dohEnabled = appPreferences.showManualOnHomeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val fragmentEnabled = appPreferences.useFragmentationFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * fragmentPacketRange, fragmentDelayRange and fragmentSizeRange read fragmentPacketsFlow,
     * fragmentLengthFlow and fragmentIntervalFlow, in that order.
     */
    val fragmentPacketRange = appPreferences.fragmentPacketsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "tlshello")

    val fragmentDelayRange = appPreferences.fragmentLengthFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "100-200")

    val fragmentSizeRange = appPreferences.fragmentIntervalFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "10-20")

    /**
     * Reads useNoisesFlow, and fragmentMode, fragmentPacketLength and fragmentSleepRange read the
     * noise type, packet and delay flows.
     */
    val mux = appPreferences.useNoisesFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val fragmentMode = appPreferences.noiseTypeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "rand")

    val fragmentPacketLength = appPreferences.noisePacketFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "50-100")

    val fragmentSleepRange = appPreferences.noiseDelayFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "10-16")

    /**
     * udpEnabled, mtuLimit, bufferSize and blockAction read the mux flows: on/off, concurrency 8,
     * XUDP concurrency 16 and the UDP 443 action "reject".
     */
    val udpEnabled = appPreferences.useMuxFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val mtuLimit = appPreferences.muxConcurrencyFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 8)

    val bufferSize = appPreferences.muxXudpConcurrencyFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 16)

    val blockAction = appPreferences.muxXudpProxyUdp443Flow
        .stateIn(viewModelScope, SharingStarted.Lazily, "reject")

    val ipVersion = appPreferences.preferredIpTypeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "ipv4")

    /**
     * Reads vpnDnsFlow with its initial string.
     */
    val tunAddress = appPreferences.vpnDnsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "198.18.0.2")

    /**
     * The initial value is null, so customDns has a nullable type even if tunMtuFlow's own type
     * does not allow null.
     */
    val customDns = appPreferences.tunMtuFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val routingMode = appPreferences.globalProxyFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val bypassPrivateIps = appPreferences.bypassPrivateIpsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val excludeLan = appPreferences.perAppProxyEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val bypassMode = appPreferences.perAppProxyModeFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "bypass")

    /**
     * Starts as an empty set, so the per-app list looks empty until the stored set loads.
     */
    val excludedApps = appPreferences.perAppProxyAppsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, emptySet())

    val lanRouting = appPreferences.perAppHideSystemAppsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val dnsFallback = appPreferences.routingProfilesEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val geoBypass = appPreferences.geoTrimEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val tcpFastOpen = appPreferences.autoUpdateEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Reads autoUpdateIntervalFlow; readers see 120 before it loads.
     */
    val connectTimeout = appPreferences.autoUpdateIntervalFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 120)

    val sniffOverride = appPreferences.notifyOnUpdateFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val autoStartFlow = appPreferences.updateOnLaunchFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val ipv6Flow = appPreferences.pingOnLaunchFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val geoRouting = appPreferences.pingOnUpdateFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val syncOnLaunch = appPreferences.notifySubscriptionExpiryFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val subscriptionExpiryNotifyDays = appPreferences.subscriptionExpiryNotifyDaysFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 3)

    val dnsOverTls = appPreferences.sendHwidFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    val dnsSuffix = appPreferences.customUserAgentFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    val tcpMode = appPreferences.serverSortOrderFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "none")

    val tcpProtocol = appPreferences.pingProtocolFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "tcp")

    /**
     * Reads pingTestUrlFlow, with a fixed test URL until the stored one arrives.
     */
    val pingUrl = appPreferences.pingTestUrlFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "https://www.gstatic.com/generate_204")

    val timeMode = appPreferences.pingDisplayFormatFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "time")

    /**
     * pingInterval reads pingTimeoutFlow (5) and pingTimeout reads connectionIdleTimeoutFlow
     * (300).
     */
    val pingInterval = appPreferences.pingTimeoutFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 5)

    val pingTimeout = appPreferences.connectionIdleTimeoutFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 300)

    val maxConnections = appPreferences.tcpMaxConnectionsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 256)

    val queueSize = appPreferences.udpMaxConnectionsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 128)

    val pingEnabled = appPreferences.enableSniffingFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Eagerly starts collecting when the ViewModel is created, even with no subscriber. This is
     * the only Eagerly property here, so it is the one most likely to hold the stored value before
     * a screen first reads it.
     */
    val themeFlow = appPreferences.pinConnectionControlsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    val logFlow = appPreferences.showMemoryMonitorFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val geoFlow = appPreferences.disconnectOnSleepFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val routeFlow = appPreferences.autoReconnectOnUnlockFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val privateRanges = appPreferences.excludedRoutesFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, """
            |10.0.0.0/8
            |100.64.0.0/10
            |172.16.0.0/12
            |192.168.0.0/16
            |169.254.0.0/16
            |224.0.0.0/4
            |255.255.255.255
            |::1/128
            |fc00::/7
            |fe80::/10
            |ff00::/8
        """.trimMargin())

    /**
     * geoIp reads remoteDnsFlow, which starts as a DoH URL, and cloudflare reads domesticDnsFlow.
     */
    val geoIp = appPreferences.remoteDnsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "https://1.1.1.1/dns-query")

    val cloudflare = appPreferences.domesticDnsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "8.8.8.8")

    val vpn = appPreferences.enableFakeDnsFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * errorMode reads logLevelFlow ("error") and retryCount reads logRetentionFlow (1).
     */
    val errorMode = appPreferences.logLevelFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "error")

    val retryCount = appPreferences.logRetentionFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, 1)

    /** The app language (the appearance screen's language list, AppScreensKt.ViewModelScreen, reads it by this name). */
    @JvmField val dnsMode = appPreferences.appLanguageFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, "system")

    /**
     * uiState below refers to this same StateFlow instance, so both names share one collector and
     * one value.
     */
    val statsEnabled = appPreferences.hapticFeedbackEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, true)
    /** The haptic feedback switch of the appearance screen (AppScreensKt.appearanceSettings, ScreenLambda 7). */
    @JvmField val uiState = statsEnabled

    /** The ping settings screen (AppScreensKt.ProfileEditorScreen): whether a ping runs, the results, the ping protocol. */
    val pingState = PingState.isPinging
    /**
     * isPinging and results are taken from PingState as they are, without stateIn, so their
     * lifetime is not tied to viewModelScope.
     */
    val pingResults = PingState.results
    /**
     * Collects pingProtocolFlow a second time, separate from tcpProtocol. protocol below aliases
     * this same instance.
     */
    val pingSettings = appPreferences.pingProtocolFlow.stateIn(viewModelScope, SharingStarted.Lazily, "tcp")
    /** The ping protocol as the main screen provides it to its content (TabBarKt.mainScreen). */
    @JvmField val protocol = pingSettings

    /** The connection card's switches and fields (RoutingSettingsContent2 variant 1). */
    val speedNotificationEnabled = appPreferences.showSpeedInNotificationFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * These collect sources already held above (keepAwake like notifications, and the fragment,
     * noise and mux values like the properties starting at fragmentPacketRange). Each stateIn
     * starts its own collector, so both copies settle on the same stored value and can differ only
     * before loading. keepAwake starts false while notifications starts true.
     */
    val keepAwake = appPreferences.keepAwakeFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val fragmentPackets = appPreferences.fragmentPacketsFlow.stateIn(viewModelScope, SharingStarted.Lazily, "tlshello")
    val fragmentLength = appPreferences.fragmentLengthFlow.stateIn(viewModelScope, SharingStarted.Lazily, "100-200")
    val fragmentInterval = appPreferences.fragmentIntervalFlow.stateIn(viewModelScope, SharingStarted.Lazily, "10-20")
    val noisesEnabled = appPreferences.useNoisesFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val noiseType = appPreferences.noiseTypeFlow.stateIn(viewModelScope, SharingStarted.Lazily, "rand")
    val noisePacket = appPreferences.noisePacketFlow.stateIn(viewModelScope, SharingStarted.Lazily, "50-100")
    val noiseDelay = appPreferences.noiseDelayFlow.stateIn(viewModelScope, SharingStarted.Lazily, "10-16")
    val muxConcurrency = appPreferences.muxConcurrencyFlow.stateIn(viewModelScope, SharingStarted.Lazily, 8)
    val xudpConcurrency = appPreferences.muxXudpConcurrencyFlow.stateIn(viewModelScope, SharingStarted.Lazily, 16)
    val xudpProxyUdp443 = appPreferences.muxXudpProxyUdp443Flow.stateIn(viewModelScope, SharingStarted.Lazily, "reject")
    /** The VPN settings' number card (app.settings.ProxySettingsContent 0): UDP max connections and the no-limit switch. */
    @JvmField val numberSetting = appPreferences.udpMaxConnectionsFlow.stateIn(viewModelScope, SharingStarted.Lazily, 128)
    @JvmField val numberSettingEnabled = appPreferences.noLimitModeFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Each setter here is fire-and-forget. The write runs in viewModelScope, so a write still
     * pending when the ViewModel is cleared is cancelled, and an exception from the write is never
     * returned to the caller.
     */
    fun setMaxRetries(value: Int) {
        viewModelScope.launch { appPreferences.setMaxRetries(value) }
    }

    fun setConnectTimeout(value: Int) {
        viewModelScope.launch { appPreferences.setConnectTimeout(value) }
    }

    fun setDnsOverTls(value: Boolean) {
        viewModelScope.launch { appPreferences.setDnsOverTls(value) }
    }

    fun setDebugLog(value: Boolean) {
        viewModelScope.launch { appPreferences.setDebugLog(value) }
    }

    fun setAutoUpdate(value: Boolean) {
        viewModelScope.launch { appPreferences.setAutoUpdate(value) }
    }

    fun setSniffing(value: Boolean) {
        viewModelScope.launch { appPreferences.setSniffing(value) }
    }

    fun setFakeDns(value: Boolean) {
        viewModelScope.launch { appPreferences.setFakeDns(value) }
    }

    fun setIpv6(value: Boolean) {
        viewModelScope.launch { appPreferences.setIpv6(value) }
    }

    /**
     * Passes the Int straight through; any range check is left to the repository.
     */
    fun setMtu(value: Int) {
        viewModelScope.launch { appPreferences.setMtu(value) }
    }

    fun setBypassLan(value: Boolean) {
        viewModelScope.launch { appPreferences.setBypassLan(value) }
    }

    fun setNotifications(value: Boolean) {
        viewModelScope.launch { appPreferences.setNotifications(value) }
    }

    fun setAutoStart(value: Boolean) {
        viewModelScope.launch { appPreferences.setAutoStart(value) }
    }

    /** The subscription settings' notify-on-update switch (ToggleCallback 16; it shows [sniffOverride]). */
    fun differnetialApps(value: Boolean) {
        // Writes the key through the repository's DataStore instead of a setter. edit performs the
        // update as one atomic read-modify-write of the stored preferences.
        viewModelScope.launch { appPreferences.dataStore.edit { it[appPreferences.notifyOnUpdateKey] = value } }
    }

    /** The subscription settings' ping-on-launch switch (ToggleCallback 19; it shows [ipv6Flow]). */
    fun setSingleMode(value: Boolean) {
        // Same direct DataStore write as differnetialApps, but for pingOnLaunchKey.
        viewModelScope.launch { appPreferences.dataStore.edit { it[appPreferences.pingOnLaunchKey] = value } }
    }

    fun setExcludedApps(value: Set<String>) {
        // The set is handed to the repository as given; an empty set is stored like any other.
        viewModelScope.launch { appPreferences.setExcludedApps(value) }
    }

    fun setStrictRoute(value: Boolean) {
        viewModelScope.launch { appPreferences.setStrictRoute(value) }
    }

    fun setDnsServer(value: String) {
        viewModelScope.launch { appPreferences.setDnsServer(value) }
    }

    fun setHideIcon(value: Boolean) {
        viewModelScope.launch { appPreferences.setHideIcon(value) }
    }

    fun setProxyMode(value: String) {
        viewModelScope.launch { appPreferences.setProxyMode(value) }
    }

    fun setPort(value: Int) {
        viewModelScope.launch { appPreferences.setPort(value) }
    }

    fun setAllowLan(value: Boolean) {
        viewModelScope.launch { appPreferences.setAllowLan(value) }
    }

    fun setDebug(value: Boolean) {
        viewModelScope.launch { appPreferences.setDebug(value) }
    }

    companion object {
        // The reset's delete-servers section (SubscriptionActionCoroutine 6; the full reset too): every
        // subscription is refreshed, then every server is deleted and the selection cleared; each step
        // ignores its own failure.
        suspend fun updateSubscriptions(vm: SettingsViewModel) {
            // first() takes the current list once. A failure gives null, and orEmpty turns it into
            // an empty list, so the loop then does nothing.
            val subs = runCatching { vm.serverRepository.subscriptionsFlow.first() }.getOrNull().orEmpty()
            for (sub in subs) {
                // Each refresh is caught on its own, so one failing subscription does not stop the
                // others. They run one after another because each call suspends before the next
                // begins.
                runCatching { vm.serverRepository.refreshSubscription(sub) }
            }
            // Runs only after the loop has finished every refresh, whether they succeeded or
            // failed.
            runCatching { vm.syncWorker.refreshServers() }
            // Called last with null. It still runs when the earlier steps threw, since each
            // failure was caught separately.
            runCatching { vm.appPreferences.saveStringSettingNow(null) }
        }

        /**
         * Not suspend. SharedPreferences apply() commits in memory, queues the disk write and
         * returns at once. Only connectionButtonStyle in the private file incy_prefs is removed,
         * and removing a key that is absent changes nothing.
         */
        fun clearConnectionStyle(vm: SettingsViewModel) {
            runCatching {
                vm.context.getSharedPreferences("incy_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("connectionButtonStyle")
                    .apply()
            }
        }
    }
}
