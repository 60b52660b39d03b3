package eh

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.routing.ProviderRefresher
import app.settings2.SettingWriter
import app.settings2.SettingsRepository
import app.subscription.MainViewModel
import app.subscription.SettingsViewModel
import app.subscription.TelroVikViewModel
import app.subscription.VpnViewModel
import app.subscription2.SubscriptionService
import app.telrovik.PremiumManager
import app.telrovik.RoutingAutoUpdater
import app.telrovik.Socks5PasswordManager
import app.telrovik.TelroVikService
import app.ui.theme.ColorContinuation
import app.ui.theme.ThemeMode
import app.vpn2.TunnelMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import llc.itdev.incy.MainActivity
import llc.itdev.incy.receiver.BootReceiver
import org.koin.android.ext.android.get
import org.koin.java.KoinJavaComponent

// The members PrepareCoroutine's kinds read, under the names it gives them, joined to the app's
// classes (the class names themselves are joined in the name map, parts/prepare). Kinds 0, 2, 3
// and 5 (SuspendTask), 12 (BootReceiver), 14 and 16 (the VPN and proxy-only services), 18 and 19
// (TelroVikService: ScopedTask, AcceptCoroutine) are started; the others are created by no code yet.

/** Kind 0: the settings screen's SOCKS5 credentials, refreshed by a new pair from their manager. */
internal val SettingsViewModel.status: MutableStateFlow<Pair<String, String>?> get() = selectedServer
internal val SettingsViewModel.statusChecker: Socks5PasswordManager
    get() = KoinJavaComponent.get(Socks5PasswordManager::class.java)
internal suspend fun Socks5PasswordManager.check(): Pair<String, String> = generatePassword()

internal val SettingsViewModel.repository: SettingsRepository get() = appPreferences
internal val VpnViewModel.repository: SettingsRepository get() = settingsStore

/** The settings store the edit lambdas write to. */
internal val SettingsRepository.database: DataStore<Preferences> get() = dataStore

/** Kind 5: the picked theme id becomes the active theme (SettingWriter 3). */
internal suspend fun SettingsRepository.applySelection(id: String) {
    dataStore.edit(SettingWriter(id, this, 3))
}

/** Kind 7: the stored tunnel mode, by its constant's name. */
internal val SettingsRepository.modeFlow: Flow<String> get() = tunnelModeFlow
internal fun TunnelMode.Companion.fromName(name: String): TunnelMode = fromValue(name)

/** Kind 4: what the theme draws with; its choice is the user's theme mode, named by its constant. */
internal val ColorContinuation.choice: ThemeMode get() = themeMode
internal val ThemeMode.id: String get() = name

/** Kind 6: the pairing service's code and the scanner the view model holds. */
internal val TelroVikViewModel.pairing: TelroVikService get() = session
internal val TelroVikService.code: String get() = pairingCode
internal val TelroVikViewModel.qrGenerator get() = qrScanner

/** Kind 12: the active network has internet access the system has validated. */
internal fun BootReceiver.Companion.isNetworkAvailable(manager: ConnectivityManager): Boolean {
    val network = manager.activeNetwork ?: return false
    val caps = manager.getNetworkCapabilities(network) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
        caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/** Kind 13: a routing profile loaded by its URL (the autorouting fetch), a reading. */
internal suspend fun SubscriptionService.load(url: String) = fetchAutoroutingProfile(url)

/** Kinds 15 and 17, MainActivity's timers: the premium sync and the routing profiles' update pass. */
internal suspend fun PremiumManager.update() = syncSubscriptionState()
internal suspend fun RoutingAutoUpdater.check() = updateAll()

/** Kind 26: the provider subscriptions' refresh (the activity's injected ProviderRefresher). */
internal val MainActivity.subscriptionRefresher: ProviderRefresher get() = get()
internal suspend fun ProviderRefresher.refresh() = poll()

/** Kind 27: the first-launch flag; while it is unset the activity shows the onboarding. */
internal val MainActivity.viewModel: MainViewModel get() = mainViewModel.value
internal val MainViewModel.launchSetting: Flow<Boolean> get() = repository.hasLaunchedBeforeFlow
internal val MainActivity.launchSettingOff: MutableState<Boolean> get() = deepLinkPending
