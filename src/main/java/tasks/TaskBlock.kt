package tasks

import app.telrovik.PairRequested
import app.telrovik.TelroVikService
import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The pairing server's answer to a "PAIR <code>" request (PairingTask kind 11 launches it with kind
 * 27): it reports that a TV asks to pair, with the code it sent and the address it came from.
 */
class TaskBlock(
    private val service: TelroVikService,
    private val code: String,
    private val socket: Socket,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.eventChannel.emit(PairRequested(code, socket.inetAddress?.hostAddress ?: ""))
    }
}
