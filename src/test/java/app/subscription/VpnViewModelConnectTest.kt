package app.subscription

import android.content.Context
import androidx.lifecycle.ViewModelStore
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import kotlinx.coroutines.flow.first
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/**
 * The home screen's connect: VpnViewModel.connect(server) builds the server's xray config and starts
 * the VPN service with it (CONNECTING until the service reports), and remembers the session and the
 * server for the widgets. Without VPN consent the system dialog's intent goes to the screen first.
 */
@RunWith(RobolectricTestRunner::class)
class VpnViewModelConnectTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private val store = ViewModelStore()

    @Before fun setUp() { app = AppEntry(context); app.selectServer() }
    @After fun tearDown() { store.clear(); app.close() }

    @Test
    fun connectStartsTheVpnServiceWithTheServersConfig() {
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)

        // Without VPN consent the system dialog's intent is handed to the screen and nothing starts.
        vm.connect(app.server)
        val end0 = System.currentTimeMillis() + 10_000
        while (vm.permissionRequest.value == null && System.currentTimeMillis() < end0) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertNotNull(vm.permissionRequest.value)
        assertEquals(ConnectionState.DISCONNECTED, VpnServiceManager.status.value)

        // Consent given: the connect goes through.
        ShadowVpnService.setPrepareResult(null)
        vm.handleVpnPermission(1000L, true)
        vm.connect(app.server)
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)

        val intent = app.startedService(20_000)
        assertNotNull("no service start", intent)
        assertEquals("llc.itdev.incy.CONNECT", intent!!.action)
        assertEquals(app.server.id, intent.getStringExtra("server_id"))
        assertTrue(intent.getStringExtra("config_json")!!.contains("203.0.113.7"))
        assertEquals("TUN_PROXY", intent.getStringExtra("tunnel_mode"))
        val end = System.currentTimeMillis() + 10_000
        while (onWorker { app.settings.dataStore.data.first()[app.settings.widgetServerNameKey] } == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        assertTrue(onWorker { app.settings.wasConnectedFlow.first() })
        assertEquals("Node 1", onWorker { app.settings.dataStore.data.first()[app.settings.widgetServerNameKey] })
    }
}
