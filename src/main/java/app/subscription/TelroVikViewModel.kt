/*
 * Holds the TV pairing screen's state around one TelroVikService session. startAdvertising opens a
 * socket and announces it over network service discovery under a fresh pairing code, then starts
 * the pairing loop and a relay status watch. stopAdvertising and onCleared tear these down again.
 * Scanned QR codes become a pairing payload, which is handed to a relay or a local pairing
 * coroutine.
 */
package app.subscription

import android.graphics.Bitmap
import android.net.nsd.NsdServiceInfo
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.AppLog
import app.callbacks.ViewModelCallback
import app.routing.ServerManager as ConfigRepository
import app.routing.SubscriptionRepository
import app.scanner.QrCodeScanner
import app.datastore.SwitchedCoroutine
import app.telrovik.AdvertisingState
import app.telrovik.FailedState
import app.telrovik.PairingCodeGenerator
import app.telrovik.QrParseResult as PairingPayload
import app.telrovik.RelayStatus
import app.telrovik.RelayStatusWatcher
import app.telrovik.RelayWatchCoroutine
import app.telrovik.TelroVikService
import app.telrovik.NsdRegistrationListener2 as TvRegistrationListener
import app.telrovik.NsdRegistrationListener as VpnRegistrationListener
import app.work.PayloadTask
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject

/**
 * UI state for the TV pairing screen: advertises the pairing service,
 * handles scanned QR codes and tracks the relay status.
 */
