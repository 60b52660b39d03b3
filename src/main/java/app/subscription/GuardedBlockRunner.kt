package app.subscription

import kotlinx.coroutines.Job as ConnectionJob
import kotlinx.coroutines.cancelAndJoin
import app.telrovik.FlagStore

/**
 * Runs [block] with the [FlagStore] flag set. Before starting, if a
 * [ConnectionJob] was passed in [target], it is first handed to
 * `cancelAndJoin`. Once [block] finishes (success or
 * thrown exception), the flag is cleared and the set is emptied.
 *
 * @see FlagStore
 */
class GuardedBlockRunner(
    private val target: ConnectionJob?,
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        // The old job is cancelled and joined before the flag is set. A null target skips this.
        target?.let { it.cancelAndJoin() }
        FlagStore.setEnabled(true)
        try {
            block()
        } finally {
            FlagStore.setEnabled(false)
            FlagStore.clearSet()
        }
    }
}
