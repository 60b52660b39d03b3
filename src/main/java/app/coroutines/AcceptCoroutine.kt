package app.coroutines

import android.util.Log
import app.telrovik.ClientAddressEmitter
import app.telrovik.TelroVikService
import java.net.ServerSocket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pairing service's accept loop (kind 19), started once its NSD registration succeeded:
 * every connection is served in its own coroutine (TelroVikService.handleClient) until the server
 * socket is closed.
 */
class AcceptCoroutine(
    private val service: TelroVikService,
    private val serverSocket: ServerSocket,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (!serverSocket.isClosed) {
            try {
                val socket = serverSocket.accept()
                service.scope.launch(block = ClientAddressEmitter(service, socket, null, 0))
            } catch (e: Exception) {
                if (!serverSocket.isClosed) {
                    Log.e("TelroVikService", "Error accepting connection", e)
                }
                break
            }
        }
    }
}
