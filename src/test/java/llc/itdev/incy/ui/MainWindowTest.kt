/*
 * Drives the app's main window under Robolectric and checks what it shows and what it stores. Each
 * test builds a MainWindow, some with a launch intent and some with a setup block that gets the
 * window's entry and marks the app as already launched, selects a server or adds one. Controls are
 * found by resource strings or visible text, awaited with awaitText and tapped. Results are read
 * back through the entry's settings DataStore and server flow, often via onWorker, and endAppTest
 * runs after every test.
 */
package llc.itdev.incy.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.edit
import app.vpn2.ProtocolType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main window from the app's start: onboarding, then the tab scaffold; the home screen; a shared link. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class MainWindowTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun firstStartShowsTheOnboardingThenTheTabs() {
        // There is no setup block here, so no earlier launch is recorded and the onboarding is
        // expected before the tabs.
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_free_title))
        window.tap(text(R.string.onboarding_next))
        window.awaitText(text(R.string.onboarding_provider_title))
        window.tap(text(R.string.onboarding_skip))
        window.awaitText(text(R.string.tab_servers))
        // Once the tab bar shows, the onboarding's skip button must be gone from the window.
        assertFalse(window.texts().any { it == text(R.string.onboarding_skip) })
        // skip opens no add sheet
        assertFalse(window.texts().any { it == text(R.string.action_add) })

        // each tab shows its own page
        val home = window.texts()
        window.tap(text(R.string.tab_servers))
        val servers = window.texts()
        window.tap(text(R.string.tab_settings))
        val settings = window.texts()
        // Equal text lists would mean a tab tap left the same page in place.
        assertNotEquals(home, servers)
        assertNotEquals(servers, settings)
        // the launch is recorded: the next start goes straight to the tabs
        window.idle(20)
        // first() reads the flag's current value, and runBlocking is needed because the flow
        // suspends.
        assertTrue(runBlocking { window.entry.settings.hasLaunchedBeforeFlow.first() })
    }

    @Test
    fun laterStartsGoStraightToTheTabs() {
        // Stores hasLaunchedBeforeKey = true, so this start is expected to skip the onboarding, as
        // checked below.
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_settings))
        assertFalse(window.texts().any { it == text(R.string.onboarding_skip) })
        // the battery prompt over the tabs can be read: its buttons' text stands out from its card
        window.awaitText(text(R.string.battery_opt_deny))
        // Samples the deny label's pixels and requires a contrast ratio of at least 4.5.
        assertTrue(contrast(window.pixelsOf(text(R.string.battery_opt_deny))) >= 4.5)
    }

    /** The onboarding's last page: its add-subscription button opens the add sheet over the tabs. */
    @Test
    fun theOnboardingsAddButtonOpensTheAddSheet() {
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_free_title))
        // Pages forward at most five times, tapping next only while the add-subscription button is
        // absent, so a shorter onboarding takes fewer taps.
        repeat(5) { if (window.texts().none { it == text(R.string.onboarding_add_subscription) }) window.tap(text(R.string.onboarding_next)) }
        window.tap(text(R.string.onboarding_add_subscription))
        window.awaitText(text(R.string.action_add))
        // The open add sheet is recognised by any node that accepts SetText, which is an editable
        // field.
        assertTrue(windowNodes().any { it.config.contains(SemanticsActions.SetText) })
    }

    @Test
    fun aShareLinkOpensTheImportAndConfirmingStoresTheServer() {
        // The fragment after # is the name the import shows, and the part before @ and the host
        // are checked on the stored server.
        val link = "vless://0b5b3a7e-3c2f-4a4e-9a55-0d3f1f2b6c11@example.org:443?security=tls&type=tcp#Shared"
        val window = MainWindow(Intent(Intent.ACTION_VIEW, Uri.parse(link))) { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.import_confirm))
        assertTrue(window.texts().contains("Shared"))
        window.tap(text(R.string.import_confirm))
        // Waits on a worker until the server list is non-empty, and single() then fails unless
        // exactly one server was stored.
        val stored = onWorker { window.entry.servers.serverState.first { it.isNotEmpty() } }.single()
        assertEquals("example.org", stored.address)
        assertEquals("0b5b3a7e-3c2f-4a4e-9a55-0d3f1f2b6c11", stored.uuid)
    }

    @Test
    fun theHomeListsTheServersAndATapSelectsOne() {
        val other = VLESSConfig(
            name = "Node 2", address = "203.0.113.8", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000002",
        )
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            entry.selectServer()
            onWorker { entry.servers.addServer(other) }
        }
        window.awaitText(other.name)
        assertTrue(window.texts().contains(text(R.string.status_disconnected)))
        // the selected server's section of the home list (ServerListBuilder) holds its row
        assertEquals(1, window.texts().count { it == window.entry.server.name })
        // Tapping the other row must move the stored selection to its id, and awaitStored waits
        // until the DataStore holds it.
        window.tap(other.name)
        window.entry.awaitStored(window.entry.settings.selectedServerIdKey, other.id)
    }
}
