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

/** The settings page's appearance card (AppScreensKt.appearanceSettings) from the app's start. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppearanceTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** A theme picked in the list becomes the active theme, and a built-in one the app theme too. */
    @Test
    fun aPickedThemeIsStored() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_section_appearance))
        window.awaitText(text(R.string.theme_dark))
        window.tap(text(R.string.theme_dark))
        val settings = window.entry.settings
        window.entry.awaitStored(settings.activeThemeIdKey, "DARK")
        window.entry.awaitStored(settings.appThemeKey, "DARK")
    }

    /**
     * The AMOLED row (the first commit's AppScreensKt.LabeledListItem) turns the AMOLED setting on;
     * the row shows the stored setting (StepProducer kind 5 over the theme state), so a second tap
     * turns it off.
     */
    @Test
    fun theAmoledSwitchIsStored() {
        val window = MainWindow()
        window.openSettingsTab()
        window.tap(text(R.string.settings_section_appearance))
        window.awaitText(text(R.string.theme_amoled_title))
        window.tap(text(R.string.theme_amoled_title))
        val settings = window.entry.settings
        window.entry.awaitStored(settings.amoledEnabledKey, true)
        window.idle()
        window.tap(text(R.string.theme_amoled_title))
        window.entry.awaitStored(settings.amoledEnabledKey, false)
    }
}
