/*
 * Pairs this device with TVs on the local network. Discovery starts two NsdManager listeners for
 * two service types, and discoveredTvs holds what they find. serverState shows whether the device
 * is idle, discovering or advertising on a socket port. Incoming requests check the pairing code,
 * reply on the writer, and then launch subscription or server import work on scope.
 * buildConfigJson builds the JSON for outgoing servers, and shutdown unregisters both advertised
 * services, closes the socket and clears the code. configState and _serverState are the same flow,
 * and so are events and eventChannel.
 */
package app.telrovik

import android.content.Context
import android.net.nsd.NsdManager
import android.util.Log
import app.tasks.ScopedTask
import app.ui.PairingTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONArray
import org.json.JSONObject

class TelroVikService(@JvmField val context: Context) {

    companion object {
        /**
         * The primary discovery type; the second listener watches "_incyvpn._tcp." instead.
         */
        internal const val SERVICE_TYPE = "_incy-tv._tcp."
    }

    /**
     * SupervisorJob keeps one failed launched task from cancelling the others, and the IO
     * dispatcher suits socket and JSON work.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Fetched on first use, so building the service does not touch the system service.
     */
    internal val nsdManager by lazy { context.getSystemService(Context.NSD_SERVICE) as NsdManager }

    // --- Pairing state ---
    /** Pairing state: idle, discovering, advertising on a port, sending to a TV, or failed. */
    @JvmField val configState = MutableStateFlow<Outcome>(IdleState.INSTANCE)
    /**
     * An alias, not a copy: writing through configState or _serverState changes the same state.
     */
    private val _serverState = configState
    val serverState: StateFlow<Outcome> = _serverState.asStateFlow()

    private val _discoveredTvs = MutableStateFlow<List<DiscoveredTv>>(emptyList())
    val discoveredTvs: StateFlow<List<DiscoveredTv>> = _discoveredTvs.asStateFlow()
    /**
     * Same flow as _discoveredTvs, writable by code inside the module.
     */
    internal val statusState: MutableStateFlow<List<DiscoveredTv>> get() = _discoveredTvs

    /** Pairing events: requests from TVs, configs sent or received, errors. */
    val eventChannel = MutableSharedFlow<VpnEvent>(extraBufferCapacity = 16)
    val events: MutableSharedFlow<VpnEvent> get() = eventChannel

    /**
     * Without a buffer, emit suspends until every current subscriber takes the value.
     */
    private val _configApplied = MutableSharedFlow<Unit>()
    val configApplied: SharedFlow<Unit> = _configApplied.asSharedFlow()

    // Internal handles and code
    @JvmField var serverSocket: ServerSocket? = null
    /**
     * Empty means no code is set, and handlePairingRequest then rejects every request.
     */
    var pairingCode: String = ""
    var primaryService: NsdRegistrationListener2? = null
    var iosCompatService: NsdRegistrationListener? = null
    private var primaryDiscoveryListener: TvDiscoveryListener? = null
    private var legacyDiscoveryListener: TvDiscoveryListener? = null

    /**
     * Serializes the given servers into the JSON payload sent to a TV.
     */
    internal fun buildConfigJson(configs: List<VLESSConfig>): String {
        val root = JSONObject()
        root.put("version", 1)
        // Milliseconds since the epoch at build time, so two builds of the same servers differ.
        root.put("timestamp", System.currentTimeMillis())
        val servers = JSONArray()
        for (config in configs) {
            val entry = JSONObject()
            entry.put("id", config.id)
            entry.put("name", config.name)
            entry.put("address", config.address)
            entry.put("port", config.port)
            // The enum constant's name is sent, not a display label.
            entry.put("protocol", config.proxyProtocol.name)
            entry.put("uuid", config.uuid)
            entry.put("network", config.network)
            entry.put("security", config.security)
            // Null optional fields are left out instead of written as JSON null: a config with a
            // null sni and path "/ws" gets only a "path" key.
            config.sni?.let { entry.put("sni", it) }
            config.fingerprint?.let { entry.put("fingerprint", it) }
            config.publicKey?.let { entry.put("publicKey", it) }
            config.shortId?.let { entry.put("shortId", it) }
            config.path?.let { entry.put("path", it) }
            config.host?.let { entry.put("host", it) }
            servers.put(entry)
        }
        root.put("servers", servers)
        return root.toString()
    }

