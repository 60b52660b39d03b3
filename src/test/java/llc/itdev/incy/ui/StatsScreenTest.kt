package llc.itdev.incy.ui

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.keys.ByteCountFormatter
import app.telrovik.IncyLog
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import app.vpn2.TunnelSettings
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.service.IncyVpnService
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import standin.engine.EngineState

/**
 * The statistics screen, opened from the home page, shows the traffic totals the settings
 * store holds and the running session the tunnel process broadcasts.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StatsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun bytes(n: Long) = ByteCountFormatter.formatBytesWithDefaultLocale(n)

    @After
    fun end() {
        // The tunnel's stop: the session these broadcasts set is process-wide state (VpnServiceManager),
        // which would outlive the test (an app start resets the status, not the session's counters).
        IncyLog.broadcastStats(app, ConnectionStats())
        IncyLog.broadcastStatus(app, ConnectionState.DISCONNECTED, null)
        ShadowLooper.idleMainLooper()
        endAppTest()
    }

    @Test
    fun storedTotalsAndTheSessionShowInTheStatisticsScreen() {
        val totalUp = 7_602_176L
        val totalDown = 55_050_240L
        val sessionUp = 3_932_160L
        val window = MainWindow { entry ->
            val s = entry.settings
            runBlocking {
                s.dataStore.edit {
                    it[s.hasLaunchedBeforeKey] = true
                    it[s.totalUploadBytesKey] = totalUp
                    it[s.totalDownloadBytesKey] = totalDown
                    it[s.connectionsCountKey] = 12
                }
            }
        }
        window.awaitText(text(R.string.tab_settings))
        // The tunnel process's broadcasts: connected, with this session's counters.
        IncyLog.broadcastStatus(app, ConnectionState.CONNECTED, TunnelSettings(window.entry.server.id, window.entry.server.name, null))
        IncyLog.broadcastStats(app, ConnectionStats(1_536L, 2_048L, sessionUp, 9_437_184L, System.currentTimeMillis() - 65_500L))
        window.idle()
        window.tap(text(R.string.stats_title))
        window.awaitText(text(R.string.stats_session))
        val shown = window.texts()
        // ByteCountFormatter appends blank unit names: 7.25 MB shows as 7.25.
        assertTrue(shown.toString(), listOf(totalUp, totalDown, sessionUp).map(::bytes) == listOf("7.25", "52.5", "3.75"))
        // The totals card (the settings store's counters) and the session card (the broadcast).
        assertTrue(shown.toString(), shown.contains(bytes(totalUp)))
        assertTrue(shown.toString(), shown.contains(bytes(totalDown)))
        assertTrue(shown.toString(), shown.contains("12"))
        assertTrue(shown.toString(), shown.contains(bytes(sessionUp)))
        assertTrue(shown.toString(), shown.contains(bytes(1_536L) + "/s"))
        assertTrue(shown.toString(), shown.contains("01:05") || shown.contains("01:06"))
    }

    /** A session connected from the home page and ended shows as the last connection, by its server's name. */
    @Test
    fun aFinishedSessionShowsAsTheLastConnection() {
        EngineState.reset()
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            entry.selectServer()
        }
        window.awaitText(window.entry.server.name)
        window.tap(text(R.string.status_disconnected))
        ShadowVpnService.setPrepareResult(null)
        shadowOf(window.activity).nextStartedActivityForResult?.let { shadowOf(window.activity).receiveResult(it.intent, Activity.RESULT_OK, Intent()) }
        val connect = generateSequence { window.entry.startedService(10_000) }.first { it.action == "llc.itdev.incy.CONNECT" }
        val service = Robolectric.buildService(IncyVpnService::class.java, connect).create().startCommand(0, 1)
        val end = System.currentTimeMillis() + 10_000
        while (VpnServiceManager.status.value != ConnectionState.CONNECTED && System.currentTimeMillis() < end) window.idle(5)
        service.destroy()
        window.entry.awaitStored(window.entry.settings.connectionsCountKey, 1)
        window.tap(text(R.string.stats_title))
        window.awaitText(text(R.string.stats_last_connection))
        val shown = window.texts()
        assertTrue(shown.toString(), shown[shown.indexOf(text(R.string.stats_last_connection)) + 1] == window.entry.server.name)
    }
}
