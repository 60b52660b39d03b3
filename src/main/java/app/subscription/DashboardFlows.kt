package app.subscription

import app.stats.DayStat
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** DashboardViewModel's history, which BackgroundTask3 kind 2 (pending) fills in the first commit. */
object DashboardFlows {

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
