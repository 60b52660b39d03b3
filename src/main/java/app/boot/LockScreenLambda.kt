/*
 * Picks one of four paths by variant. Variants 0 and 2 treat the state's pendingLocks as a
 * ConnectRunner and await it through the aliased kotlinx flow `first`. The other variants run a
 * coroutine through runGuarded.
 */
package app.boot

import app.actions.ConnectTask
import app.actions.MigrationCoroutine
import app.flow.ConnectRunner
import kotlinx.coroutines.flow.first as awaitWith
import app.vpn.tasks.VpnCoroutine
import kotlinx.coroutines.CoroutineScope

class LockScreenLambda(
    private val state: ScreenStateReceiver,
    private val variant: Int,
) {
    /**
     * The scope argument is never read. Any variant other than 0, 1 or 2 takes the VpnCoroutine
     * branch.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> (state.pendingLocks as ConnectRunner).awaitWith(ConnectTask(2, null, 7))
        1 -> state.runGuarded(MigrationCoroutine(state, null, 4))
        2 -> (state.pendingLocks as ConnectRunner).awaitWith(ConnectTask(2, null, 8))
        else -> state.runGuarded(VpnCoroutine(state, null, 5))
    }
}
