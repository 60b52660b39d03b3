/*
 * Calls ToggleVpnAction directly with widget id 1 and no parameters, then checks that exactly one
 * TOGGLE broadcast was sent and that it targets VpnIntentReceiver.
 */
package llc.itdev.incy.widget

import android.app.Application
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.AppWidgetId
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
        // single() fails on zero as well as on several matching broadcasts.
        val sent = shadowOf(app).broadcastIntents.single { it.action == "llc.itdev.incy.TOGGLE" }
        assertEquals("llc.itdev.incy.receiver.VpnIntentReceiver", sent.component?.className)
    }
}
