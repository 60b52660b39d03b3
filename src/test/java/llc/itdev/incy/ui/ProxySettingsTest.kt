package llc.itdev.incy.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The VPN settings' proxy cards (the tunnel row of the settings tab): SOCKS5 port and auth. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProxySettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /**
     * The SOCKS5 card: a port typed into its field is stored (the digits filter of the first
     * commit's PortInputListener), and its auth switch stores each turn, off and back on. Above it,
     * the tunnel modes show their labels (they showed the constants' names) and the number card
     * its title.
     */
    @Test
    fun theSocks5CardStoresItsPortAndAuth() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_section_tunnel))
        window.awaitText(text(R.string.socks5_port))
        val settings = window.entry.settings
        check(window.texts().containsAll(listOf("TUN + Proxy", "TUN Only", "Proxy Only", text(R.string.advanced_udp_connections)))) { "${window.texts()}" }

        // The port field shows the stored port (10808 until one is stored); typing replaces it.
        awaitField(window, "10808")
        typeInto(window, "10808", "2a1080")
        window.entry.awaitStored(settings.socksPortKey, 21080)
        awaitField(window, "21080")

        window.tap(text(R.string.socks5_auth_title))
        window.entry.awaitStored(settings.socks5AuthEnabledKey, false)
        // With auth off the card hides its detail rows.
        window.idle()
        check(window.texts().none { it == text(R.string.socks5_port) }) { "the port row stayed with auth off" }
        window.tap(text(R.string.socks5_auth_title))
        window.entry.awaitStored(settings.socks5AuthEnabledKey, true)
        window.awaitText(text(R.string.socks5_port))
    }

    /**
     * The SOCKS5 card's reset row (PrepareCoroutine kind 0): new credentials are made and the new
     * login is stored. The password's write stops at the encrypted preferences (their file name is
     * a hidden string), so the card keeps showing the old pair.
     */
    @Test
    fun theSocks5ResetMakesNewCredentials() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_section_tunnel))
        window.awaitText(text(R.string.socks5_reset_credentials))
        val settings = window.entry.settings
        val before = onWorker { settings.dataStore.data.first()[settings.socks5UsernameKey] }

        window.tap(text(R.string.socks5_reset_credentials))
        val end = System.currentTimeMillis() + 10_000
        var login: String? = before
        while (login == before) {
            check(System.currentTimeMillis() < end) { "no new login was stored" }
            window.idle(5)
            login = onWorker { settings.dataStore.data.first()[settings.socks5UsernameKey] }
        }
        check(login!!.matches(Regex("incy_[0-9a-f]{8}"))) { "stored login $login" }
    }

    /** The text field whose text is [current], if the window shows one. */
    private fun field(current: String): SemanticsNode? {
        return windowNodes()
            .firstOrNull { it.config.contains(SemanticsActions.SetText) && SemanticsProperties.EditableText in it.config && it.config[SemanticsProperties.EditableText].text == current }
    }

    /** Waits (up to 10 s) until a text field shows [current]. */
    private fun awaitField(window: MainWindow, current: String) {
        val end = System.currentTimeMillis() + 10_000
        while (field(current) == null) {
            check(System.currentTimeMillis() < end) { "no text field ever showed '$current'" }
            window.idle(5)
        }
    }

    /** Types [typed] into the text field that shows [current], as the keyboard's input does. */
    private fun typeInto(window: MainWindow, current: String, typed: String) {
        val node = field(current) ?: error("no text field shows '$current'")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        window.idle()
    }
}
