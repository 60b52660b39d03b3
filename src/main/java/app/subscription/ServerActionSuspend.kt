package app.subscription

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

internal class ServerActionSuspend(
    private val repository: ServiceViewModel,
    private val config: VLESSConfig,
    private val actionKind: Int,
) {
    suspend fun run() {
        // 0 deletes and shows a toast, 1 selects, and any other value adds the server.
        when (actionKind) {
            0 -> {
                repository.serverManager.deleteServer(config.id)
                logSuccess(R.string.toast_server_deleted)
            }

            1 -> {
                repository.serverManager.setSelectedId(config.id)
            }

            else -> {
                repository.serverManager.addServerSuspend(config)
            }
        }
    }
}
