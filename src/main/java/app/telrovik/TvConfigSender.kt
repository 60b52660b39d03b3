/*
 * Delivers the server list to a discovered TV over a plain socket: it marks the config state as
 * sending, writes one CONFIG line and reads one reply line. The reply decides success, which
 * resets the state to idle, or failure, which emits an error unless silent and calls
 * updateServerState.
 */
package app.telrovik

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * Sends the server configuration to a connected TV as a `CONFIG` line.
 *
 * The TV answers with OK when it accepted the configuration.
 */
internal suspend fun TelroVikService.sendConfig(
    tv: DiscoveredTv,
    servers: List<VLESSConfig>,
    silent: Boolean,
): Boolean {
    val currentConfigState = configState
    val currentEvents = eventChannel
    currentConfigState.value = SendingState(tv.name)
    val socket = Socket()
    try {
        // The connect times out after 5 s, and soTimeout caps the readLine wait at 10 s.
        socket.connect(InetSocketAddress(tv.host, tv.port), 5000)
        socket.soTimeout = 10000

        val writer = PrintWriter(socket.getOutputStream(), true)
        val reader = BufferedReader(InputStreamReader(socket.getInputStream()))

        writer.println("CONFIG ${buildConfigJson(servers)}")
        // A closed stream with no reply becomes an empty string, which counts as a rejection.
        val response = reader.readLine()?.trim() ?: ""
        socket.close()
        // If the coroutine was cancelled during the I/O, this throws instead of reporting the
        // outcome.
        currentCoroutineContext().ensureActive()

        // The reply "OK|3" is accepted by its prefix, while "ERR" is rejected.
        if (response == "OK" || response.startsWith("OK|") || response.contains("\"status\":\"ok\"")) {
            if (!silent) currentEvents.emit(ConfigSent(tv.name, servers.size))
            currentConfigState.value = IdleState.INSTANCE
            return true
        } else {
            if (!silent) currentEvents.emit(PairingError("TV rejected configuration"))
            updateServerState()
            return false
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not reported as a send failure.
        throw e
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        Log.e("TelroVikService", "Error sending config to TV", e)
        if (!silent) currentEvents.emit(PairingError(e.message ?: "Send failed"))
        updateServerState()
        return false
    } finally {
        // The socket may already be closed; failures on close are ignored.
        try {
            socket.close()
        } catch (ignored: Throwable) {
        }
    }
}
