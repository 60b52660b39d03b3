/*
 * Pushes a subscription URL and name to a discovered TV over a plain TCP line exchange and reports
 * the outcome through the service. send marks the service as sending, writes one line and reads
 * one reply line. It then either resets the config state to idle or asks the service to refresh
 * its server state. Events are emitted only when notifyOnError is false.
 */
package app.telrovik

import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal class SubscriptionSender(private val controller: TelroVikService,
                                  private val config: DiscoveredTv,
                                  private val command: String,
                                  private val url: String,
                                  private val name: String,
                                  private val notifyOnError: Boolean) {

    /**
     * Returns true only for an accepted reply; connection, I/O and timeout failures return false,
     * while coroutine cancellation is rethrown.
     */
    suspend fun send(): Boolean {
        controller.configState.value = SendingState(config.name)

        val sock = Socket()
        return try {
            // Connecting may take up to 5 seconds; each read then waits at most 10 seconds before
            // timing out.
            sock.connect(InetSocketAddress(config.host, config.port), 5000)
            sock.soTimeout = 10000

            val out = PrintWriter(sock.getOutputStream(), true)
            val reader = BufferedReader(InputStreamReader(sock.getInputStream()))

            // Non-Apple TVs get a JSON payload after the command, e.g. cmd|{"version":2,...};
            // Apple TVs get the raw fields cmd|url|name.
            if (!config.isAppleTv) {
                val cfg = JSONObject().apply {
                    put("version", 2)
                    put("type", "incy_subscription")
                    put("subscription", JSONObject().apply {
                        put("url", url)
                        put("name", name)
                    })
                }
                out.println("$command|$cfg")
            } else {
                out.println("$command|$url|$name")
            }

            // A stream that closes without sending a line yields an empty response, which counts
            // as a rejection.
            val response = reader.readLine()?.trim() ?: ""
            sock.close()
            // If the coroutine was cancelled during the exchange, this throws and the cancellation
            // branch rethrows it, so no state or event is updated.
            coroutineContext.ensureActive()

            // The reply is accepted only if it is exactly "OK", starts with "OK|", or contains
            // "status":"ok" written without spaces.
            val ok = response == "OK" || response.startsWith("OK|") || response.contains("\"status\":\"ok\"")
            if (ok) {
                if (!notifyOnError) controller.eventChannel.emit(ConfigSent(config.name, 0))
                controller.configState.value = IdleState.INSTANCE
                true
            } else {
                controller.updateServerState()
                if (!notifyOnError) controller.eventChannel.emit(PairingError("TV rejected subscription"))
                false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Propagates cancellation if the coroutine was cancelled while the socket was in use.
            coroutineContext.ensureActive()
            Log.e("TelroVikService", "Error sending subscription to TV", e)
            controller.updateServerState()
            if (!notifyOnError) controller.eventChannel.emit(PairingError(e.message ?: "Send failed"))
            false
        } finally {
            // Closing again here covers the failure paths; runCatching absorbs any error from a
            // second close.
            runCatching { sock.close() }
        }
    }
}
