/*
 * Drives the app's control receiver and boot receiver with explicit intents under Robolectric. It
 * checks the replies, the services started and the shared VpnServiceManager status. Each test gets
 * a fresh AppEntry in setUp and closes it in tearDown; AppEntry supplies the selected server, the
 * settings store and the wait for a started service. Between intents the status is moved by hand
 * with setStatus and markDisconnected, so each step starts from a known state.
 */
package llc.itdev.incy.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import llc.itdev.incy.service.IncyVpnService
import llc.itdev.incy.service.ProxyOnlyService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService

/** Boot auto-connect and control intents, each sent to its receiver as Android would. */
@RunWith(RobolectricTestRunner::class)
class ControlIntentsTest {
    /**
     * Read again on each use, so it always returns the Application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry

    @Before fun setUp() { app = AppEntry(context) }
    @After fun tearDown() = app.close()

    /**
     * setClass makes the broadcast explicit, addressed to one receiver class; when no class is
     * given it goes to VpnIntentReceiver.
     */
    private fun send(action: String, receiver: Class<*> = VpnIntentReceiver::class.java) =
        context.sendBroadcast(Intent(action).setClass(context, receiver))

    @Test
    fun statusIsAnsweredWithStatusResult() {
        send("llc.itdev.incy.STATUS")
        // Broadcasts are delivered on the main looper, so idling it lets the receiver run and send
        // its reply before the recorded broadcasts are read.
        ShadowLooper.idleMainLooper()
        // single fails the test if there is no STATUS_RESULT broadcast, or more than one.
        val reply = shadowOf(context as Application).broadcastIntents.single { it.action == "llc.itdev.incy.STATUS_RESULT" }
        assertEquals("DISCONNECTED", reply.getStringExtra("status"))
    }

    @Test
    fun connectAndToggleStartTheSelectedServerDisconnectStops() {
        app.selectServer()
        send("llc.itdev.incy.CONNECT")
        // startedService may return null, and the assert below turns that into a failure.
        val started = app.startedService(10_000)
        assertNotNull(started)
        // The test app hides the VPN icon (no consent is asked), so the connect is proxy-only, as the boot's.
        assertEquals(ProxyOnlyService::class.java.name, started!!.component?.className)
        assertEquals("Node 1", started.getStringExtra("server_name"))
        assertEquals(ConnectionState.CONNECTING, VpnServiceManager.status.value)
        // The connect also stores the server's name for the widget, and awaitStored waits until
        // that write lands.
        app.awaitStored(app.settings.widgetServerNameKey, "Node 1")

        // Sets the shared status to CONNECTED for this server by hand, so the DISCONNECT that
        // follows has a connection to end.
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings(app.server.id, "Node 1", null))
        send("llc.itdev.incy.DISCONNECT")
        ShadowLooper.idleMainLooper()
        // DISCONNECT only moves the status to DISCONNECTING; reaching DISCONNECTED is left to
        // markDisconnected in the next step.
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)

        VpnServiceManager.markDisconnected()
        // With the status back at DISCONNECTED, TOGGLE connects again to the same selected server.
        send("llc.itdev.incy.TOGGLE")
        assertEquals(app.server.id, app.startedService(10_000)?.getStringExtra("server_id"))
    }

    @Test
    fun bootConnectsOnlyWithAutoConnectOn() {
        app.selectServer()
        // The DataStore write runs through onWorker, so the main looper keeps turning while it
        // completes.
        onWorker { app.settings.dataStore.edit { it[app.settings.autoConnectOnBootKey] = false } }
        send(Intent.ACTION_BOOT_COMPLETED, BootReceiver::class.java)
        // A null here is the pass: with auto-connect off no start is expected, so the shorter wait
        // is enough.
        assertNull(app.startedService(3_000))

        onWorker { app.settings.dataStore.edit { it[app.settings.autoConnectOnBootKey] = true } }
        send(Intent.ACTION_BOOT_COMPLETED, BootReceiver::class.java)
        val started = app.startedService(15_000)
        assertNotNull(started)
        assertEquals(app.server.id, started!!.getStringExtra("server_id"))
        // The test app hides the VPN icon, so the boot start is proxy-only; with the icon shown it is the VPN.
        assertEquals(ProxyOnlyService::class.java.name, started.component?.className)
        onWorker { app.settings.dataStore.edit { it[app.settings.hideVpnIconKey] = false } }
        // A null prepare result means VPN consent is already granted, so the boot can start
        // IncyVpnService without asking.
        ShadowVpnService.setPrepareResult(null)
        send(Intent.ACTION_BOOT_COMPLETED, BootReceiver::class.java)
        assertEquals(IncyVpnService::class.java.name, app.startedService(15_000)?.component?.className)
    }
}
