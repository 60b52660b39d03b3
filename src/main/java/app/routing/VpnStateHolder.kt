package app.routing

import kotlinx.coroutines.flow.Flow
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The server the user selected, as ServerManager stores it. */
class VpnStateHolder : KoinComponent {
    private val serverManager: ServerManager by inject()

    val selectedServer: Flow<VLESSConfig?> get() = serverManager.serverFlow
}
