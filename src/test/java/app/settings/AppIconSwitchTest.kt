package app.settings

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.datastore.preferences.core.edit
import app.subscription.ProtocolType
import app.subscription.StateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.receiver.AppEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Settings, app icon: StateViewModel follows the stored "app_icon" tag (DEFAULT for an unknown one);
 * picking an icon in the grid (BackgroundTask variant 0) stores its tag and enables its launcher
 * component.
 */
@RunWith(RobolectricTestRunner::class)
class AppIconSwitchTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var entry: AppEntry

    @Before fun setUp() { entry = AppEntry(app) }
    @After fun tearDown() = entry.close()

    private fun idleUntil(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickingTheIconStoresItsTagAndEnablesItsComponent() {
        val settings = entry.settings
        val viewModel: StateViewModel = GlobalContext.get().get()

        // A selection that differs from the shown one (here: none yet) is applied.
        @Suppress("UNCHECKED_CAST")
        (viewModel.stateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = null
        BackgroundTask(viewModel, app, ProtocolType.ENTRIES, 0).invoke()
        idleUntil { runBlocking { settings.appIconFlow.first() } == "default" }
        assertEquals("default", runBlocking { settings.appIconFlow.first() })
        assertEquals(ProtocolType.DEFAULT, viewModel.stateFlow.value)
        val component = ComponentName(app.packageName, app.packageName + ProtocolType.DEFAULT.suffix)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(component))
    }
}
