/*
 * Drives the VPN service under Robolectric against a local listening socket, with no real tunnel.
 * Each test calls VpnServiceManager.connect, builds IncyVpnService from the start intent that
 * connect issued, and polls the manager's status flow while idling the main looper. setUp resets
 * EngineState and the manager's static fields, so every test starts disconnected and unconnected
 * to any earlier service. The first test reads the engine config and builder routes, raises
 * traffic until the stats flow and broadcast show it, then destroys the service and checks the
 * stored totals. The second shows that an unparsable config stops the service and leaves a failure
 * event.
 */
package llc.itdev.incy.service

import android.app.Application
import android.content.Context
import android.os.Looper
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import app.vpn2.ProtocolType
import app.vpn2.TunnelMode
import java.net.InetAddress
import java.net.ServerSocket
import llc.itdev.incy.domain.model.VLESSConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.flow.first
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.engine.EngineState
import standin.engine.ShadowTunPfd
import standin.engine.ShadowVpnServiceBuilder

/**
 * A running tunnel (IncyVpnService) reports its traffic to the app and, at its end, adds it to
 * the statistics; a config the engine refuses ends the connect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunPfd::class])
class VpnServiceTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Bound in setUp to a free loopback port that the configs use as their server port, and closed
     * in tearDown.
     */
    private lateinit var server: ServerSocket
    /**
     * Gives the settings store and awaitStored for the stored-statistics checks, and is closed in
     * tearDown.
     */
    private lateinit var entry: AppEntry

    /**
     * Polls [condition] every 20 ms for up to 15 s, and fails with a message naming [what] once
     * that time has passed.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs the work queued on the main thread between checks; without it the service's
            // posted updates would never reach the manager.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun connect(config: VLESSConfig) = VpnServiceManager.connect(
        app, config, null, false, TunnelMode.TUN_PROXY, "", "ipv4", false, "bypass", emptySet<String>(), false, false,
        "1.1.1.1", 1400, null, null, false, null, false, "", 0,
    )

    @Before
    fun setUp() {
        entry = AppEntry(app)
        EngineState.reset()
        server = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        // The bundled geo files count as fresh, so no download is started.
        app.getSharedPreferences("incy_geo", Context.MODE_PRIVATE).edit()
            .putLong("bundled_geo_refreshed_at", System.currentTimeMillis()).commit()
        // VpnServiceManager keeps static state, so this state would otherwise carry over from an
        // earlier test.
        VpnServiceManager.appContext = app
        VpnServiceManager.vpnProcessCache = false
        VpnServiceManager.activeService = null
        VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
    }

    @After
    fun tearDown() {
        server.close()
        entry.close()
    }

    @Test
    fun trafficCountersReachTheAppWhileConnected() {
        connect(VLESSConfig(id = "srv-v", name = "Local", address = "127.0.0.1", port = server.localPort,
            proxyProtocol = ProtocolType.VLESS, uuid = "0b1c2d3e-0000-4000-8000-000000000001"))
        // nextStartedService is the intent that connect sent, and startCommand(0, 1) delivers it
        // with flags 0 and start id 1.
        val controller = Robolectric.buildService(IncyVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor("CONNECTED") { VpnServiceManager.status.value == ConnectionState.CONNECTED }
        // The tunnel is built for IPv4 only with the MTU the connect asked for.
        val inbounds = JSONObject(EngineState.xrayConfig).getJSONArray("inbounds")
        // single() fails if the config has no tun inbound or more than one.
        val tun = (0 until inbounds.length()).map { inbounds.getJSONObject(it) }.single { it.getString("protocol") == "tun" }
        assertEquals(1400, tun.getJSONObject("settings").getInt("mtu"))
        val gateway = tun.getJSONObject("settings").getJSONArray("gateway")
        assertEquals(listOf("198.18.0.1/16"), (0 until gateway.length()).map { gateway.getString(it) })
        assertTrue(ShadowVpnServiceBuilder.routes.contains("0.0.0.0/0"))
        assertFalse(ShadowVpnServiceBuilder.routes.contains("::/0"))

        // Each poll feeds the engine counters with 512 and 1024 and sleeps 100 ms, so the service
        // has time to report before the download total is read.
        waitFor("traffic") {
            EngineState.count(512, 1024)
            Thread.sleep(100)
            VpnServiceManager.stats.value.totalDownloadBytes > 0
        }
        val stats = VpnServiceManager.stats.value
        assertTrue(stats.totalUploadBytes > 0)
        assertEquals(VpnServiceManager.connectedAt.value, stats.connectedSince)
        // Takes the newest stats broadcast, since several may have been sent while polling.
        val sent = shadowOf(app).broadcastIntents.last { it.action == "llc.itdev.incy.STATE.STATS" }
        assertTrue(sent.getLongExtra("tdn", 0) > 0)

        // Destroying the service ends the session, which resets the status to DISCONNECTED and the
        // stats to a default ConnectionStats.
        controller.destroy()
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
        assertEquals(ConnectionStats(), VpnServiceManager.stats.value)
        assertFalse(EngineState.xrayRunning)
        // The session is added to the statistics: its traffic (at least what was reported), one
        // connection and its start.
        val s = entry.settings
        // The totals are written asynchronously, so this waits until the connection count reaches
        // 1 before reading the store.
        entry.awaitStored(s.connectionsCountKey, 1)
        val stored = onWorker { s.dataStore.data.first() }
        // Uses >= because the service can report more traffic after the stats snapshot above was
        // taken.
        assertTrue(stored[s.totalUploadBytesKey]!! >= stats.totalUploadBytes)
        assertTrue(stored[s.totalDownloadBytesKey]!! >= stats.totalDownloadBytes)
        // On a fresh store with one session, today's download equals the total download.
        assertEquals(stored[s.totalDownloadBytesKey], stored[s.todayDownloadBytesKey])
        assertEquals(stats.connectedSince, stored[s.lastConnectionTimestampKey])
    }

    @Test
    fun aBrokenConfigReportsTheFailureAndEndsTheService() {
        // The third argument, "{broken", is config text the engine cannot parse, and the MTU is
        // left null here.
        VpnServiceManager.connect(
            app, VLESSConfig(id = "srv-x", name = "Broken", address = "127.0.0.1", port = server.localPort), "{broken",
            false, TunnelMode.TUN_PROXY, "", "ipv4", false, "bypass", emptySet<String>(), false, false,
            "1.1.1.1", null, null, null, false, null, false, "", 0,
        )
        val controller = Robolectric.buildService(IncyVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // isStoppedBySelf turns true once the service has called stopSelf after the failure.
        waitFor("the failure") { shadowOf(controller.get()).isStoppedBySelf }
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
        // The failure flow replays its events, so the last one can be read after the fact, and it
        // must carry a non-empty message.
        assertTrue(VpnServiceManager.failureEventsFlow.replayCache.last().isNotEmpty())
        assertFalse(EngineState.xrayRunning)
        assertFalse(IncyVpnService.isRunning)
    }
}
