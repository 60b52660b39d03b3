package llc.itdev.incy.ui

import android.net.nsd.NsdServiceInfo
import androidx.datastore.preferences.core.edit
import app.telrovik.ServiceResolveListener
import app.telrovik.TelroVikService
import app.telrovik.BaseHolder
import app.telrovik.RelayStatus
import app.telrovik.RelayStatusWatcher
import app.telrovik.RelayWatchCoroutine
import app.telrovik.ServerConfig
import app.vpn2.ProtocolType
import com.sun.net.httpserver.HttpsServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInHttps
import standin.relay.TvRelayServer

/**
 * TV pairing from the main window: a server row's TV button on the servers tab opens the send-to-TV sheet
 * (the overlay router's SendToTvServer; SettingsComposables.ScanResultsPanel over ServersScreenLambda
 * branch 3); the code the TV shows, typed in the scan tab (PairingStatus), sends that server to the
 * TV through the relay stand-in: the TV's relay watch receives it. A TV found on the network shows in
 * the search tab as the first commit's row (LayoutLambda 0, ConfigItemContent, ServerInfoContent) and
 * its send button sends the server to it over the LAN.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TvSendTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private var server: HttpsServer? = null
    private val tvScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Before
    fun relay() {
        val https = StandInHttps.create()
        assertTrue("stand-in hosts not mapped here or port 443 not free", https != null)
        TvRelayServer(1_000L).attach(https!!)
        https.start()
        server = https
    }

    @After
    fun end() {
        tvScope.cancel()
        server?.stop(0)
        endAppTest()
    }

    private val node = VLESSConfig(
        name = "TV node", address = "203.0.113.9", port = 443, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-000000000041",
    )

    private fun openSheet(): MainWindow {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { entry.servers.addServer(node) }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(node.name)
        window.tap(text(R.string.servers_send_to_tv))
        window.awaitText(text(R.string.tv_relay_code_placeholder))
        return window
    }

    @Test
    fun aCodeTypedInTheSheetSendsTheServerToTheTv() {
        val window = openSheet()

        // The TV waits on the relay under the code it shows.
        val received = CompletableFuture<BaseHolder>()
        val tv = RelayStatusWatcher(tvScope)
        tvScope.launch { RelayWatchCoroutine("QWER2345", tv, { received.complete(it) }, null)(this) }
        runBlocking { withTimeout(10_000) { tv.status.first { it == RelayStatus.WAITING } } }

        window.type(text(R.string.tv_relay_code_placeholder), "qwer2345")
        window.tap(text(R.string.tv_pairing_send_action))
        val end = System.currentTimeMillis() + 30_000
        while (!received.isDone && System.currentTimeMillis() < end) window.idle(5)
        val config = received.get(1, TimeUnit.SECONDS) as ServerConfig
        assertEquals("TV node", config.name)
        assertEquals("203.0.113.9", config.servers.single().jsonObject["address"]!!.jsonPrimitive.content)
    }

    @Test
    fun aTvFoundOnTheNetworkGetsTheServerFromItsRow() {
        val window = openSheet()
        // The TV: it takes one CONFIG line and answers OK, as the LAN protocol asks.
        val tv = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val line = CompletableFuture<String>()
        thread {
            tv.accept().use { s ->
                line.complete(s.getInputStream().bufferedReader().readLine())
                s.getOutputStream().write("OK\n".toByteArray())
            }
        }
        // NSD resolves it as the discovery's listener is told.
        val info = NsdServiceInfo().apply {
            serviceName = "INCY-TV-QWER2345"
            host = InetAddress.getLoopbackAddress()
            port = tv.localPort
        }
        ServiceResolveListener(GlobalContext.get().get<TelroVikService>(), false).onServiceResolved(info)

        window.tap(text(R.string.tv_pairing_search_tab))
        window.awaitText("QWER2345")
        window.awaitText("127.0.0.1:" + tv.localPort)
        window.tap(text(R.string.tv_pairing_send_action))
        val end = System.currentTimeMillis() + 20_000
        while (!line.isDone && System.currentTimeMillis() < end) window.idle(5)
        val sent = line.get(1, TimeUnit.SECONDS)
        tv.close()
        assertTrue(sent, sent.startsWith("CONFIG ") && sent.contains("203.0.113.9"))
    }
}
