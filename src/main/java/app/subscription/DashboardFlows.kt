package app.subscription

import app.actions.EventCollector
import app.stats.DayStat
import app.stats.TrafficStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** DashboardViewModel's coroutine bodies and its combined stats flow. */
object DashboardFlows {

    /** The view model's ten flows, in the order of TrafficStats' constructor. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stats(flows: Array<Flow<*>>, scope: CoroutineScope, started: SharingStarted, initial: TrafficStats): StateFlow<TrafficStats> =
        combine(flows.toList()) { v ->
            TrafficStats(
                v[0] as Long, v[1] as Long, v[2] as Long, v[3] as Int, v[4] as Long, v[5] as Long, v[6] as Long,
                v[7] as List<DayStat>, v[8] as String?, v[9] as Long?,
            )
        }.stateIn(scope, started, initial)

    /**
     * Follows the nine traffic counters of the settings store and copies them into the view
     * model's flows 0-6, 8 and 9 through EventCollector kind 5 (flow 7, the history, is filled by
     * [loadHistory]).
     */
    @JvmStatic
    suspend fun collectTotals(vm: DashboardViewModel) {
        val s = vm.repository
        val flows = listOf(
            s.totalUploadBytesFlow, s.totalDownloadBytesFlow, s.totalConnectionTimeFlow, s.connectionsCountFlow,
            s.todayUploadBytesFlow, s.todayDownloadBytesFlow, s.todayConnectionTimeFlow,
            s.lastConnectedServerNameFlow, s.lastConnectionTimestampFlow,
        )
        combine(flows) { it }.collect(EventCollector(vm, 5))
    }

    /**
     * Fills the history with the short weekday labels of the last seven days, oldest first.
     * Weekday abbreviations are always Russian, whatever the device locale.
     */
    @JvmStatic
    fun loadHistory(vm: DashboardViewModel) {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("EE", Locale.forLanguageTag("ru"))
        val days = ArrayList<DayStat>()
        for (i in 0 until 7) {
            calendar.add(Calendar.DAY_OF_YEAR, if (i != 0) -1 else 0)
            days.add(0, DayStat(format.format(calendar.time).uppercase(Locale.ROOT)))
        }
        (vm.history as MutableStateFlow<Any?>).value = days
    }
}
