package llc.itdev.incy.ui

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main window from the app's start: onboarding (J31), then the tab scaffold (J2). */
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
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_free_title))
        window.tap(text(R.string.onboarding_next))
        window.awaitText(text(R.string.onboarding_provider_title))
        window.tap(text(R.string.onboarding_skip))
        window.awaitText(text(R.string.tab_servers))
        assertFalse(window.texts().any { it == text(R.string.onboarding_skip) })

        // each tab shows its own page
        val home = window.texts()
        window.tap(text(R.string.tab_servers))
        val servers = window.texts()
        window.tap(text(R.string.tab_settings))
        val settings = window.texts()
        assertNotEquals(home, servers)
        assertNotEquals(servers, settings)
        // the launch is recorded: the next start goes straight to the tabs
        window.idle(20)
        assertTrue(runBlocking { window.entry.settings.hasLaunchedBeforeFlow.first() })
    }

    @Test
    fun laterStartsGoStraightToTheTabs() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_settings))
        assertFalse(window.texts().any { it == text(R.string.onboarding_skip) })
    }
}
