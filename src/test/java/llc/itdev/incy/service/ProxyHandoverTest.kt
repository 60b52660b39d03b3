/*
 * Starts ProxyOnlyService on the engine shadows and fakes default-network changes through the
 * callbacks registered with ConnectivityManager. EngineState counts the engine's connection
 * resets. setUp points VpnServiceManager at the test application and clears its service and
 * status, and resets EngineState, so no test sees an earlier test's values. The test polls the
 * shared status and the callback list while idling the main looper. It then stops the service and
 * checks that the network watch is unregistered.
 */
package llc.itdev.incy.service

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.engine.EngineState
import standin.engine.ShadowCalrenex
import standin.engine.ShadowSigsysHandler
import standin.engine.ShadowTProxyService
import standin.engine.ShadowTunPfd
import standin.engine.ShadowVpnServiceBuilder

/**
 * While the proxy runs, it follows the default network (PrepareCoroutine kind 16): a switch to
 * another network asks the engine to drop its connections once the switch has held for a second;
 * the first network seen is no switch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class, sdk = [35],
    instrumentedPackages = ["calrenex", "hev.htproxy", "llc.itdev.incy.core"],
    shadows = [ShadowCalrenex::class, ShadowTProxyService::class, ShadowSigsysHandler::class,
        ShadowVpnServiceBuilder::class, ShadowTunPfd::class],
)
class ProxyHandoverTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        VpnServiceManager.appContext = app
        VpnServiceManager.activeService = null
        VpnServiceManager.statusMutable.value = ConnectionState.DISCONNECTED
        EngineState.reset()
    }

    /**
     * Polls every 25 ms for up to 10 s, idling the main looper each time; check fails with the
     * name of the condition that never held.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(25)
        }
    }

    @Test
    fun aSwitchOfTheDefaultNetworkRefreshesTheEngine() {
        val start = Intent(app, ProxyOnlyService::class.java).setAction("llc.itdev.incy.action.PROXY_START")
            .putExtra("extra_config_json", CONFIG).putExtra("server_name", "Proxy").putExtra("server_id", "p")
        // startCommand(0, 1) passes no flags and start id 1; the stop below uses start id 2.
        val service = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        waitUntil("CONNECTED") { VpnServiceManager.status.value == ConnectionState.CONNECTED }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The service registers its network callback some time after the start, so the test waits
        // for it before faking networks.
        waitUntil("the network watch") { shadowOf(cm).networkCallbacks.isNotEmpty() }

        // Both networks share these capabilities, internet and not metered; only the network id
        // differs.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        fun becomesDefault(id: Int) {
            val network = ShadowNetwork.newInstance(id)
            // Every registered callback gets onAvailable and then onCapabilitiesChanged for the
            // new network.
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, caps) }
        }
        becomesDefault(1)
        // 1.5 s is past the one-second hold, so a reset caused by network 1 would already show in
        // the count.
        Thread.sleep(1_500)
        assertEquals(0, EngineState.connectionResets)
        becomesDefault(2)
        // Network 2 follows network 1, which is a switch, so exactly one reset is expected.
        waitUntil("the engine's refresh") { EngineState.connectionResets == 1 }

        service.withIntent(Intent(app, ProxyOnlyService::class.java).setAction("llc.itdev.incy.action.PROXY_STOP"))
            .startCommand(0, 2)
        // destroy runs onDestroy, which the stop command alone does not trigger.
        service.destroy()
        waitUntil("DISCONNECTED") { VpnServiceManager.status.value == ConnectionState.DISCONNECTED }
        waitUntil("the watch's end") { shadowOf(cm).networkCallbacks.isEmpty() }
    }

    private companion object {
        const val CONFIG = "{\"inbounds\":[{\"tag\":\"socks\",\"protocol\":\"mixed\",\"listen\":\"127.0.0.1\",\"port\":10808," +
            "\"settings\":{\"auth\":\"noauth\"}}],\"outbounds\":[{\"tag\":\"proxy\",\"protocol\":\"vless\"," +
            "\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":1,\"users\":[{\"id\":\"x\"}]}]}}," +
            "{\"tag\":\"direct\",\"protocol\":\"freedom\"}]}"
    }
}
