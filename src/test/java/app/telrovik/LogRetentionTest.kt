/*
 * Checks that TunnelLog.init prunes in-memory entries older than the retention setting, given in
 * hours. The pruning has not happened yet when init returns, so the test polls the entries list
 * for up to ten seconds.
 */
package app.telrovik

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.logging.LogLevel
import app.settings2.SettingsRepository
import llc.itdev.incy.receiver.forgetSettingsStore
import llc.itdev.incy.receiver.onWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The log screen's entries older than the retention setting (hours) are pruned from memory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogRetentionTest {
    @Test
    fun entriesOlderThanTheRetentionSettingArePruned() {
        val app: Application = RuntimeEnvironment.getApplication()
        forgetSettingsStore()
        val settings = SettingsRepository(app)
        // Retention is set to 3 hours. The write goes through onWorker, so it runs off the main
        // thread.
        onWorker { settings.dataStore.edit { it[settings.logRetentionKey] = 3 } }
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        // Entries are seeded before init. The four-hour entry is past the 3-hour cutoff and the
        // two-hour one is inside it.
        TunnelLog.entries.value = listOf(
            LogEntry(now - 4 * hour, LogLevel.ERROR, "four hours", "TUNNEL"),
            LogEntry(now - 2 * hour, LogLevel.ERROR, "two hours", "TUNNEL"),
            LogEntry(now, LogLevel.ERROR, "now", "TUNNEL"),
        )
        TunnelLog.init(app, settings)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until the list size changes or ten seconds pass.
        while (TunnelLog.entries.value.size == 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("two hours", "now"), TunnelLog.entries.value.map { it.message })
    }
}
