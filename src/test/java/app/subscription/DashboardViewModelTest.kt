/*
 * Checks that the dashboard view model's statistics reflect the traffic counters stored in the
 * settings DataStore. The counters are written on a worker, then the test waits for a stats value
 * that matches them before checking the remaining fields and the seven-day history.
 */
package app.subscription

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The statistics the dashboard shows follow the traffic counters of the settings store. */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry

    @Before fun setUp() { app = AppEntry(context) }
    @After fun tearDown() = app.close()

    @Test
    fun statsFollowTheStoredCountersAndHoldSevenDays() {
        val settings = app.settings
        // The counters are written before the view model is fetched, so its first reads may
        // already see them.
        onWorker {
            settings.dataStore.edit {
                it[settings.totalUploadBytesKey] = 5_000L
                it[settings.totalDownloadBytesKey] = 7_000L
                it[settings.connectionsCountKey] = 3
                it[settings.todayDownloadBytesKey] = 700L
                it[settings.lastConnectedServerNameKey] = "Node 1"
            }
        }
        val vm: DashboardViewModel = GlobalContext.get().get()
        // The wait requires both the upload total and a full seven-entry history, since an earlier
        // emission may lack either; it gives up after 10 seconds.
        val stats = onWorker { withTimeout(10_000) { vm.stats.first { it.totalUploadBytes == 5_000L && it.history.size == 7 } } }
        assertEquals(7_000L, stats.totalDownloadBytes)
        assertEquals(3, stats.connectionsCount)
        assertEquals(700L, stats.todayDownloadBytes)
        assertEquals("Node 1", stats.lastConnectedServerName)
        // Seven distinct labels means each history day has its own label, with no repeats.
        assertEquals(7, stats.history.map { it.label }.distinct().size)
    }
}
