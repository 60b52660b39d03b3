/*
 * Tests OutboundResolver on a VLESSConfig whose fullConfigJson holds two vless proxies behind a
 * balancer and an observatory. setUp opens one listening loopback socket and takes a second port
 * that is left with nothing listening. It also registers the binders of four ping services, so
 * Robolectric's bindService hands them out. expandConfigs must return one stripped config per
 * proxy, in outbound order. findOutboundIndex must return a positive delay when the first proxy's
 * port listens and null when it doesn't, even if the second proxy's port listens.
 */
package app.telrovik

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.room.Room
import app.keys.DispatcherProvider
import app.keys.EncryptedPreferenceStore
import app.routing.RoutingProfileRepository
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionService
import app.vpn.CalreNexBridge
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.core.CalreNex
import llc.itdev.incy.core.FerrumPingService0
import llc.itdev.incy.core.FerrumPingService1
import llc.itdev.incy.core.FerrumPingService2
import llc.itdev.incy.core.FerrumPingService3
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.engine.EngineState

/**
 * Ping for a server that brings its own config (several proxies behind a balancer): OutboundResolver
 * splits it into one config per proxy and pings it through a bound ping service of :ferrum_ping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [llc.itdev.incy.core.ShadowClosingPfd::class])
class OutboundPingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * In-memory Room database with main-thread queries allowed, shared by the repositories and
     * closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, IncyDatabase::class.java).allowMainThreadQueries().build()
    private val loopback = InetAddress.getByName("127.0.0.1")
    private lateinit var listening: ServerSocket
    private var closedPort = 0

    @Before
    fun setUp() {
        EngineState.reset()
        // Port 0 picks a free port, with a backlog of 50, bound to loopback only.
        listening = ServerSocket(0, 50, loopback)
        // use closes the socket right after reading its port, so this port stays free with no
        // listener during the test.
        closedPort = ServerSocket(0, 50, loopback).use { it.localPort }
        CalreNexBridge.appContext = app
        // Binding a ping service hands out that service's own bridge, as Android does across processes.
        for (cls in listOf(FerrumPingService0::class.java, FerrumPingService1::class.java, FerrumPingService2::class.java, FerrumPingService3::class.java)) {
            // Each service is created and bound once. Its binder is then registered for that exact
            // intent, so a later bindService for the same service receives it.
            val binder = Robolectric.buildService(cls).create().get().onBind(Intent(app, cls))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, cls), ComponentName(app, cls), binder)
        }
    }

    @After
    fun tearDown() {
        // CalreNex instances are stopped before the listening socket and the database are closed.
        CalreNex.forceStopAll()
        listening.close()
        db.close()
    }

    private fun resolver(): OutboundResolver {
        val settings = SettingsRepository(app)
        val store = EncryptedPreferenceStore(app)
        val routing = RoutingProfileRepository(app)
        // Built from the real repositories. The two lazies throw when touched, so the test fails
        // if a ping ever reaches premium or expiry code.
        val subscriptions = SubscriptionRepository(
            app, data.sync.SubscriptionRepository(db), data.sync.ServerRepository(db),
            SubscriptionService(DispatcherProvider(app, store), app), settings,
            lazy { error("premium not used by a ping") }, SubscriptionCache(app, store),
            routing, lazy { error("expiry not used by a ping") },
        )
        return OutboundResolver(routing, subscriptions, settings)
    }

    private fun vless(tag: String, port: Int) = JSONObject()
        .put("tag", tag).put("protocol", "vless")
        .put("settings", JSONObject().put("vnext", JSONArray().put(JSONObject().put("address", "127.0.0.1").put("port", port)
            .put("users", JSONArray().put(JSONObject().put("id", "0b1c2d3e-0000-4000-8000-000000000001").put("encryption", "none"))))))

    // A provider's complete config: two proxies balanced, with an observatory choosing between them.
    private fun balancedServer(firstPort: Int, secondPort: Int) = VLESSConfig(
        name = "Balanced", address = "127.0.0.1", port = firstPort,
        fullConfigJson = JSONObject()
            .put("outbounds", JSONArray().put(vless("a", firstPort)).put(vless("b", secondPort))
                .put(JSONObject().put("tag", "direct").put("protocol", "freedom")))
            .put("observatory", JSONObject().put("subjectSelector", JSONArray().put("a").put("b")))
            .put("routing", JSONObject()
                .put("balancers", JSONArray().put(JSONObject().put("tag", "lb").put("selector", JSONArray().put("a").put("b"))))
                .put("rules", JSONArray().put(JSONObject().put("network", "tcp,udp").put("balancerTag", "lb"))))
            .toString(),
    )

    // Runs a suspend call off the main thread while the main looper (bindService's callbacks) keeps turning.
    private fun <T> onWorker(block: suspend () -> T): T {
        // The block runs on the IO dispatcher while this thread idles the main looper every 10 ms
        // for up to 20 seconds. If the block is still running at the deadline, await blocks until
        // it finishes, but the looper no longer turns.
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return runBlocking { job.await() }
    }

    @Test
    fun balancedConfigIsSplitPerProxyAndPingedThroughThePingService() {
        val resolver = resolver()
        // The first proxy points at the listening port and the second at the closed one.
        val configs = runBlocking { resolver.expandConfigs(balancedServer(listening.localPort, closedPort)) }
        assertEquals(2, configs.size)
        // zip pairs each config with its expected port, so the outbound order must carry through
        // to the split configs.
        for ((config, port) in configs.zip(listOf(listening.localPort, closedPort))) {
            val root = JSONObject(config)
            assertFalse(root.has("observatory"))
            assertFalse(root.getJSONObject("routing").has("balancers"))
            val outbounds = root.getJSONArray("outbounds")
            // Only vless outbounds are counted, which leaves out the "direct" freedom outbound
            // that the split configs may still hold.
            val proxies = (0 until outbounds.length()).map { outbounds.getJSONObject(it) }.filter { it.getString("protocol") == "vless" }
            assertEquals(port, proxies.single().getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getInt("port"))
        }

        // With the first proxy on the listening port, a positive delay is expected.
        val delay = onWorker { resolver.findOutboundIndex(balancedServer(listening.localPort, closedPort), 3, "https://www.gstatic.com/generate_204") }
        assertTrue("delay $delay", delay != null && delay > 0)
        // With the ports swapped, the result is null even though the second proxy's port listens.
        assertNull(onWorker { resolver.findOutboundIndex(balancedServer(closedPort, listening.localPort), 3, "https://www.gstatic.com/generate_204") })
    }
}
