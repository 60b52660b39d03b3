package app.subscription

import app.telrovik.FlagStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Ping progress shared by every VpnViewModel: the running ping job, whether a ping runs, the
 * latest result per server id (milliseconds; -1 unreachable, null no answer) and the ids still
 * waiting for a result. The state itself is FlagStore's (the first commit keeps it there under
 * that name: GuardedBlockRunner, ProxyLatencyTest and the ping helpers in app.vpn.tasks write it);
 * PingState names its members for VpnViewModel.
 */
@Suppress("UNCHECKED_CAST")
object PingState {
    var job: Job?
        get() = FlagStore.currentSession
        set(value) { FlagStore.currentSession = value }

    val isPingingMutable: MutableStateFlow<Boolean> = FlagStore.enabledFlow as MutableStateFlow<Boolean>
    val isPinging: StateFlow<Boolean> = FlagStore.enabledState as StateFlow<Boolean>

    val resultsMutable: MutableStateFlow<Map<String, Int?>> = FlagStore.mapFlow as MutableStateFlow<Map<String, Int?>>
    val results: StateFlow<Map<String, Int?>> = FlagStore.mapState as StateFlow<Map<String, Int?>>

    val pendingIdsMutable: MutableStateFlow<Set<String>> = FlagStore.setFlow as MutableStateFlow<Set<String>>
    val pendingIds: StateFlow<Set<String>> = FlagStore.setState as StateFlow<Set<String>>

    /** Adds or replaces the results of the given servers, keeping the others. */
    fun putResults(results: Map<String, Int?>) {
        FlagStore.putAll(results)
    }

    /** Marks the given servers as done: they no longer wait for a result. */
    fun completeIds(ids: Set<String>) {
        pendingIdsMutable.value = pendingIdsMutable.value - ids
    }
}
