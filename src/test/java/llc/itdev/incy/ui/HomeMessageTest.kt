package llc.itdev.incy.ui

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.edit
import app.animation.AppLog
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A link added from the home's add button shows the app's message in the first commit's
 * swipe-away card, which then clears; added again from the servers tab, its message shows there and
 * a swipe clears it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** Adds [link] through the add sheet the shown page's add button opens. */
    private fun add(window: MainWindow, link: String) {
        window.tap(text(R.string.add_server), exact = true)
        window.enter(link)
        val label = windowNodes().first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text(R.string.action_add) } &&
                n.parent?.config?.contains(SemanticsActions.OnClick) == true
        }
        label.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        window.idle()
    }

    /** Drags the node that shows [shown] sideways by [dx] pixels in ten steps of [stepMillis], as a finger does. */
    private fun drag(window: MainWindow, shown: String, dx: Float, stepMillis: Long) {
        val bounds = windowNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.contains(shown) } }
            .boundsInWindow
        val view = window.activity.window.decorView
        val y = bounds.center.y
        var x = bounds.center.x
        val down = SystemClock.uptimeMillis()
        var t = down
        view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0))
        repeat(10) {
            SystemClock.sleep(stepMillis)
            t += stepMillis
            x += dx / 10
            view.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, t + stepMillis, MotionEvent.ACTION_UP, x, y, 0))
        window.idle(3)
    }

    @Test
    fun anAddedLinkShowsItsMessageThenItClears() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_servers))
        window.denyBatteryPrompt()
        val link = "vless://0b1c2d3e-0000-4000-8000-000000000041@203.0.113.41:443?security=none&type=tcp#Home one"
        add(window, link)
        window.awaitText(text(R.string.toast_servers_added_count))
        window.awaitText("Home one")
        // it clears after a few seconds (AppLog.publish(null))
        val end = System.currentTimeMillis() + 10_000
        while (window.texts().any { it.contains(text(R.string.toast_servers_added_count)) } && System.currentTimeMillis() < end) window.idle(5)
        assertFalse(window.texts().any { it.contains(text(R.string.toast_servers_added_count)) })
        // the message card stands over every tab: the same link added from the servers tab
        window.tap(text(R.string.tab_servers))
        add(window, link)
        window.awaitText(text(R.string.toast_server_exists))
        // a short slow drag springs the card back; a swipe past a quarter of its width clears it
        drag(window, text(R.string.toast_server_exists), -80f, 40)
        assertTrue(window.texts().contains(text(R.string.toast_server_exists)))
        drag(window, text(R.string.toast_server_exists), -500f, 16)
        assertNull(AppLog.logState.value)
        assertFalse(window.texts().contains(text(R.string.toast_server_exists)))
    }
}
