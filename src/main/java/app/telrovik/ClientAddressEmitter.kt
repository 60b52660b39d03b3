/*
 * Wraps one socket as a suspend lambda for a coroutine launcher; the kind fixed at construction
 * picks between serving the connection through the owner on the IO dispatcher and emitting
 * ConfigRequested with the peer's address on the owner's event channel.
 */
package app.telrovik

import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A pairing connection's coroutine, launched by PairingTask: kind 0 handles the connection,
 * kind 1 reports a config request from its peer.
 */
class ClientAddressEmitter(
    private val owner: TelroVikService,
    private val socket: Socket
) : suspend (CoroutineScope) -> Unit {
    /**
     * Zero unless the four-argument constructor sets it; any nonzero kind takes the event path.
     */
    private var kind = 0

    constructor(
        owner: TelroVikService,
        socket: Socket,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Int,
    ) : this(owner, socket) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) runPairingTask() else emitConfigRequested()
    }

    suspend fun runPairingTask() {
        withContext(Dispatchers.IO) {
            owner.handleClient(socket)
        }
    }

    suspend fun emitConfigRequested() {
        owner.eventChannel.emit(
            ConfigRequested(socket.inetAddress.hostAddress ?: "")
        )
    }
}