class TelroVikViewModel(
    @JvmField
    val session: TelroVikService,
    val configRepository: ConfigRepository,
    val subscriptionRepository: SubscriptionRepository,
    val qrScanner: QrCodeScanner,
) : ViewModel() {

    /**
     * Port of the socket opened by startAdvertising; 0 means nothing is listening, and
     * launchPairingLoop then does nothing.
     */
    var localPort: Int = 0
    /**
     * Aliases of subscription and items below, so both names read and write the same fields.
     */
    var selectedSubscription: Subscription? get() = subscription; set(value) { subscription = value }
    var selectedConfigs: List<VLESSConfig>? get() = items; set(value) { items = value }

    /** What goes to the TV (the names the TV sheet's close, ResetStateAction, clears them by). */
    @JvmField var subscription: Subscription? = null
    @JvmField var items: List<VLESSConfig>? = null

    /** The search for TVs on the network, as the TV sheet's actions (ViewModelCallAction) start and stop it. */
    @JvmField val discovery = TvDiscovery(session)

    /** The TV sheet's reset (ViewModelCallAction 5, 9): the pairing state is idle again, after a send or a failure. */
    fun reset() {
        // Leaving AdvertisingState also makes the next startAdvertising create a new code and
        // socket instead of reusing the old port.
        session.configState.value = app.telrovik.IdleState.INSTANCE
    }

    val pairingState = session.serverState
    /**
     * Collection starts with the first subscriber and lasts until viewModelScope ends; readers see
     * an empty list until the first value arrives.
     */
    val configs = configRepository.serverState.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val mutableQrBitmap = MutableStateFlow<Bitmap?>(null)
    val qrBitmap = mutableQrBitmap.asStateFlow()
    /**
     * One extra buffer slot lets an emitter hand over an event without suspending while collectors
     * are busy; nothing is replayed, so events sent with no collector are lost.
     */
    val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch(block = SwitchedCoroutine(this, null, 9) as suspend CoroutineScope.() -> Unit)
    }

    val relayWatcher = RelayStatusWatcher(viewModelScope)
    val relayStatus = relayWatcher.status

    /** The names the main screen collects these under (TabBarKt.mainScreen). */
    @JvmField val tvState = pairingState
    @JvmField val selectedKeychain = configs
    @JvmField val vpnStatus = relayStatus
    @JvmField val systemVpnActive = qrBitmap

    override fun onCleared() {
        // The bitmap is recycled before the reference is dropped, which frees its pixels now.
        mutableQrBitmap.value?.recycle()
        mutableQrBitmap.value = null
        val watcher = relayWatcher
        watcher.job?.cancel()
        watcher.job = null
        watcher.mutableStatus.value = RelayStatus.IDLE
        val service = session
        service.shutdown()
        service.stopDiscovery()
        // Cancelling the session scope's Job ends every coroutine launched in it, and anything
        // launched there later starts already cancelled.
        service.scope.coroutineContext[Job]?.cancel()
        try {
            qrScanner.scanner.value.close()
        } catch (e: Exception) {
            Log.e("QRCodeScanner", "Error cleaning up scanner", e)
        }
    }

    fun launchPairingLoop() {
        if (localPort <= 0) {
            return
        }
        viewModelScope.launch(block = PairingTask(this, null, 6))
    }

    fun onQrScanned(contents: String) {
        val payload: PairingPayload? = run {
            val trimmed = contents.trim()
            // Link form, with the prefix matched ignoring case. The 15-character prefix is cut
            // from the trimmed text and the rest is trimmed again. A 6-character code gives a
            // local payload and an 8-character code gives a relay payload.
            if (trimmed.startsWith("incy://tv-pair/", ignoreCase = true)) {
                val code = trimmed.substring(15).trim()
                when (code.length) {
                    6 -> return@run PairingPayload(code = code, isUniversal = true)
                    8 -> return@run PairingPayload(code = code, isUniversal = true, isRelay = true)
                }
                // Any other length is only logged. The text then fails the brace check below and
                // ends in the invalid-QR error.
                Log.w(
                    "TelroVikService",
                    "Unexpected code length " + code.length + " \u2014 neither local (6) nor relay (8)"
                )
            }
            if (contents.trimStart().startsWith("{")) {
                try {
                    val json = JSONObject(contents)
                    // JSON form: any other type gives no payload. A missing port reads as 0 and a
                    // missing code as an empty string, which the check below rejects.
                    if (json.optString("type") == "incy_pairing") {
                        val port = json.optInt("port", 0)
                        val code = json.optString("code", "")
                        val name = json.optString("name", "")
                        PairingPayload(code = code, port = port, tvName = name, isUniversal = false)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.e("TelroVikService", "Error parsing QR JSON", e)
                    null
                }
            } else {
                null
            }
        }
        if (payload != null) {
            val code = payload.code
            // An empty code, from either form, falls through to the invalid-QR error.
            if (code.length != 0) {
                // Of the payloads built above, only the 8-character link sets isRelay.
                if (payload.isRelay) {
                    viewModelScope.launch(block = RelayPairCoroutine(this, code, null))
                    return
                }
                viewModelScope.launch(block = PayloadTask(this, payload, null, 12))
                return
            }
        }
        AppLog.logError(R.string.tv_scan_invalid_qr)
    }

    fun startAdvertising() {
        val service = session
        val state = service.configState
        var port = 0
        // Already advertising: the existing socket's port is reused and no new code is made.
        // Without a socket the port stays 0 and nothing below runs.
        if (state.value is AdvertisingState) {
            val socket = service.serverSocket
            if (socket != null) {
                port = socket.localPort
            }
        } else {
            // Pairing code: 8 characters from an alphabet without easily confused symbols.
            val bytes = ByteArray(8)
            PairingCodeGenerator.random.nextBytes(bytes)
            val chars = ArrayList<Char>(8)
            for (index in 0 until 8) {
                // Each byte is masked to 0..255 and reduced modulo the alphabet's 32 characters.
                // 256 is a multiple of 32, so every character is equally likely. For example, byte
                // -1 gives 255, and 255 % 32 = 31, which is '9'.
                chars.add("ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[(bytes[index].toInt() and 0xff) % 32])
            }
            service.pairingCode = chars.joinToString("")
            try {
                // Port 0 lets the system pick any free port, which is read back just after.
                val socket = ServerSocket(0)
                service.serverSocket = socket
                val socketPort = socket.localPort
                val tvInfo = NsdServiceInfo()
                tvInfo.serviceName = "INCY-TV-" + service.pairingCode
                tvInfo.serviceType = "_incy-tv._tcp."
                tvInfo.port = socketPort
                val tvListener = TvRegistrationListener(service, socket, socketPort)
                service.primaryService = tvListener
                // The same name and port are registered under two service types, each with its own
                // listener kept on the session. The flag 1 is NsdManager.PROTOCOL_DNS_SD.
                service.getNsdManager().registerService(tvInfo, 1, tvListener)
                val vpnInfo = NsdServiceInfo()
                vpnInfo.serviceName = "INCY-TV-" + service.pairingCode
                vpnInfo.serviceType = "_incyvpn._tcp."
                vpnInfo.port = socketPort
                val vpnListener = VpnRegistrationListener(service)
                service.iosCompatService = vpnListener
                service.getNsdManager().registerService(vpnInfo, 1, vpnListener)
                port = socketPort
            } catch (e: Exception) {
                Log.e("TelroVikService", "Failed to start advertising", e)
                // After a failure the port stays 0, so neither the pairing loop nor the relay
                // watch starts.
                state.value = FailedState(e.message ?: "Unknown error")
            }
        }
        localPort = port
        if (port > 0) {
            launchPairingLoop()
            val code = service.pairingCode
            // The relay watch needs a pairing code. Any earlier watch job is cancelled first so
            // only one runs, and WAITING is set before the new job starts.
            if (code.length != 0) {
                val callback = ViewModelCallback(this, 1)
                val watcher = relayWatcher
                watcher.job?.cancel()
                watcher.mutableStatus.value = RelayStatus.WAITING
                watcher.job = watcher.scope.launch(block = RelayWatchCoroutine(code, watcher, callback, null))
            }
        }
    }

    /**
     * Unlike onCleared, this leaves discovery, the session scope and the scanner alive, so
     * advertising can be started again. localPort keeps its last value.
     */
    fun stopAdvertising() {
        session.shutdown()
        mutableQrBitmap.value = null
        val watcher = relayWatcher
        watcher.job?.cancel()
        watcher.job = null
        watcher.mutableStatus.value = RelayStatus.IDLE
    }
}
