/*
 * Adds two servers at the start, then marks a tunnel as connected on the first by setting
 * VpnServiceManager's mutable config and status. A tap on the second server in the servers tab
 * must store it as the selection and start the service with a reconnect intent naming it. Config
 * is set before status, so the connected state never points at no server. The reconnect is found
 * among the started services' intents, which are read one by one.
 */
package llc.itdev.incy.ui

import androidx.datastore.preferences.core.edit
import app.telrovik.VpnServiceManager
import app.vpn2.ConnectionState
import app.vpn2.ProtocolType
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * While connected, a tap on another server in the servers tab switches the running
 * tunnel to it (the server switch: VpnConfigHolder, ConnectionMonitor, ConfigSaveCoroutine).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ServerSwitchTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() = endAppTest()

    private fun server(name: String, n: Int) = VLESSConfig(
        name = name, address = "203.0.113.$n", port = 443, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-00000000002$n",
    )

    @Test
    fun selectingAnotherServerWhileConnectedSwitchesTheTunnel() {
        val first = server("Switch one", 1)
        val second = server("Switch two", 2)
        val window = MainWindow { entry: AppEntry ->
            runBlocking {
                entry.settings.dataStore.edit {
                    it[entry.settings.hasLaunchedBeforeKey] = true
                    // SOCKS/HTTP auth off: their password store's file name is a hidden string.
                    it[entry.settings.socks5AuthEnabledKey] = false; it[entry.settings.httpAuthEnabledKey] = false
                }
            }
            // Servers are added on a worker so they are stored before the window shows the tabs.
            onWorker { entry.servers.addServer(first); entry.servers.addServer(second) }
        }
        window.awaitText(app.getString(R.string.tab_servers))
        // The tunnel runs on the first server.
        VpnServiceManager.configMutable.value = first
        // The connected state is set only after the servers tab label appears, once the window is
        // up.
        VpnServiceManager.statusMutable.value = ConnectionState.CONNECTED
        window.tap(app.getString(R.string.tab_servers))
        window.awaitText(second.name)

        window.tap(second.name)
        // The selection must be stored before a reconnect is looked for.
        window.entry.awaitStored(window.entry.settings.selectedServerIdKey, second.id)
        // Each call returns the next started service's intent or null. Non-reconnect starts are
        // skipped, and a null ends the test with the view model's log.
        var intent = window.entry.startedService(20_000)!!
        while (intent.action != "llc.itdev.incy.RECONNECT") {
            intent = window.entry.startedService(20_000) ?: error("no reconnect: " + org.robolectric.shadows.ShadowLog.getLogsForTag("VpnViewModel").map { it.msg + " " + it.throwable })
        }
        // Both the intent's extra and the manager's current config must have moved to the second
        // server.
        assertEquals(second.id, intent.getStringExtra("server_id"))
        assertEquals(second.id, VpnServiceManager.config.value?.id)
    }
}
