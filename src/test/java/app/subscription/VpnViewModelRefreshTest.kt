package app.subscription

import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import app.keys.NetworkMonitor
import app.routing.SubscriptionResult
import app.telrovik.OutboundResolver
import app.telrovik.VpnContext
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.receiver.EntryGraph
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * J9, manual refresh from the servers screen: VpnViewModel.refreshSubscription(id) fetches the
 * subscription again from its (local) server and stores the changed server list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnViewModelRefreshTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: EntryGraph
    private lateinit var server: HttpServer
    private val store = ViewModelStore()
    @Volatile private var links = "vless://0b1c2d3e-0000-4000-8000-000000000021@203.0.113.21:443?security=none&type=tcp#One\n"

    @Before fun setUp() {
        app = EntryGraph(context)
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/sub") { exchange ->
            val body = Base64.encodeToString(links.toByteArray(), Base64.NO_WRAP).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        onWorker { app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false } }
    }

    @After fun tearDown() { store.clear(); server.stop(0); app.close() }

    private fun serverNames() = onWorker { app.subscriptions.serversFlow.first() }.map { it.name }.sorted()

    private fun refresh(vm: VpnViewModel, id: String, expected: List<String>) {
        vm.refreshSubscription(id)
        val end = System.currentTimeMillis() + 20_000
        while ((serverNames() != expected || vm.isRefreshing.value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    @Test
    fun refreshPicksUpTheChangedList() {
        val url = "http://127.0.0.1:${server.address.port}/sub"
        val saved = onWorker { app.subscriptions.saveSubscription(Subscription(name = "Provider", url = url)) }
        val id = (saved as SubscriptionResult.Ok).subscription.subscriptionId
        val vm = VpnViewModel(
            OutboundResolver(app.routing, app.subscriptions, app.settings), context, app.servers,
            app.subscriptions, app.routing, app.settings, VpnContext(context), app.socks, NetworkMonitor(context),
        )
        store.put("vpn", vm)

        refresh(vm, id, listOf("One"))
        assertEquals(listOf("One"), serverNames())

        links = "vless://0b1c2d3e-0000-4000-8000-000000000022@203.0.113.22:443?security=none&type=tcp#Two\n" +
            "vless://0b1c2d3e-0000-4000-8000-000000000023@203.0.113.23:443?security=none&type=tcp#Three\n"
        refresh(vm, id, listOf("Three", "Two"))
        assertEquals(listOf("Three", "Two"), serverNames())
        assertFalse(vm.isRefreshing.value)
    }
}
