package llc.itdev.incy.ui

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService

/** J3: the home screen's first-commit header and connect button (SubscriptionContent). */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeConnectTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() = endAppTest()

    /**
     * The connect button (ActionInvoker kind 25) asks for the VPN permission; once it is granted
     * the VPN service is asked to connect the selected server.
     */
    @Test
    fun theConnectButtonStartsTheVpnWithTheSelectedServer() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            entry.selectServer()
        }
        window.awaitText(window.entry.server.name)
        assertTrue(window.texts().contains("INCY"))
        window.tap(app.getString(R.string.status_disconnected))
        val ask = shadowOf(window.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(window.activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        var connect: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (connect == null && System.currentTimeMillis() < end) {
            window.idle(5)
            connect = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "llc.itdev.incy.CONNECT" }
        }
        assertEquals(window.entry.server.id, connect!!.getStringExtra("server_id"))
    }
}
