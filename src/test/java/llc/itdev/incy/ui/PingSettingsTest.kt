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

/** J13: the ping settings (the settings tab's subscriptions section, its ping row). */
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
}
