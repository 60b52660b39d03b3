package app.layout2

import app.dispatch.z_2
import app.dispatch.Store
import kotlinx.coroutines.CoroutineScope

// n selects the StateCollector variant that updates the target.
suspend fun CoroutineScope.stateSyncSuspend(store: Store, target: z_2, n: Int) {
    // The target and n are passed through to the collector unchanged.
    store.events.c(StateCollector(target, n))
}
