/*
 * A loopback HttpServer serves /sub from two volatile fields: the base64-encoded link list and a
 * subscription-userinfo header. The test can therefore change the provider's answer between
 * fetches. A subscription is saved for that URL, refreshed once through VpnViewModel, then synced
 * twice through ServerListViewModel with new links and user info. The stored server names, the
 * ping results and the parsed user info are checked after these steps.
 */
package app.subscription

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import app.routing.SubscriptionResult
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import llc.itdev.incy.domain.model.Subscription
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
import org.robolectric.shadows.ShadowLooper

/**
 * Manual subscription refresh from the servers screen: VpnViewModel.refreshSubscription(id) and
 * ServerListViewModel.syncSubscription fetch the subscription again from its (local) server and store
 * the changed server list and user info.
 */
@RunWith(RobolectricTestRunner::class)
class VpnViewModelRefreshTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer
    private val store = ViewModelStore()
    @Volatile private var links = "vless://0b1c2d3e-0000-4000-8000-000000000021@203.0.113.21:443?security=none&type=tcp#One\n"
    /**
     * Semicolon-separated key=value pairs; after a fetch, each one lands in the subscription's
     * userInfo, so upload=300 becomes info.upload == 300L.
     */
    @Volatile private var userInfo = "upload=100; download=200; total=1000; expire=4102444800"

    @Before fun setUp() {
        app = AppEntry(context)
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/sub") { exchange ->
            val body = Base64.encodeToString(links.toByteArray(), Base64.NO_WRAP).toByteArray()
            exchange.responseHeaders.add("subscription-userinfo", userInfo)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Every fetch in this test runs with sendHwidKey stored as false.
        onWorker { app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false } }
    }

    @After fun tearDown() { store.clear(); server.stop(0); app.close() }

    /**
     * Sorted so the comparison ignores storage order; servers Two and Three compare as [Three,
     * Two].
     */
    private fun serverNames() = onWorker { app.subscriptions.serversFlow.first() }.map { it.name }.sorted()

    @Test
    fun refreshPicksUpTheChangedListAndUserInfo() {
        val url = "http://127.0.0.1:${server.address.port}/sub"
        val saved = onWorker { app.subscriptions.saveSubscription(Subscription(name = "Provider", url = url)) }
        // The cast fails the test with ClassCastException if saving did not return Ok.
        val id = (saved as SubscriptionResult.Ok).subscription.subscriptionId
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)

        vm.refreshSubscription(id)
        val end = System.currentTimeMillis() + 20_000
        // Keeps looping while the names differ or isRefreshing is still true, so both must settle
        // within the 20 s limit.
        while ((serverNames() != listOf("One") || vm.isRefreshing.value) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertEquals(listOf("One"), serverNames())
        assertFalse(vm.isRefreshing.value)

        // The servers list's sync of the same subscription: a changed body and user info.
        links = "vless://0b1c2d3e-0000-4000-8000-000000000022@203.0.113.22:443?security=none&type=tcp#Two\n" +
            "vless://0b1c2d3e-0000-4000-8000-000000000023@203.0.113.23:443?security=none&type=tcp#Three\n"
        userInfo = "upload=300; download=400; total=2000; expire=4133980800"
        val list: ServerListViewModel = GlobalContext.get().get()
        // No wait follows this sync, so the changed list must already be stored when
        // syncSubscription returns.
        onWorker { list.syncSubscription(app.subscriptions.getSubscription(id)!!) }
        assertEquals(listOf("Three", "Two"), serverNames())
        // Neither the provider nor the user asks for a ping after an update; with "ping on update" on,
        // the refreshed servers are pinged.
        assertTrue(list.pingResults.value.isEmpty())
        onWorker { app.settings.dataStore.edit { it[app.settings.pingOnUpdateKey] = true } }
        onWorker { list.syncSubscription(app.subscriptions.getSubscription(id)!!) }
        // Ids of the servers now stored; the ping after the second sync must produce a result for
        // exactly these keys.
        val ids = onWorker { app.subscriptions.serversFlow.first() }.map { it.id }.toSet()
        val until = System.currentTimeMillis() + 20_000
        while (list.pingResults.value.keys != ids && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertEquals(ids, list.pingResults.value.keys)
        val info = onWorker { app.subscriptions.getSubscription(id) }!!.userInfo!!
        // These values come from the second userInfo string, showing that the latest sync replaced
        // the info stored by the first refresh.
        assertEquals(4133980800L, info.expire)
        assertEquals(300L, info.upload)
        assertEquals(400L, info.download)
        assertEquals(2000L, info.total)
    }
}
