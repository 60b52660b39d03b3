/*
 * Opens the servers tab on an app already marked as launched, picks SSTP in the add sheet and
 * fills the form by replacing the text of its address field. The stored server is then read back
 * through the entry's server flow and checked for protocol, host and port.
 */
package llc.itdev.incy.ui

import androidx.datastore.preferences.core.edit
import app.vpn2.ProtocolType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The add sheet's manual server form (SSTP) stores the server it builds. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ManualServerFormTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun theSstpFormStoresTheServer() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.tap(text(R.string.add_server))
        window.tap(ProtocolType.SSTP.label)
        // The address field is found by the text it shows, and type then replaces that text.
        window.awaitText("vpn.example.com:443")
        // The form is drawn on the theme's card: its cancel button can be read.
        assertTrue(contrast(window.pixelsOf(text(R.string.common_cancel))) >= 3)
        window.type("vpn.example.com:443", "sstp.example.org:4433")
        window.tap(text(R.string.action_add))
        // single() fails unless the form stored exactly one server, and the typed host:port must
        // come back split, with 4433 as the port.
        val stored = onWorker { window.entry.servers.serverState.first { it.isNotEmpty() } }.single()
        assertEquals(ProtocolType.SSTP, stored.proxyProtocol)
        assertEquals("sstp.example.org", stored.address)
        assertEquals(4433, stored.port)
    }
}
