package app.collect

import kotlinx.coroutines.CoroutineScope
import o2.z0_2

// n selects the ListCollector variant that updates the state.
public suspend fun CoroutineScope.collectListSuspend(store: Store, source: z0_2, n: Int) {
    // A new, empty destination list is created on every call.
    val destination = mutableListOf<Any?>()
    store.events.c(ListCollector(destination, source, n))
}
