/*
 * Drives the VpnServiceManager object through connect, service state reports, disconnect and
 * timeouts, under Robolectric. connect() starts IncyVpnService with an intent, and applyState
 * calls from a Service instance move the status, detail and connection time. The broadcasts that
 * result are read back from the shadow application. The manager is one object shared by every test
 * in the JVM, so setUp resets its fields first. Timeouts are tested by advancing the main looper's
 * clock instead of waiting in real time.
 */
package app.telrovik

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.vpn2.ConnectionState
import app.vpn2.ConnectionStats
import app.vpn2.ProtocolType
import app.vpn2.TunnelMode
import app.vpn2.TunnelSettings
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.IncyVpnService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Connect and disconnect through VpnServiceManager (with their timeouts), the services' state reports and the state broadcasts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnStateTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * A bare Service whose only job is to be passed to applyState. The manager tells services
     * apart by instance, as the ownership test shows.
     */
    private class ReportingService : Service() {
        override fun onBind(intent: Intent?): IBinder? = null
    }

    private val server = VLESSConfig(
        id = "srv-1", name = "Frankfurt", address = "127.0.0.1", port = 8443, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-000000000001",
    )

    /**
     * Of these positional arguments, the first test reads back the MTU of 1400 and the password
     * "secret" from the start intent.
     */
    private fun connect(config: VLESSConfig = server) = VpnServiceManager.connect(
        app, config, null, true, TunnelMode.TUN_PROXY, "", "ipv4", false, "bypass", emptySet<String>(), false, false,
        "1.1.1.1", 1400, "user", "secret", false, null, false, "", 0,
    )

    /**
     * Filters every broadcast the shadow application has recorded since the test began, not only
     * the most recent ones.
     */
    private fun sent(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    @Before
    fun setUp() {
        VpnServiceManager.appContext = app
        VpnServiceManager.vpnProcessCache = false
        VpnServiceManager.activeService = null
        VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
        VpnServiceManager.configMutable.value = null
    }

    @Test
    fun connectStartsTheVpnServiceAndReportsDriveTheState() {
        connect()
        // The status becomes CONNECTING at once, before any service has reported.
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)
        assertSame(server, VpnServiceManager.config.value)
        val start = shadowOf(app).nextStartedService
        assertEquals(IncyVpnService::class.java.name, start.component?.className)
        assertEquals("llc.itdev.incy.CONNECT", start.action)
        // The config JSON built from the server's VLESSConfig carries the address and port in the
        // first outbound's vnext entry.
        val outbound = JSONObject(start.getStringExtra("config_json")!!).getJSONArray("outbounds").getJSONObject(0)
        val vnext = outbound.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("127.0.0.1", vnext.getString("address"))
        assertEquals(8443, vnext.getInt("port"))
        assertEquals("srv-1", start.getStringExtra("server_id"))
        assertEquals(1400, start.getIntExtra("tun_mtu", 0))
        assertEquals("secret", start.getStringExtra("socks_password"))

        val service = ReportingService()
        // This service is the first to report. After that it is held as activeService until its
        // DISCONNECTED report clears it, which is checked at the end.
        VpnServiceManager.applyState(service, ConnectionState.CONNECTING, null, null)
        val settings = TunnelSettings("srv-1", "Frankfurt", "DE")
        VpnServiceManager.applyState(service, ConnectionState.CONNECTED, settings, 1_000L)
        assertEquals(ConnectionState.CONNECTED, VpnServiceManager.status.value)
        assertEquals(settings, VpnServiceManager.detail.value)
        assertEquals(1_000L, VpnServiceManager.connectedAt.value)
        // The last status broadcast is taken because each earlier report also sent one. The status
        // travels as the enum ordinal.
        val status = sent("llc.itdev.incy.STATE.STATUS").last()
        assertEquals(ConnectionState.CONNECTED.ordinal, status.getIntExtra("status", -1))
        assertEquals("Frankfurt", status.getStringExtra("serverName"))

        // disconnect sends one DISCONNECT broadcast and shows DISCONNECTING. The status only
        // reaches DISCONNECTED when the owning service reports it.
        VpnServiceManager.disconnect(app)
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        assertEquals(1, sent("llc.itdev.incy.DISCONNECT").size)
        VpnServiceManager.applyState(service, ConnectionState.DISCONNECTED, null, null)
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
        assertNull(VpnServiceManager.detail.value)
        assertNull(VpnServiceManager.activeService)
    }

    @Test
    fun onlyTheOwningServiceChangesStateAndBusyStatesDropRequests() {
        val owner = ReportingService()
        val stale = ReportingService()
        connect()
        VpnServiceManager.applyState(owner, ConnectionState.CONNECTING, null, null)
        // The report from a service that does not own the connection is ignored, so the status
        // stays CONNECTING.
        VpnServiceManager.applyState(stale, ConnectionState.DISCONNECTED, null, null)
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)
        // A disconnect request while CONNECTING is dropped rather than queued.
        VpnServiceManager.disconnect(app)
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)
        VpnServiceManager.applyState(owner, ConnectionState.CONNECTED, TunnelSettings("srv-1", "Frankfurt", null), null)

        // The started-services record is cleared first, so a null nextStartedService below proves
        // the second connect started nothing while the manager was CONNECTED.
        shadowOf(app).clearStartedServices()
        connect(server.copy(id = "srv-2"))
        assertNull(shadowOf(app).nextStartedService)
        assertEquals("srv-1", VpnServiceManager.config.value?.id)
    }

    @Test
    fun stuckConnectOrErrorFallsBackToDisconnectedAfterItsTimeout() {
        connect()
        // After 29 s of looper time the attempt is still CONNECTING, and 2 s later it has fallen
        // back. This places the connect timeout between 29 and 31 s.
        ShadowLooper.idleMainLooper(29, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
        // An error is shown for 3 s, then the status falls back.
        VpnServiceManager.setStatus(ConnectionState.ERROR, null)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(ConnectionState.ERROR, VpnServiceManager.status.value)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)
    }

    @Test
    fun theUiProcessCatchesUpThroughTheStateReceivers() {
        val service = ReportingService()
        val settings = TunnelSettings("srv-1", "Frankfurt", "DE")
        // The VPN-side state is set directly here: connected since 5000 ms, with stats.
        VpnServiceManager.applyState(service, ConnectionState.CONNECTING, null, null)
        VpnServiceManager.applyState(service, ConnectionState.CONNECTED, settings, 5_000L)
        VpnServiceManager.statsMutable.value = ConnectionStats(1, 2, 300, 400, 5_000L)

        // The UI asks the VPN process to send its state again; the VPN side's receiver answers.
        StatusPoller.poll()
        // single() asserts that poll sends exactly one sync request.
        val request = sent("llc.itdev.incy.STATE.REQUEST_SYNC").single()
        // The broadcast count is taken before the receiver runs, so only its answers are collected
        // below.
        val before = shadowOf(app).broadcastIntents.size
        VpnStateReceiver(1).onReceive(app, request)
        val answers = shadowOf(app).broadcastIntents.drop(before)
        assertEquals(listOf("llc.itdev.incy.STATE.STATUS", "llc.itdev.incy.STATE.CONNECTED_SINCE", "llc.itdev.incy.STATE.STATS"),
            answers.map { it.action })

        // The UI process knew nothing yet and takes the answers in through its own receiver.
        VpnServiceManager.activeService = null
        VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
        VpnServiceManager.statsMutable.value = ConnectionStats()
        VpnServiceManager.updateConnectedAt(null)
        val ui = VpnStateReceiver(0)
        answers.forEach { ui.onReceive(app, it) }
        assertEquals(ConnectionState.CONNECTED, VpnServiceManager.status.value)
        assertEquals(settings, VpnServiceManager.detail.value)
        assertEquals(5_000L, VpnServiceManager.connectedAt.value)
        // The first two stats values (1 and 2) come back as 0, and only the later fields survive
        // the trip through the STATS broadcast.
        assertEquals(ConnectionStats(0, 0, 300, 400, 5_000L), VpnServiceManager.stats.value)

        // An unknown status is dropped; a failure reason and the local proxy address come through.
        ui.onReceive(app, Intent("llc.itdev.incy.STATE.STATUS").putExtra("status", 99))
        // 99 is not a ConnectionState ordinal, so the broadcast changes nothing.
        assertEquals(ConnectionState.CONNECTED, VpnServiceManager.status.value)
        ui.onReceive(app, Intent("llc.itdev.incy.STATE.XRAY_FAILED").putExtra("reason", "bad uuid"))
        assertEquals("bad uuid", VpnServiceManager.failureEventsFlow.replayCache.last())
        ui.onReceive(app, Intent("llc.itdev.incy.STATE.SOCKS").putExtra("socksPort", 10808))
        // The SOCKS broadcast carries only the port, and the receiver sets the address to
        // 127.0.0.1.
        assertEquals("127.0.0.1", VpnServiceManager.socksAddr.value)
        assertEquals(10808, VpnServiceManager.socksPortMutable.value)
    }
}
