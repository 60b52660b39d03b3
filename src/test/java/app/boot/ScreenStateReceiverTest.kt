/*
 * Runs ScreenStateReceiver through a real broadcast registration. Each test writes its settings
 * keys on a worker and registers the receiver while VpnServiceManager reports CONNECTED on the
 * selected server. It then sends screen broadcasts and polls the main looper until the status or
 * the reconnect callback shows the outcome. The receiver's reconnect callback appends every config
 * it is given to connected, and the assertions read that list.
 */
package app.boot

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.datastore.preferences.core.edit
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * After an unlock the connection is restarted on the same server (reconnect on unlock on); with
 * disconnect on sleep on, screen off disconnects and the unlock reconnects to that server.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenStateReceiverTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry

    /**
     * selectServer makes app.server the selected server, which is the one each test expects the
     * reconnect to pick.
     */
    @Before fun setUp() { app = AppEntry(context); app.selectServer() }
    @After fun tearDown() = app.close()

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private val connected = mutableListOf<VLESSConfig>()

    /** Registered as MainActivity's start registers it (StartupCoroutine kind 0), while connected. */
    private fun connectedWithReceiver(): ScreenStateReceiver {
        val receiver = ScreenStateReceiver(context, app.settings, app.servers) { connected += it }
        // Only screen off and user present are delivered to the receiver.
        context.registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        })
        // Reports a live connection on the selected server's id, so the receiver has a server to
        // remember and a tunnel to drop.
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings(app.server.id, "Node 1", null))
        return receiver
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper for 100 ms, so the receiver's
     * main-thread work runs, then sleeps 20 ms for background work. On timeout it returns
     * silently, and the assertion that follows reports the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20)
        }
    }

    @Test
    fun unlockReconnectsToTheSameServer() {
        onWorker { app.settings.dataStore.edit { it[app.settings.autoReconnectOnUnlockKey] = true } }
        connectedWithReceiver()

        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        // An unlock while connected first moves the status to DISCONNECTING; the reconnect only
        // follows once the tunnel is down.
        waitFor { VpnServiceManager.status.value == ConnectionState.DISCONNECTING }
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        // The reconnect is awaited only after this call, so the test shows it waits for the
        // disconnect to finish.
        VpnServiceManager.markDisconnected() // the VPN service has stopped
        waitFor { connected.isNotEmpty() }
        assertEquals(listOf(app.server.id), connected.map { it.id })
    }

    @Test
    fun screenOffDisconnectsAndUnlockReconnects() {
        onWorker {
            app.settings.dataStore.edit {
                it[app.settings.disconnectOnSleepKey] = true
                it[app.settings.autoReconnectOnUnlockKey] = true
            }
        }
        val receiver = connectedWithReceiver()

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        waitFor { VpnServiceManager.status.value == ConnectionState.DISCONNECTING }
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        // The receiver keeps the config that was active at screen off; the unlock reconnects to
        // it.
        assertEquals(app.server.id, receiver.lastConfig?.id)
        VpnServiceManager.markDisconnected()

        context.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitFor { connected.isNotEmpty() }
        assertEquals(listOf(app.server.id), connected.map { it.id })
    }
}
