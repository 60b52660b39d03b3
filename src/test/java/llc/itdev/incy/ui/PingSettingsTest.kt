package llc.itdev.incy.ui

import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The ping settings (the settings tab's subscriptions section, its ping row). */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PingSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** A test URL picked on the ping settings is stored by the screen's save effect (ProfileEditorScreen). */
    @Test
    fun aPickedTestUrlIsStored() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_ping_settings))
        val url = "https://cp.cloudflare.com/generate_204"
        window.awaitText(url)
        window.tap(url)
        window.entry.awaitStored(window.entry.settings.pingTestUrlKey, url)
    }

    /**
     * The protocol picked on the ping settings (the first commit's picker, NetworkSettingsPage 5) and the
     * timeout typed in the dialog its timeout card opens (SettingSummaryProvider's ping kind) are stored.
     */
    @Test
    fun theProtocolAndTimeoutAreStored() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_ping_settings))
        window.awaitText("TCP Connect")
        window.tap("TCP Connect")
        window.entry.awaitStored(window.entry.settings.pingProtocolKey, "tcp")
        window.tap(text(R.string.settings_ping_timeout))
        window.enter("8")
        window.tap(text(R.string.common_save))
        window.entry.awaitStored(window.entry.settings.pingTimeoutKey, 8)
        window.awaitText(app.getString(R.string.settings_ping_timeout_value, 8))
    }
}