    fun getNsdManager(): NsdManager = nsdManager

    fun updateServerState() {
        // An unbound ServerSocket reports -1, so the state falls through to the listener checks
        // just as when there is no socket.
        val port = serverSocket?.localPort ?: 0
        // A bound port wins over discovery, and Discovering is shown if either listener is still
        // set. Example: no socket and both listeners null gives Idle.
        _serverState.value = when {
            port > 0 -> AdvertisingState(port)
            primaryDiscoveryListener == null && legacyDiscoveryListener == null -> IdleState.INSTANCE
            else -> DiscoveringState
        }
    }

    /**
     * Starts discovering INCY TVs on the local network.
     */
    fun startDiscovery() {
        // This method does not set Discovering itself, so the guard only works when a caller has
        // set that state, as findTvConfigs does.
        if (_serverState.value is DiscoveringState) return
        // Results from an earlier search are dropped.
        _discoveredTvs.value = emptyList()

        primaryDiscoveryListener = TvDiscoveryListener(this, "Android")
        // This call is not caught, so if it throws, the exception propagates and the legacy
        // listener is never started.
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, primaryDiscoveryListener)
        legacyDiscoveryListener = TvDiscoveryListener(this, "iOS")
        try {
            // A failure of the second type is only logged, and discovery goes on with the primary
            // listener.
            nsdManager.discoverServices("_incyvpn._tcp.", NsdManager.PROTOCOL_DNS_SD, legacyDiscoveryListener)
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error starting iOS discovery (non-critical)", e)
        }
    }

    /**
     * Stops TV discovery.
     */
    fun stopDiscovery() {
        try {
            // Each stop is caught on its own, so a failure with one listener still lets the other
            // stop.
            primaryDiscoveryListener?.let { nsdManager.stopServiceDiscovery(it) }
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error stopping Android discovery", e)
        }
        try {
            legacyDiscoveryListener?.let { nsdManager.stopServiceDiscovery(it) }
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error stopping iOS discovery", e)
        }
        // The listeners are cleared and the state set to Idle even if stopping failed.
        primaryDiscoveryListener = null
        legacyDiscoveryListener = null
        _serverState.value = IdleState.INSTANCE
    }

    /**
     * Discovers TVs whose service name matches the given pairing code.
     */
    suspend fun findTvConfigs(code: String): List<DiscoveredTv> {
        startDiscovery()
        // Set after starting, so startDiscovery itself ran with the state from before.
        _serverState.value = DiscoveringState
        try {
            var result: List<DiscoveredTv> = emptyList()
            var attempts = 0
            // 30 rounds of 500 ms, about 15 seconds at most.
            while (attempts < 30) {
                delay(500L)
                // The "INCY-TV-" prefix is removed and the rest compared ignoring case:
                // "INCY-TV-ab12" matches code "AB12", and so does a plain "ab12".
                val matches = _discoveredTvs.value.filter { tv -> tv.name.removePrefix("INCY-TV-").equals(code, ignoreCase = true) }
                if (matches.isNotEmpty()) {
                    // After the first match it waits 300 ms more and filters again, so other TVs
                    // with the same code found meanwhile are included.
                    delay(300L)
                    return _discoveredTvs.value.filter { tv -> tv.name.removePrefix("INCY-TV-").equals(code, ignoreCase = true) }
                }
                attempts++
                result = matches
            }
            // Reached only after all 30 rounds found no match.
            return result
        } finally {
            // Runs on a match, on the end of the rounds and on cancellation, and leaves the state
            // at Idle.
            stopDiscovery()
        }
    }

    /**
     * Stops the TCP server and unregisters the NSD services.
     */
    /** The TV sheet's close (ResetStateAction, after the advertising stopped): the search for TVs stops. */
    fun close() = stopDiscovery()

    fun shutdown() {
        try {
            primaryService?.let { nsdManager.unregisterService(it) }
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error unregistering primary service", e)
        }
        try {
            iosCompatService?.let { nsdManager.unregisterService(it) }
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error unregistering iOS-compat service", e)
        }
        primaryService = null
        iosCompatService = null
        // After closing, the socket is dropped, so updateServerState stops reporting Advertising.
        serverSocket?.close()
        serverSocket = null
        // With the code cleared, every later pairing request gets "ERROR|Code mismatch".
        pairingCode = ""
        _serverState.value = IdleState.INSTANCE
    }

    /**
     * Handles a "code|payload" pairing request and writes the reply.
     */
    internal fun handlePairingRequest(code: String, writer: PrintWriter) {
        // Only the first "|" splits: "1234|url|TV" gives "1234" and "url|TV".
        val parts = code.split("|", limit = 2)
        if (parts.size < 2) {
            writer.println("ERROR|Invalid format")
            return
        }
        val recivedCode = parts[0]
        // An empty code on this side rejects everything, even an empty received code.
        if (pairingCode.isEmpty() || recivedCode != pairingCode) {
            writer.println("ERROR|Code mismatch")
            return
        }
        val payload = parts[1]
        // Leading whitespace is ignored when telling JSON from the plain form.
        if (payload.trim().startsWith("{")) {
            handleJsonPayload(payload, writer)
            return
        }
        // The URL comes first, and the rest is the TV name: "url|Living|Room" gives the name
        // "Living|Room".
        val remotePayload = payload.split("|", limit = 2)
        if (remotePayload.size < 2) {
            writer.println("ERROR|Missing fields")
            return
        }
        val remoteUrl = remotePayload[0]
        val tvName = remotePayload[1]
        // The reply is written before the launch, so the sender does not wait for the subscription
        // to be emitted.
        writer.println("OK|OK")
        scope.launch { MessageEmitter(this@TelroVikService, remoteUrl, tvName).emit() }
    }

    internal fun handleJsonPayload(jsonStr: String, writer: PrintWriter) {
        try {
            val parsed = JSONObject(jsonStr)
            parsed.optInt("version", 1)
            // When both keys are present, "subscription" is used and "servers" is ignored.
            if (parsed.has("subscription")) {
                val subscription = parsed.getJSONObject("subscription")
                // A missing url throws before "OK" is written, so the sender gets only
                // "ERROR|Invalid JSON".
                val url = subscription.getString("url")
                val name = subscription.optString("name", "Subscription")
                // JSON requests are answered with a bare "OK", while plain requests get "OK|OK".
                writer.println("OK")
                scope.launch { MessageEmitter(this@TelroVikService, url, name).emit() }
            } else if (parsed.has("servers")) {
                writer.println("OK")
                // The raw JSON string is passed on, not the parsed object.
                scope.launch(block = ScopedTask(this, jsonStr, null, 18))
            } else {
                writer.println("ERROR|Unknown JSON format")
            }
        } catch (e: Exception) {
            Log.e("TelroVikService", "Error parsing JSON config", e)
            writer.println("ERROR|Invalid JSON")
        }
    }

    /**
     * Serves one connection of a TV or phone: the first commit's PairingTask kind 11 reads its request
     * line and answers it by its prefix (CONFIG json, GET_CONFIG, PAIR code, "code|payload"); the
     * socket is closed afterwards.
     */
    suspend fun handleClient(socket: Socket) {
        PairingTask(socket, this, 11).invoke(null)
    }

    /**
     * Sends the subscription [url] named [name] to [tv] under the pairing [code]; true when the TV
     * accepted it. With [reportErrors] set, no events are emitted for this attempt.
     */
    internal suspend fun sendConfigSrp(tv: DiscoveredTv, code: String, url: String, name: String, reportErrors: Boolean): Boolean =
        SubscriptionSender(this, tv, code, url, name, reportErrors).send()
}
