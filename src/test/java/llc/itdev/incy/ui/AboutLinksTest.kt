package llc.itdev.incy.ui

import android.content.ClipboardManager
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

/**
 * The settings page's app section: "rate app" opens the store listing; the about screen shows
 * the version rows and its contact link writes a mail; the URL schemes sheet copies a scheme.
 */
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
        // the disclaimer stands once (the first commit's list item), the recommended-VPN link once (its where-servers card)
        assertEquals(1, window.texts().count { it == text(R.string.about_disclaimer) })
        assertEquals(1, window.texts().count { it == text(R.string.about_recommended_vpn) })
        // the version card's rows are the first commit's InfoRow: each value stands after its title
        val texts = window.texts()
        assertEquals("4.0.4", texts[texts.indexOf(text(R.string.about_version)) + 1])
        window.tap(text(R.string.about_email_label))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data?.scheme)
    }

    /** The URL-schemes row opens the schemes sheet (ItemListContent rows); a tapped scheme is copied. */
    @Test
    fun theUrlSchemesSheetCopiesAScheme() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.denyBatteryPrompt()
        window.scroll(3000f)
        window.tap(text(R.string.settings_url_schemes))
        window.awaitText("incy://connect")
        window.tap("incy://connect", exact = true)
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("incy://connect", clip.getItemAt(0).text.toString())
    }
}
