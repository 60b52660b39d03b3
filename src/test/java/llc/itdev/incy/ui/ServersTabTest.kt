package llc.itdev.incy.ui

import androidx.datastore.preferences.core.edit
import app.vpn2.ProtocolType
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The servers tab from the app's start: its list, select (J6) and ping all (J11). */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ServersTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    private fun localServer(name: String, port: Int, n: Int) = VLESSConfig(
        name = name, address = "127.0.0.1", port = port, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-00000000001$n",
    )

    private fun serversTab(vararg servers: VLESSConfig): MainWindow {
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { servers.forEach { entry.servers.addServer(it) } }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(servers.last().name)
        return window
    }

    @Test
    fun aTapOnAServerSelectsIt() {
        val first = localServer("Local one", 9, 1)
        val second = localServer("Local two", 9, 2)
        val window = serversTab(first, second)
        val key = window.entry.settings.selectedServerIdKey
        assertNotEquals(second.id, onWorker { window.entry.settings.dataStore.data.first()[key] })
        window.tap(second.name)
        window.entry.awaitStored(window.entry.settings.selectedServerIdKey, second.id)
    }

    @Test
    fun pingAllMeasuresEachServer() {
        ServerSocket(0, 5, InetAddress.getLoopbackAddress()).use { listener ->
            val window = serversTab(localServer("Listening node", listener.localPort, 3))
            assertTrue(window.texts().contains("—"))
            window.tap(text(R.string.servers_test_latency))
            window.awaitText(" ms")
        }
    }
}
