package llc.itdev.incy.widget

import android.app.Application
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
import app.misc.ShortcutFactory
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.receiver.endAppTest
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetToggleTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After fun tearDown() = endAppTest()

    @Test
    fun tapSendsToggleToTheIntentReceiver() {
        runBlocking { ToggleVpnAction().onAction(app, AppWidgetId(1), actionParametersOf()) }
        val sent = shadowOf(app).broadcastIntents.single { it.action == "llc.itdev.incy.TOGGLE" }
        assertEquals("llc.itdev.incy.TOGGLE", sent.action)
        assertEquals("llc.itdev.incy.receiver.VpnIntentReceiver", sent.component?.className)
    }

    @Test
    fun shortcutsOpenShortcutActivityWithTheirActions() {
        val shortcuts = listOf(
            ShortcutFactory.primaryShortcut(app),
            ShortcutFactory.secondaryShortcut(app),
            ShortcutFactory.tertiaryShortcut(app),
        )
        assertEquals(listOf("shortcut_vpn_connect", "shortcut_vpn_disconnect", "shortcut_vpn_toggle"), shortcuts.map { it.id })
        assertEquals(
            listOf("llc.itdev.incy.VOICE_CONNECT", "llc.itdev.incy.VOICE_DISCONNECT", "llc.itdev.incy.VOICE_TOGGLE"),
            shortcuts.map { it.intent.action },
        )
        shortcuts.forEach { assertEquals("llc.itdev.incy.ShortcutActivity", it.intent.component?.className) }
    }
}
