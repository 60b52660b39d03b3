package llc.itdev.incy.ui

import android.content.Intent
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J32: the settings page's app section: "rate app" opens the store listing; the about screen's contact link writes a mail. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AboutLinksTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun rateAppOpensTheStoreListing() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.settings_rate_app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market", intent.data?.scheme)
        assertEquals("details", intent.data?.host)
    }

    @Test
    fun theAboutScreensContactLinkWritesAMail() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.settings_about))
        window.awaitText(text(R.string.about_links))
        window.tap(text(R.string.about_email_label))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data?.scheme)
    }
}
