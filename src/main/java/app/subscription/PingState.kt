package app.subscription

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Ping progress shared by every VpnViewModel: the running ping job, whether a ping runs, the
 * latest result per server id (milliseconds; -1 unreachable, null no answer) and the ids still
 * waiting for a result.
 */
object PingState {
    @Volatile var job: Job? = null

    val isPingingMutable = MutableStateFlow(false)
    val isPinging: StateFlow<Boolean> = isPingingMutable.asStateFlow()

    val resultsMutable = MutableStateFlow<Map<String, Int?>>(emptyMap())
    val results: StateFlow<Map<String, Int?>> = resultsMutable.asStateFlow()

    val pendingIdsMutable = MutableStateFlow<Set<String>>(emptySet())
    val pendingIds: StateFlow<Set<String>> = pendingIdsMutable.asStateFlow()

    /** Adds or replaces the results of the given servers, keeping the others. */
    fun putResults(results: Map<String, Int?>) {
        resultsMutable.value = resultsMutable.value + results
    }

    /** Marks the given servers as done: they no longer wait for a result. */
    fun completeIds(ids: Set<String>) {
        pendingIdsMutable.value = pendingIdsMutable.value - ids
    }
}
