package app.network

import app.stats.DailyTraffic
import app.subscription.ThemeLoadFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * The flow of a combine over an array of flows, as R8 merged it into the app. Kind 1
 * (DashboardViewModel's statistics): the latest values of the ten flows, in their order, as one
 * DailyTraffic (ThemeLoadFlow.emitTraffic).
 */
class CombineLatest(private val flows: Array<out Flow<*>>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combineTransform<Any?, DailyTraffic>(*(flows as Array<Flow<Any?>>)) { values: Array<Any?> ->
            ThemeLoadFlow.emitTraffic(this, values)
        }.collect(collector)
    }
}
