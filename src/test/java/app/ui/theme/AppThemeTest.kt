package app.ui.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.edit
import app.subscription.MainViewModel
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The app theme: ThemeKt.AppTheme reads the theme settings through MainViewModel.routingState and
 * provides the app colours (ThemeLocal) and the Material colour scheme to its content.
 */
@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var entry: AppEntry

    @Before fun setUp() { entry = AppEntry(app) }
    @After fun tearDown() = entry.close()

    @Test
    fun darkAmoledThemeReachesTheContent() {
        val settings = entry.settings
        onWorker {
            settings.dataStore.edit {
                it[settings.appThemeKey] = "DARK"
                it[settings.amoledEnabledKey] = true
                it[settings.monetEnabledKey] = false
                it[settings.fontSizeOffsetKey] = 2
            }
        }
        val viewModel: MainViewModel = GlobalContext.get().get()

        var colors: ThemeColors? = null
        var scheme: ColorScheme? = null
        var fontScale = 0f
        val content: @Composable () -> Unit = {
            colors = ThemeKt.ThemeLocal.current as ThemeColors
            scheme = MaterialTheme.colorScheme
            fontScale = androidx.compose.ui.platform.LocalDensity.current.fontScale
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ThemeKt.AppTheme(viewModel, composableLambdaInstance(4711, true, content), currentComposer, 0)
        }
        // The settings are read off the main thread; the content is drawn once routingState holds them.
        val deadline = System.currentTimeMillis() + 30_000
        while (colors == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertNotNull(colors)
        val themeColors = colors!!
        assertEquals(ThemeMode.DARK, (viewModel.routingState.value as ColorContinuation).themeMode)
        // AMOLED in dark mode: pure black backgrounds in both the app colours and the Material scheme.
        assertTrue(themeColors.isAmoled)
        assertEquals(Color.Black.value.toLong(), themeColors.background)
        assertEquals(Color.Black, scheme!!.background)
        // The font offset of 2 scales text by 1 + 2/14.
        assertEquals(1f + 2f / 14f, fontScale / app.resources.configuration.fontScale, 0.001f)
    }
}
