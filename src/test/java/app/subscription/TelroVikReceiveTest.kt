/*
 * Feeds two pairing messages into the TV service's events flow and checks that the TV view model,
 * kept in a ViewModelStore, acts on them. A subscription URL must be fetched and its servers
 * stored, and a config JSON built by the service must be stored as a server. A loopback HttpServer
 * on a free port answers /sub with one base64-encoded vless link. Emits and DataStore reads go
 * through onWorker, and waitFor drains the main looper between polls.
 */
package app.subscription

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import app.telrovik.ConfigReceived
import app.telrovik.TelroVikService
import app.telrovik.TvMessageEvent
import app.vpn2.ProtocolType
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.VLESSConfig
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
import org.robolectric.shadows.ShadowLooper

/**
 * TV pairing, the TV's side: what a phone sends to the pairing service reaches the TV's view model, which
 * stores it: a subscription URL (fetched from a local server) and a server list.
 */
@RunWith(RobolectricTestRunner::class)
class TelroVikReceiveTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        app = AppEntry(context)
        // Port 0 lets the system choose a free port; the test URL reads it back later from
        // server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/sub") { exchange ->
            val links = "vless://0b1c2d3e-0000-4000-8000-000000000002@203.0.113.8:443?security=none&type=tcp#Alpha\n"
            // The link list is base64-encoded without line wrapping, and the response length is
            // sent as a header before the body is written.
            val body = Base64.encodeToString(links.toByteArray(), Base64.NO_WRAP).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Stores sendHwidKey as false before the test, so the subscription fetch runs with that
        // setting off.
        onWorker { app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false } }
    }

    @After
    fun tearDown() {
        store.clear()
        server.stop(0)
        app.close()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Returns silently after 20 s instead of failing; the assertions that follow report what
        // is missing.
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    @Test
    fun aSentSubscriptionAndServerListAreStored() {
        val session: TelroVikService = GlobalContext.get().get()
        val vm: TelroVikViewModel = GlobalContext.get().get()
        store.put("tv", vm)
        // Drains tasks queued while the view model was set up before any event is emitted.
        ShadowLooper.idleMainLooper()

        val url = "http://127.0.0.1:${server.address.port}/sub"
        onWorker { session.events.emit(TvMessageEvent.SubscriptionReceived(url, "From phone")) }
        // Waits until the fetched servers are stored, because the name checks below read the flows
        // only once.
        waitFor { onWorker { app.subscriptions.serversFlow.first() }.isNotEmpty() }
        assertEquals(listOf("From phone"), onWorker { app.subscriptions.subscriptions.first() }.map { it.name })
        assertEquals(listOf("Alpha"), onWorker { app.subscriptions.serversFlow.first() }.map { it.name })

        val sent = VLESSConfig(
            name = "Node 9", address = "203.0.113.19", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000009",
        )
        // The config JSON comes from the service's own buildConfigJson, so the TV parses the same
        // format a phone would send.
        onWorker { session.events.emit(ConfigReceived(session.buildConfigJson(listOf(sent)))) }
        waitFor { onWorker { app.servers.serverState.first() }.any { it.address == "203.0.113.19" } }
        assertEquals(listOf(443), onWorker { app.servers.serverState.first() }.filter { it.address == "203.0.113.19" }.map { it.port })
    }
}
