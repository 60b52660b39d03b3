package llc.itdev.incy.ui

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J13: a setting changed on a settings screen (the performance screen), from the app's start. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PerformanceSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** Scrolls the window's scrollable lists by [dy] pixels (the settings page is a lazy list). */
    @Suppress("UNCHECKED_CAST")
    private fun MainWindow.scroll(dy: Float) {
        fun root(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        views.mapNotNull(::root).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
            .filter { it.config.contains(SemanticsActions.ScrollBy) }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy) }
        idle()
    }

    /** The idle-timeout stepper's "+" stores a longer timeout, and the screen reads it back. */
    @Test
    fun theIdleTimeoutStepperStoresItsValue() {
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        // The first-commit battery-optimisation prompt that the settings tab opens.
        if (window.texts().contains(text(R.string.battery_opt_deny))) window.tap(text(R.string.battery_opt_deny))
        window.scroll(1500f)
        window.tap(text(R.string.settings_ping_timeout))
        window.awaitText(text(R.string.advanced_idle_timeout))
        val before = window.texts()
        val shown = before[before.indexOf(text(R.string.advanced_idle_timeout_desc)) + 2]
        check(shown == "300") { "the idle timeout shows $shown" }
        window.tap("+")
        val settings = window.entry.settings
        val end = System.currentTimeMillis() + 10_000
        var stored: Int? = null
        while (stored == null || stored == 300) {
            check(System.currentTimeMillis() < end) { "the idle timeout was never stored" }
            window.idle(5)
            stored = runBlocking { settings.dataStore.data.first()[settings.connectionIdleTimeoutKey] }
        }
        check(stored > 300) { "the stepper stored $stored" }
        window.awaitText(stored.toString())
    }
}
