/*
 * Checks VpnViewModel's TCP ping against loopback sockets. One ServerSocket stays open for each
 * test, and a closed port is obtained by opening and closing another. Servers and ping settings
 * are stored before the view model is taken from Koin. Results are read from PingState's results,
 * isPinging and pendingIds, and waitFor drains the main looper until the ping settles. Where
 * given, the probe target comes from the fullConfigJson built by fullConfig.
 */
package app.subscription

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.vpn2.ProtocolType
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import llc.itdev.incy.domain.model.VLESSConfig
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
 * Ping from the view model ("ping all", TCP mode): a server whose full config points at an open
 * local port gets a delay, one at a closed port and a plain server on a local address (never
 * probed) get -1; results are shown and stored, and the ping ends. For one subscription
 * (pingSubscription, the first commit's refreshServerList), with the server list shown (collected,
 * as the servers screen does), only that subscription's servers are pinged and none stays pending.
 */
@RunWith(RobolectricTestRunner::class)
class VpnViewModelPingTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var open: ServerSocket
    private val store = ViewModelStore()

    @Before fun setUp() {
        app = AppEntry(context)
        // Port 0 on loopback lets the system pick a free port, read later as open.localPort; the
        // listen backlog of 50 accepts TCP connects without any accept() call.
        open = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    }

    @After fun tearDown() { store.clear(); open.close(); app.close() }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
    }

    private fun fullConfig(port: Int) =
        """{"outbounds":[{"protocol":"vless","settings":{"vnext":[{"address":"127.0.0.1","port":$port,"users":[{"id":"x"}]}]}}]}"""

    /** The view model from the app's Koin module, over these servers, pinging by TCP with a 2 s timeout. */
    private fun viewModelOver(vararg configs: VLESSConfig): VpnViewModel {
        onWorker {
            // Written before the view model is created, so it reads TCP mode and the 2 s timeout
            // from the start.
            app.settings.dataStore.edit { it[app.settings.pingProtocolKey] = "tcp"; it[app.settings.pingTimeoutKey] = 2 }
            for (c in configs) app.servers.addServer(c)
        }
        // PingState is read statically and can hold results from an earlier test, so it is reset
        // before each new view model.
        VpnViewModel.resetPingState()
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)
        return vm
    }

    @Test
    fun pingAllMeasuresEachServer() {
        // Binds a free port and closes it at once, so probing it later is refused and gives -1.
        val closedPort = ServerSocket(0).use { it.localPort }
        val reachable = VLESSConfig(name = "Open", address = "198.51.100.1", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000011", fullConfigJson = fullConfig(open.localPort))
        val closed = VLESSConfig(name = "Closed", address = "198.51.100.2", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000012", fullConfigJson = fullConfig(closedPort))
        val local = VLESSConfig(name = "Local", address = "127.0.0.1", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000013")
        val vm = viewModelOver(reachable, closed, local)

        vm.pingAllServers()
        // size >= 3 could already hold while the run is still going, so isPinging must also be
        // false.
        waitFor { PingState.results.value.size >= 3 && !PingState.isPinging.value }
        val results = PingState.results.value
        // A missing result counts as -1 here, so the test fails unless a delay of 0 or more was
        // recorded.
        assertTrue("open port: " + results, (results[reachable.id] ?: -1) >= 0)
        assertEquals(-1, results[closed.id])
        assertEquals(-1, results[local.id])
        assertFalse(PingState.isPinging.value)
        assertTrue(PingState.pendingIds.value.isEmpty())
        // Maps stored servers to their latency, to check that the view model also persisted each
        // result.
        val stored = onWorker { app.servers.serverState.first() }.associate { it.id to it.latency }
        assertEquals(results[reachable.id], stored[reachable.id])
        assertEquals(-1, stored[closed.id])
    }

    @Test
    fun aFullConfigServerOnALocalAddressIsProbed() {
        // Its address is local, but its full config names the server the probe goes to.
        val localFull = VLESSConfig(name = "Local full", address = "127.0.0.1", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000014", fullConfigJson = fullConfig(open.localPort))
        // Only this one server is stored, so any result for its id comes from probing the port
        // named in its full config.
        val vm = viewModelOver(localFull)

        vm.pingAllServers()
        waitFor { PingState.results.value.containsKey(localFull.id) && !PingState.isPinging.value }
        assertTrue("open port: " + PingState.results.value, (PingState.results.value[localFull.id] ?: -1) >= 0)
    }

    @Test
    fun pingsOnlyTheServersOfTheSubscription() {
        val reachable = VLESSConfig(name = "A open", address = "198.51.100.21", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000021", subscriptionId = "sub-a", fullConfigJson = fullConfig(open.localPort))
        val local = VLESSConfig(name = "A local", address = "127.0.0.1", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000022", subscriptionId = "sub-a")
        val other = VLESSConfig(name = "B", address = "127.0.0.1", port = 8443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000023", subscriptionId = "sub-b")
        val vm = viewModelOver(reachable, local, other)
        // Collecting servers in viewModelScope keeps the list flow active as the screen would; the
        // wait then needs all 3 servers visible before pinging.
        vm.viewModelScope.launch { vm.servers.collect { } }
        waitFor { vm.servers.value.size == 3 }

        vm.pingSubscription("sub-a")
        // Waits on pendingIds, not isPinging: this subscription ping counts as finished once no id
        // is left pending.
        waitFor { PingState.results.value.size >= 2 && PingState.pendingIds.value.isEmpty() }
        val results = PingState.results.value
        assertTrue("open port: $results", (results[reachable.id] ?: -1) >= 0)
        assertEquals(-1, results[local.id])
        // other belongs to sub-b, so it must get no entry at all, not even -1.
        assertFalse(results.containsKey(other.id))
        assertTrue(PingState.pendingIds.value.isEmpty())
    }
}
