package app.coroutines

import app.telrovik.TelroVikService
import eh.PrepareCoroutine
import java.net.ServerSocket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pairing service's accept loop (kind 19), started once its NSD registration succeeded: the
 * first commit's PrepareCoroutine kind 19, which runs the loop (PairingTask kind 10) on the IO
 * dispatcher until the server socket is closed.
 */
class AcceptCoroutine(
    private val service: TelroVikService,
    private val serverSocket: ServerSocket,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PrepareCoroutine(kind, service, serverSocket).invoke(scope)
    }
}
