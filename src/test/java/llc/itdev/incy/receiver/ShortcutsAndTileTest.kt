/*
 * Drives ShortcutActivity's voice actions and VpnQuickSettingsTile from their components. It
 * checks the services they start, the extras they carry and the shared VpnServiceManager status.
 * setUp selects a server through AppEntry, so each connect targets app.server. Between steps the
 * status is moved by hand with setStatus and markDisconnected. The config carried in the start
 * intent is parsed as JSON to check that the stored mux setting and the log path reach it.
 */
package llc.itdev.incy.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.service.quicksettings.Tile
import androidx.datastore.preferences.core.edit
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import llc.itdev.incy.R
import llc.itdev.incy.ShortcutActivity
import llc.itdev.incy.service.VpnQuickSettingsTile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Voice shortcuts (ShortcutActivity) and the quick-settings tile, each from its component. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsAndTileTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry

    @Before fun setUp() { app = AppEntry(context); app.selectServer() }
    @After fun tearDown() = app.close()

    @Test
    fun voiceShortcutsConnectDisconnectAndToggle() {
        // Only onCreate runs; the action comes from the intent passed here.
        Robolectric.buildActivity(ShortcutActivity::class.java, Intent("llc.itdev.incy.VOICE_CONNECT")).create()
        val started = app.startedService(30_000)
        assertNotNull(started)
        assertEquals("Node 1", started!!.getStringExtra("server_name"))
        // The name stored as last connected is the server's address, not its display name "Node
        // 1".
        app.awaitStored(app.settings.lastConnectedServerNameKey, app.server.address)

        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings(app.server.id, "Node 1", null))
        Robolectric.buildActivity(ShortcutActivity::class.java, Intent("llc.itdev.incy.VOICE_DISCONNECT")).create()
        ShadowLooper.idleMainLooper()
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)

        VpnServiceManager.markDisconnected()
        Robolectric.buildActivity(ShortcutActivity::class.java, Intent("llc.itdev.incy.VOICE_TOGGLE")).create()
        // The message carries the current status, so a failure shows what state the toggle saw.
        assertEquals("status ${VpnServiceManager.status.value}", app.server.id, app.startedService(30_000)?.getStringExtra("server_id"))
    }

    @Test
    fun voiceConnectCarriesTheStoredMuxAndTheLogPath() {
        onWorker { app.settings.dataStore.edit { it[app.settings.useMuxKey] = true } }
        Robolectric.buildActivity(ShortcutActivity::class.java, Intent("llc.itdev.incy.VOICE_CONNECT")).create()
        val started = app.startedService(30_000)
        assertEquals(app.server.id, started?.getStringExtra("server_id"))
        // config_json must be present; the !! fails the test if it is missing.
        val config = JSONObject(started!!.getStringExtra("config_json")!!)
        assertTrue(config.toString().contains("\"mux\""))
        // The log section's error path must be the absolute path of filesDir/logs/incy.log.
        assertEquals(File(File(context.filesDir, "logs"), "incy.log").absolutePath, config.getJSONObject("log").optString("error"))
    }

    @Test
    fun tileShowsTheStateAndItsClickToggles() {
        // create runs only onCreate; onStartListening is then called by hand, as the system would
        // call it when the tile is shown.
        val tile = Robolectric.buildService(VpnQuickSettingsTile::class.java).create().get()
        tile.onStartListening()
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings("id1", "Node 1", null))
        ShadowLooper.idleMainLooper()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        // The name is the selected server's (no tunnel config is known here), combined with the status
        // and the show-details setting off the main thread.
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the looper every 20 ms, so the label computed off the main
        // thread can be posted back.
        while (tile.qsTile.label != "Node 1" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("Node 1", tile.qsTile.label)
        assertEquals(context.getString(R.string.tile_status_connected), tile.qsTile.subtitle)

        VpnServiceManager.markDisconnected()
        ShadowLooper.idleMainLooper()
        // markDisconnected alone turns the tile inactive once the looper has run.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // The tile's connect carries the user's settings, as the other starts do.
        onWorker { app.settings.dataStore.edit { it[app.settings.useMuxKey] = true } }
        // With the status DISCONNECTED, a click starts the selected server.
        tile.onClick()
        val start = app.startedService(30_000)
        assertEquals(app.server.id, start?.getStringExtra("server_id"))
        assertTrue(JSONObject(start!!.getStringExtra("config_json")!!).toString().contains("\"mux\""))

        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings(app.server.id, "Node 1", null))
        // While CONNECTED, the same click disconnects instead, leaving the status at
        // DISCONNECTING.
        tile.onClick()
        ShadowLooper.idleMainLooper()
        assertEquals(ConnectionState.DISCONNECTING, VpnServiceManager.status.value)
        tile.onStopListening()
    }
}
