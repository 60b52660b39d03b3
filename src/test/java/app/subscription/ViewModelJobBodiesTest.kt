/*
 * Four independent checks that view model work reaches shared state. Selecting a server must write
 * its id to settings. Adding a selected profile must update the routing view model's name and
 * enabled flag. An error emitted to a ConfigCollector must show up as the VPN view model's last
 * error. A disconnect must clear the stored session keys. Each view model sits in a ViewModelStore
 * cleared in tearDown, and waits poll the main looper.
 */
package app.subscription

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import app.routing.RoutingProfileRepository
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.RoutingType
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * First-commit bodies the view models run: the servers list selects a server (ServerActionSuspend
 * kind 1); the routing screen's status follows the selected profile (ResetDefaultsCoroutine
 * kind 0); a failure the tunnel reports reaches VpnViewModel's last error (ConfigCollector
 * kind 1); a disconnect forgets the session (StepRunner kind 8).
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelJobBodiesTest {
    private lateinit var app: AppEntry
    private val store = ViewModelStore()

    @Before fun setUp() { app = AppEntry(RuntimeEnvironment.getApplication()) }
    @After fun tearDown() { store.clear(); app.close() }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The final assertTrue makes the test fail when the 10 s run out, rather than going on
        // with an unmet condition.
        assertTrue(done())
    }

    @Test
    fun serversListSelectsAServer() {
        // Stored first, so the server being selected exists in the server list.
        onWorker { app.servers.addServer(app.server) }
        val list: ServerListViewModel = GlobalContext.get().get()
        store.put("list", list)
        list.setSelected(app.server)
        // Passes once the stored selected server id equals app.server.id.
        await { onWorker { app.settings.selectedServerIdFlow.first() } == app.server.id }
    }

    @Test
    fun routingStatusFollowsTheSelectedProfile() {
        val vm: RoutingViewModel = GlobalContext.get().get()
        store.put("routing", vm)
        val profiles: RoutingProfileRepository = GlobalContext.get().get()
        // Routing is switched on behind the view model's back; selecting a profile refreshes its status.
        onWorker { profiles.setRoutingEnabled(true) }
        // The wait below expects this added profile to become the selected one, with
        // routingEnabled taken up from the repository.
        onWorker { profiles.addProfile(RoutingProfile(name = "Work", type = RoutingType.CUSTOM), true) }
        await { vm.selectedName.value == "Work" && vm.routingEnabled.value }
    }

    @Test
    fun tunnelFailureReachesTheLastError() {
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)
        val message = "engine failed " + System.nanoTime()
        // The collector VpnViewModel's StartupTask kind 1 hands the tunnel's failure events to.
        runBlocking { ConfigCollector(vm, 1).emit(message) }
        assertEquals(message, vm.lastError.value)
    }

    @Test
    fun disconnectForgetsTheSession() {
        val s = app.settings
        // Seeds all four session keys, so the wait can show each one is cleared: wasConnected set
        // to false and the other three removed.
        onWorker {
            s.dataStore.edit {
                it[s.wasConnectedKey] = true
                it[s.widgetServerNameKey] = "Node 1"
                it[s.widgetServerFlagKey] = "DE"
                it[s.connectedSinceKey] = 5L
            }
        }
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)
        // Puts the shared status to CONNECTED so disconnect has a session to end; finally puts it
        // back to DISCONNECTED for the tests that follow.
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings(app.server.id, "Node 1", "DE"))
        try {
            vm.disconnect()
            await {
                val prefs = onWorker { s.dataStore.data.first() }
                prefs[s.wasConnectedKey] == false && prefs[s.widgetServerNameKey] == null &&
                    prefs[s.widgetServerFlagKey] == null && prefs[s.connectedSinceKey] == null
            }
        } finally {
            VpnServiceManager.setStatus(ConnectionState.DISCONNECTED, null)
        }
    }
}
