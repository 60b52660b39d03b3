/*
 * Exercises LocaleHolder's deep-link handling against a local HTTP server that serves a two-server
 * subscription. The cases are add links that carry a subscription URL or a single share link,
 * adding a subscription without auto-select, and routing links that add a profile, get rejected,
 * or turn routing off. Setup binds the server to a free port and turns off sending the hwid before
 * any fetch. LocaleHolder and RoutingProfileRepository come from the Koin global context that
 * AppEntry builds.
 */
package app.importer

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.animation.AppLog
import app.animation.SubscribeResult
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import llc.itdev.incy.domain.model.VLESSConfig
import androidx.datastore.preferences.core.edit
import app.routing.RoutingProfileRepository
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.ProtocolType
import app.vpn2.TunnelSettings
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The incy://add/<base64> deep links through LocaleHolder (the steps MainActivity.handleDeepLink takes for "add"). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkAddTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer
    private lateinit var holder: LocaleHolder
    private lateinit var routing: RoutingProfileRepository

    @Before
    fun setUp() {
        app = AppEntry(context)
        // Port 0 lets the system pick a free port; the tests read it back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        // Every request to /sub gets status 200 and a Content-Length equal to the body size. The
        // body holds two vless lines named Fresh and Second, in that order.
        server.createContext("/sub") { exchange ->
            val body = ("vless://0b1c2d3e-0000-4000-8000-000000000002@203.0.113.8:443?security=none&type=tcp#Fresh\n" +
                "vless://0b1c2d3e-0000-4000-8000-000000000003@203.0.113.9:443?security=none&type=tcp#Second\n").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Written on a worker before any test fetches the subscription, so the fetch does not send
        // the hwid.
        onWorker { app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false } }
        holder = GlobalContext.get().get()
        routing = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0)
        app.close()
    }

    private fun payload(link: String): String =
        "incy://add/" + Base64.encodeToString(link.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    @Test
    fun addLinkWithSubscriptionUrlStoresItsServersAndSelectsTheFirst() {
        val url = "http://127.0.0.1:${server.address.port}/sub"
        val deepLink = payload(url)
        val decoded = LocaleHolder.decodeLink(deepLink.substring(deepLink.indexOf("incy://add/") + 11))
        assertEquals(url, decoded)
        // The add task is invoked directly rather than launched, so by the time onWorker returns
        // the subscription has been fetched and stored.
        onWorker { SubscriptionAddTask(decoded!!, holder, null).invoke(CoroutineScope(Dispatchers.IO)) }
        assertEquals(listOf(url), onWorker { app.subscriptions.subscriptions.first() }.map { it.url })
        val servers = onWorker { app.subscriptions.serversFlow.first() }
        // The servers keep the order of the lines in the body, and the first one becomes the
        // selected server.
        assertEquals(listOf("Fresh", "Second"), servers.map { it.name })
        assertEquals(servers.first().id, onWorker { app.settings.selectedServerIdFlow.first() })
        // After a completed add, no import is left pending.
        assertNull(holder.importState.value)
    }

    /** A subscription added without auto-select (the import dialog's) leaves the selected server selected. */
    @Test
    fun aSubscriptionAddedWithoutAutoSelectKeepsTheSelectedServer() {
        val manual = VLESSConfig(name = "Manual", address = "203.0.113.5", port = 443, proxyProtocol = ProtocolType.VLESS, uuid = "0b1c2d3e-0000-4000-8000-000000000005")
        onWorker { app.servers.addServer(manual); app.servers.setSelectedId(manual.id) }
        // Returns true when the subscription was added. With autoSelect false the fetched servers
        // are stored but the selection stays as it was.
        assertTrue(onWorker { holder.addSubscriptionNow("http://127.0.0.1:${server.address.port}/sub", autoSelect = false, fromLink = false) })
        // The fetched servers come after the server that was already stored.
        assertEquals(listOf("Manual", "Fresh", "Second"), onWorker { app.subscriptions.serversFlow.first() }.map { it.name })
        assertEquals(manual.id, onWorker { app.settings.selectedServerIdFlow.first() })
    }

    @Test
    fun routingOnAddLinkStoresAndSelectsTheProfile() {
        val profile = RoutingProfile(name = "Depot", type = RoutingType.CUSTOM, geoipURL = "", geositeURL = "")
        // Turns the profile's own share link into its onadd form.
        val link = profile.toShareLink().replace("incy://routing/add/", "incy://routing/onadd/")
        // The link is parsed into a pending import of kind ROUTING_PROFILE; handleImport then
        // stores the profile and selects it.
        holder.handleRoutingUri(false, Uri.parse(link))
        assertEquals(ImportKind.ROUTING_PROFILE, holder.importState.value?.kind)
        assertTrue(onWorker { holder.handleImport() })
        // single requires exactly one stored profile named Depot.
        val stored = onWorker { routing.customProfiles.first() }.single { it.name == "Depot" }
        assertEquals(stored.id, onWorker { routing.selectedProfileId.first() })
        // The routing store is one per process: leave it as found for the other tests.
        onWorker { routing.clearSelectedProfile(); routing.removeProfile(stored.id) }
        // A link whose payload is no profile is refused with the app's own message.
        holder.handleRoutingUri(false, Uri.parse("incy://routing/add/bm90IGEgcHJvZmlsZQ"))
        // A payload that does not parse as a profile leaves nothing pending; the message is read
        // from AppLog.logState as a SubscribeResult.
        assertNull(holder.importState.value)
        assertEquals(R.string.toast_routing_invalid_format, (AppLog.logState.value as SubscribeResult).messageId)
        // The import turned routing on; "off" turns it off and asks the tunnel to reconnect without it.
        assertEquals(true, onWorker { app.settings.routingProfilesEnabledFlow.first() })
        // Clears earlier reconnect requests, so that first() below waits for the one this off link
        // causes and does not take a replayed one.
        VpnServiceManager.reconnectRequests.resetReplayCache()
        // The off link asks for a reconnect only on a live tunnel, so a connected state is
        // reported first.
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings("id1", "Node 1", null))
        holder.handleRoutingUri(false, Uri.parse("incy://routing/off"))
        // Fails the test if no reconnect request comes within 10 seconds.
        onWorker { withTimeout(10_000) { VpnServiceManager.reconnectRequestsFlow.first() } }
        // Returns the shared VPN status to disconnected for the other tests.
        VpnServiceManager.markDisconnected()
        assertEquals(false, onWorker { app.settings.routingProfilesEnabledFlow.first() })
    }

    @Test
    fun addLinkWithShareLinkAddsOneServer() {
        val link = "vless://0b1c2d3e-0000-4000-8000-000000000005@203.0.113.11:443?security=none&type=tcp#Linked"
        val deepLink = payload(link)
        val decoded = LocaleHolder.decodeLink(deepLink.substring(11))
        assertEquals(link, decoded)
        assertTrue(onWorker { holder.addShareLinkNow(decoded!!) })
        assertEquals(listOf("Linked"), onWorker { app.subscriptions.serversFlow.first() }.map { it.name })
    }
}
