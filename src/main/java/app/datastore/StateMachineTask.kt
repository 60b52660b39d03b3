package app.datastore

import app.actions.ConnectTask
import app.animation.AppLog
import app.subscription.VpnConfigHolder as StatusHolder
import app.subscription.status
import app.subscription.ServerListViewModel as EditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.R

/**
 * One suspend function that picks its behaviour from kind and casts receiver and argument to the
 * types that kind expects. A kind paired with the wrong types fails with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class StateMachineTask(
    private val receiver: Any?,
    private val argument: Any?,
    private val kind: Int
) : suspend (Any?) -> Unit {

    /** The form the Java creators use: the continuation is unused. */
    constructor(receiver: Any?, argument: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) : this(receiver, argument, kind)

    override suspend fun invoke(input: Any?) {
        return when (kind) {
            26 -> {
                (receiver as StatusHolder).status.first(ConnectTask(2, null, 2))
                (argument as Job).cancel(null)
                Unit
            }
            28 -> {
                try {
                    (receiver as EditorViewModel).coreRepository.saveServers(ArrayList(argument as List<VLESSConfig>))
                } catch (e: Exception) {
                    // A failed save only shows a toast and is not rethrown.
                    AppLog.logError(R.string.toast_save_error)
                }
                Unit
            }
            else -> error("StateMachineTask: no body for kind $kind")
        }
    }
}
