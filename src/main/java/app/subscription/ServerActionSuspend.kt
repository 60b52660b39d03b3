/*
 * Runs one repository action for a server config as a coroutine body. The action kind picks the
 * action: 0 deletes the server by id and logs a success message, 1 marks it selected, and any
 * other value adds the config.
 */
package app.subscription

import app.animation.AppLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig

internal class ServerActionSuspend(
    private val repository: ServerListViewModel,
    private val config: VLESSConfig,
    private val actionKind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The first commit's form: launched as a coroutine body (the continuation is unused). */
    constructor(repository: ServerListViewModel, config: VLESSConfig, completion: Continuation<*>?, actionKind: Int) :
        this(repository, config, actionKind)

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored, so awaiting run directly has the same effect as launching this
        // object.
        run()
    }

    suspend fun run() {
        when (actionKind) {
            0 -> {
                repository.coreRepository.deleteServer(config.id)
                // Deletion is the only branch that reports a success message.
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
