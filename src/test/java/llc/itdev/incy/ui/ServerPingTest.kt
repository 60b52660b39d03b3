package llc.itdev.incy.ui

import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.telrovik.IncyLog
import app.vpn2.ProtocolType
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.core.FerrumPingService0
import llc.itdev.incy.core.FerrumPingService1
import llc.itdev.incy.core.FerrumPingService2
import llc.itdev.incy.core.FerrumPingService3
import llc.itdev.incy.core.ShadowClosingPfd
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.engine.EngineState

/**
 * One server's ping: the home list's row ping (ConfigListItem's ping, ConfigActionHandler kind 1)
 * measures that server alone through the first commit's ServerPingCoroutine and a ping service of
 * :ferrum_ping (the engine stand-in connects to it), stores its latency and the row shows it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowClosingPfd::class])
class ServerPingTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() {
        CalreNex.forceStopAll()
        endAppTest()
    }

    // 127.0.0.2 is this machine too, but not one of the local addresses a ping marks unreachable unprobed.
    private fun server(name: String, port: Int, n: Int) = VLESSConfig(
        name = name, address = "127.0.0.2", port = port, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-00000000002$n",
    )

    @Test
    fun aRowsPingMeasuresThatServerAlone() {
        EngineState.reset()
        ServerSocket(0, 5, InetAddress.getByName("127.0.0.2")).use { listener ->
            val first = server("Near node", listener.localPort, 1)
            val second = server("Far node", listener.localPort, 2)
            val window = MainWindow { entry: AppEntry ->
                runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
                onWorker { listOf(first, second).forEach { entry.servers.addServer(it) } }
                // Binding a ping service hands out that service's bridge, as Android does across processes.
                for (cls in listOf(FerrumPingService0::class.java, FerrumPingService1::class.java, FerrumPingService2::class.java, FerrumPingService3::class.java)) {
                    val binder = Robolectric.buildService(cls).create().get().onBind(Intent(app, cls))
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, cls), ComponentName(app, cls), binder)
                }
            }
            window.awaitText("Far node")
            window.denyBatteryPrompt()
            val shown = window.texts()
            // the row listed first is the one whose ping button is tapped
            val (pinged, other) = if (shown.indexOf("Near node") < shown.indexOf("Far node")) first to second else second to first
            window.tap(app.getString(R.string.action_ping), exact = true)

            val end = System.currentTimeMillis() + 20_000
            var latency = onWorker { window.entry.servers.getServerById(pinged.id)?.latency }
            while (latency == null && System.currentTimeMillis() < end) {
                window.idle(5)
                latency = onWorker { window.entry.servers.getServerById(pinged.id)?.latency }
            }
            assertTrue("latency $latency", latency != null && latency > 0)
            // the engine in a ping service measured it: the run's entry in the app's log
            val log = IncyLog.currentLogFile()?.takeIf { it.exists() }?.readText().orEmpty()
            assertTrue(log, Regex("""\[PING] run=\d+ index=0 server=\S+ ok raw=""").containsMatchIn(log))
            window.awaitText("$latency ms")
            assertNull(onWorker { window.entry.servers.getServerById(other.id)?.latency })
        }
    }
}
