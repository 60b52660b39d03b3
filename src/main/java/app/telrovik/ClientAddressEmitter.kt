package app.telrovik

import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientAddressEmitter(
    private val owner: TelroVikService,
    private val socket: Socket
) {
    suspend fun runPairingTask() {
        // handleClient does blocking socket work, so it runs on the IO dispatcher.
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
