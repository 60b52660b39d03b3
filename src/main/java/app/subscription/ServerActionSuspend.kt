package app.subscription

import app.animation.AppLog
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

internal class ServerActionSuspend(
    private val repository: ServerListViewModel,
    private val config: VLESSConfig,
    private val actionKind: Int,
) {
    suspend fun run() {
        // 0 deletes and shows a toast, 1 selects, and any other value adds the server.
        when (actionKind) {
            0 -> {
                repository.coreRepository.deleteServer(config.id)
                AppLog.logSuccess(R.string.toast_server_deleted)
            }

            1 -> {
                repository.coreRepository.setSelectedId(config.id)
            }

            else -> {
                repository.coreRepository.addServer(config)
            }
        }
    }
}
