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

/** J13: the settings page's reset dialog, from the app's start. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ResetSettingsTest {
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

    /** The theme reset clears the stored theme: a theme the store holds is gone after it. */
    @Test
    fun theThemeResetClearsTheStoredTheme() {
        val window = MainWindow(before = { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.appThemeKey] = "DARK" } }
        })
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        // The first-commit battery-optimisation prompt that the settings tab opens.
        if (window.texts().contains(text(R.string.battery_opt_deny))) window.tap(text(R.string.battery_opt_deny))
        window.scroll(5000f)
        window.tap(text(R.string.settings_reset_settings))
        window.awaitText(text(R.string.reset_theme))
        window.tap(text(R.string.reset_theme))
        window.awaitText(text(R.string.reset_theme_confirm))
        window.tap(text(R.string.common_reset))
        val settings = window.entry.settings
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { settings.dataStore.data.first()[settings.appThemeKey] } != null) {
            check(System.currentTimeMillis() < end) { "the theme stayed stored" }
            window.idle(5)
        }
    }
}
