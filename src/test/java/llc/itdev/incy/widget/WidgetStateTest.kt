/*
 * Places a widget through Robolectric's AppWidgetManager shadow, sends the launcher's update
 * broadcast and waits for Glance to assign it a GlanceId. The test then drives VpnServiceManager
 * through connect and disconnect, reading the widget's Glance preferences state after each step.
 * Every read goes through waitFor, because the state is written asynchronously. After the
 * disconnect the connected flag turns false while the server name is kept.
 */
package llc.itdev.incy.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A placed widget takes the connection state and the server of every status change (its Glance
 *  session runs on the WorkManager the app's start initializes). */
@RunWith(AppStartRunner::class)
class WidgetStateTest {
    /**
     * A getter, so each access returns the application of the test being run rather than one
     * captured when the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() = endAppTest()

    /**
     * Reads, then repeats idle-the-main-looper, sleep 50 ms, read until done holds or the timeout
     * passes. It returns the last value either way, so the caller's asserts report what was
     * actually seen. With 10_000 ms that is at most about 200 rounds.
     */
    private fun <T> waitFor(timeoutMs: Long, read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + timeoutMs
        var value = read()
        while (!done(value) && System.currentTimeMillis() < end) {
            // Runs tasks posted to the main looper so that work scheduled there can progress
            // between reads.
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            value = read()
        }
        return value
    }

    @Test
    fun statusChangeWritesStateAndServerIntoThePlacedWidget() {
        // An arbitrary id, bound to VpnWidgetReceiver so the update broadcast below addresses a
        // placed widget.
        val widgetId = 7
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(widgetId, ComponentName(app, VpnWidgetReceiver::class.java))
        // The launcher's update broadcast for the placed widget, as Android sends it.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, VpnWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
        // single() fails if Glance reports more than one id once the list is non-empty.
        val glanceId = waitFor(10_000, {
            runBlocking { GlanceAppWidgetManager(app).getGlanceIds(VpnWidget::class.java) }
        }) { it.isNotEmpty() }.single()
        assertEquals(widgetId, GlanceAppWidgetManager(app).getAppWidgetId(glanceId))

        // As the asserts below show, the second TunnelSettings argument ends up as SERVER_NAME and
        // the third as SERVER_FLAG.
        VpnServiceManager.setStatus(ConnectionState.CONNECTED, TunnelSettings("id1", "Node 1", "DE"))
        // Waits on SERVER_NAME as the sign that the write happened, then checks all three keys.
        val state = waitFor(10_000, {
            runBlocking { getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, glanceId) }
        }) { it[VpnWidgetState.SERVER_NAME] == "Node 1" }
        assertEquals(true, state[VpnWidgetState.IS_CONNECTED])
        assertEquals("Node 1", state[VpnWidgetState.SERVER_NAME])
        assertEquals("DE", state[VpnWidgetState.SERVER_FLAG])

        VpnServiceManager.markDisconnected()
        val after = waitFor(10_000, {
            runBlocking { getAppWidgetState<Preferences>(app, PreferencesGlanceStateDefinition, glanceId) }
        }) { it[VpnWidgetState.IS_CONNECTED] == false }
        assertEquals(false, after[VpnWidgetState.IS_CONNECTED])
        // The server name written on connect survives the disconnect.
        assertEquals("Node 1", after[VpnWidgetState.SERVER_NAME])
    }
}
