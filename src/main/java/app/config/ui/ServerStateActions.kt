package app.config.ui

import app.importer.ConfigImport
import app.importer.LocaleHolder
import app.subscription.TelroVikViewModel
import app.telrovik.DiscoveredTv
import app.telrovik.sendConfig
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ui.settings.ViewModelCallAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.java.KoinJavaComponent

// What ServerStateContent (the overlay router) calls on its view model: the TV pairing view model
// that TabBarKt.mainScreen resolves, whose states the router shows (the pairing state, the servers,
// the pairing QR). The send-to-TV panels (SubscriptionServers, SendToTvServer) pick what goes to the
// TV and look for TVs on the network; the QR scanner hands what it read on.

/** The servers of [subscription] (all servers when null) are what goes to the TV. */
fun TelroVikViewModel.loadSubscription(subscription: Subscription?) {
    selectedSubscription = subscription
    selectedConfigs = null
    session.startDiscovery()
}

/** One server goes to the TV. */
fun TelroVikViewModel.prepareTvTransfer(server: VLESSConfig) {
    selectedSubscription = null
    selectedConfigs = listOf(server)
    session.startDiscovery()
}

/**
 * The panel closes: the first commit's close of the send-to-TV screens (ResetStateAction: advertising
 * and the search for TVs stop, nothing stays picked); the router then sets its own screen to Home,
 * as ResetStateAction does with the state it is handed.
 */
fun TelroVikViewModel.closeServerList() {
    ResetStateAction(this, mutableStateOf<ServerState>(Home) as o2.z0_2, 0).invoke()
}

// The panel's other actions are the first commit's ViewModelCallAction kinds (the router's lambdas,
// in the order of the panel's parameters): the search for TVs starts (1) and stops (2), this device
// advertises its own pairing code (3) and stops (4), the pairing state is reset (5).

/** The panel's start: the search for TVs on the network starts. */
fun TelroVikViewModel.connect() {
    ViewModelCallAction(this, 1).invoke()
}

/** The panel's stop: the search for TVs stops. */
fun TelroVikViewModel.disconnect() {
    ViewModelCallAction(this, 2).invoke()
}

/** This device shows its pairing code (and QR) for the TV. */
fun TelroVikViewModel.refreshPing() {
    ViewModelCallAction(this, 3).invoke()
}

/** This device's pairing code goes. */
fun TelroVikViewModel.shareConfigs() {
    ViewModelCallAction(this, 4).invoke()
}

/**
 * The send-to-TV sheet's scan tab (ScanResultsPanel's onSelect): the TV's code as its QR holds it,
 * scanned or typed; the picked servers (else the subscription) go to that TV over the LAN or the
 * relay (onQrScanned).
 */
fun TelroVikViewModel.selectServer(code: Any?) {
    if (code is String) onQrScanned(code)
}

/** The pairing state is reset (after a send or a failure). */
fun TelroVikViewModel.importFromClipboard() {
    ViewModelCallAction(this, 5).invoke()
}

/**
 * The send-to-TV sheet's search tab (ScanResultsPanel's onRemove): a TV found on the network gets the
 * picked servers, or the picked (else the first) subscription under the TV's code (its name's end).
 */
fun TelroVikViewModel.deleteServer(tv: Any?) {
    if (tv !is DiscoveredTv) return
    viewModelScope.launch(Dispatchers.IO) {
        val configs = selectedConfigs
        if (configs != null) {
            session.sendConfig(tv, configs, false)
            return@launch
        }
        val subscription = selectedSubscription ?: subscriptionRepository.subscriptions.first().firstOrNull() ?: return@launch
        session.sendConfigSrp(tv, tv.name.removePrefix("INCY-TV-"), subscription.url, subscription.name, false)
    }
}

/**
 * A QR code the scanner read: a TV's pairing code goes to the pairing view model; any other text
 * (a share link, a subscription URL, an incy:// link) is imported as a deep link is
 * (ConfigImport, which asks to confirm through LocaleHolder's import state).
 */
fun TelroVikViewModel.onQrScanned(result: String, telroVikViewModel: TelroVikViewModel) {
    val text = result.trim()
    if (text.startsWith("incy://tv-pair/", ignoreCase = true) || text.startsWith("{")) {
        telroVikViewModel.onQrScanned(text)
        return
    }
    val holder = KoinJavaComponent.get<LocaleHolder>(LocaleHolder::class.java)
    holder.scope.launch(block = ConfigImport(holder, text, null, 3) as suspend CoroutineScope.() -> Unit)
}

/** A subscription's provider config (ServerStateContent: premium). */
val Subscription.config: SubscriptionConfig? get() = premiumConfig

fun SubscriptionConfig.isPremium(): Boolean = isPremiumActive()

/** A subscription's id (the servers' subscriptionId). */
val Subscription.id: String get() = subscriptionId
