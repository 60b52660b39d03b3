package app.config.ui

import app.importer.ConfigImport
import app.importer.LocaleHolder
import app.subscription.TelroVikViewModel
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

/** The panel closes: the search for TVs stops and nothing stays picked. */
fun TelroVikViewModel.closeServerList() {
    session.stopDiscovery()
    selectedSubscription = null
    selectedConfigs = null
}

/** The panel's start: this device shows its pairing code (and QR) for the TV. */
fun TelroVikViewModel.connect() = startAdvertising()

/** The panel's stop. */
fun TelroVikViewModel.disconnect() = stopAdvertising()

/** Looks for TVs again. */
fun TelroVikViewModel.refreshPing() {
    session.stopDiscovery()
    session.startDiscovery()
}

/** Starts the pairing loop that sends the picked servers once a TV pairs. */
fun TelroVikViewModel.shareConfigs() = launchPairingLoop()

/** A TV picked from the list: its pairing starts with the picked servers. */
fun TelroVikViewModel.selectServer(@Suppress("UNUSED_PARAMETER") tv: Any?) = launchPairingLoop()

/** Nothing to import on the TV panel; its paste action reads the pairing QR again. */
fun TelroVikViewModel.importFromClipboard() = refreshPing()

/** Drops a server from what goes to the TV. */
fun TelroVikViewModel.deleteServer(server: Any?) {
    selectedConfigs = selectedConfigs?.filter { it != server }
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
