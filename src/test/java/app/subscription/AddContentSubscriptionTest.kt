/*
 * Tests adding content through the add-content view model against a loopback server that answers
 * `/sub` with Base64 share links and a `subscription-userinfo` header. One test adds the
 * subscription URL and checks the stored subscription, its parsed servers, the automatic selection
 * and the refusal of a duplicate. The other adds one share link and expects a malformed one to be
 * refused with a logged parse error. `setUp` starts the server and writes the settings flag before
 * fetching the view model.
 */
package app.subscription

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import app.animation.AppLog
import app.animation.LogLevel
import app.animation.SubscribeResult
import llc.itdev.incy.R
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A subscription URL on a local server, added through the add-content view model, lands in Room with its servers. */
@RunWith(RobolectricTestRunner::class)
class AddContentSubscriptionTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer
    private lateinit var vm: AddContentViewModel2
    /**
     * Two share links, one VLESS and one Trojan, whose fragments give the server names "Alpha" and
     * "Beta".
     */
    private val links = "vless://0b1c2d3e-0000-4000-8000-000000000002@203.0.113.8:443?security=none&type=tcp#Alpha\n" +
        "trojan://secret@203.0.113.9:443?security=tls&sni=example.org#Beta\n"

    @Before
    fun setUp() {
        app = AppEntry(context)
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/sub") { exchange ->
            val body = Base64.encodeToString(links.toByteArray(), Base64.NO_WRAP).toByteArray()
            // `total=1000` is what the stored subscription's `userInfo.total` is checked against.
            exchange.responseHeaders.add("subscription-userinfo", "upload=100; download=200; total=1000; expire=4102444800")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Without the device id: its store's file name is a hidden string (StringDecoder).
        onWorker { app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false } }
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        server.stop(0)
        app.close()
    }

    @Test
    fun subscriptionUrlIsFetchedParsedAndStored() {
        val url = "http://127.0.0.1:${server.address.port}/sub"
        // The third argument is false, and the name "Provider" is passed explicitly.
        assertTrue(onWorker { vm.addSubscription(url, "Provider", false) })
        val subs = onWorker { app.subscriptions.subscriptions.first() }
        assertEquals(listOf(url), subs.map { it.url })
        assertEquals(1000L, subs.single().userInfo?.total)
        val servers = onWorker { app.subscriptions.serversFlow.first() }
        assertEquals(listOf("Alpha", "Beta"), servers.map { it.name })
        // Nothing was selected, so the first server of the subscription is.
        assertEquals(servers.first().id, onWorker { app.settings.selectedServerIdFlow.first() })
        // The same URL again is refused.
        assertFalse(onWorker { vm.addSubscription(url, null, false) })
    }

    @Test
    fun singleShareLinkAddsOneServerAndMalformedIsRefused() {
        assertTrue(onWorker { vm.addSingleServer("vless://0b1c2d3e-0000-4000-8000-000000000004@203.0.113.10:8443?security=none&type=tcp#Solo") })
        assertEquals(listOf("Solo"), onWorker { app.subscriptions.serversFlow.first() }.map { it.name })
        // A space inside the link makes it unparsable; the call returns false and nothing is
        // stored.
        assertFalse(onWorker { vm.addSingleServer("vless://not a link") })
        // Refused with the app's own message.
        val shown = AppLog.logState.value as SubscribeResult
        assertEquals(R.string.toast_parse_error, shown.messageId)
        assertEquals(LogLevel.ERROR, shown.level)
        // Still only "Solo", so a failed parse adds nothing.
        assertEquals(1, onWorker { app.subscriptions.serversFlow.first() }.size)
    }
}
