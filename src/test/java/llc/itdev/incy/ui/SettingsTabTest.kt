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

/** The settings tab from the app's start and the screens its rows open over the pager. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** J15: the per-app proxy row opens the picker; its proxy mode is stored. */
    @Test
    fun thePerAppProxyPickerStoresItsMode() {
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.settings_per_app_proxy))
        window.awaitText(text(R.string.per_app_proxy_mode_proxy))
        window.tap(text(R.string.per_app_proxy_mode_proxy))
        window.entry.awaitStored(window.entry.settings.perAppProxyModeKey, "proxy")
    }
}
