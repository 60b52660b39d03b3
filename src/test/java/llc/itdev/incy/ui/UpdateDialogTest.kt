package llc.itdev.incy.ui

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpsServer
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInHttps

/**
 * A newer release in the release file (served on this machine) shows the update dialog from the
 * app's start (AppStartRunner trusts the stand-in certificate before the first app start).
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class UpdateDialogTest {
    companion object {
        private var server: HttpsServer? = null

        @BeforeClass
        @JvmStatic
        fun serve() {
            val release = """{"android":{"version":"99.1.0","download":"https://updates.example/incy-99.1.0.apk"}}"""
            server = StandInHttps.serve(mapOf("/releases/main/RELEASE.json" to release.toByteArray()))
            assertTrue("stand-in hosts not mapped here or port 443 not free", server != null)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            // Safe call, since server stays null when serve failed in the setup.
            server?.stop(0)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /**
     * Returns only once the dialog's title is on screen, so each test taps buttons of a dialog
     * already shown.
     */
    private fun start(): MainWindow {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText(text(R.string.update_available_title))
        return window
    }

    @Test
    fun downloadOpensTheReleaseLink() {
        val window = start()
        window.tap(text(R.string.update_download))
        // Robolectric records started activities; this takes the next one, which the download tap
        // should have started.
        val download = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://updates.example/incy-99.1.0.apk", download.dataString)
        assertTrue(window.texts().none { it == text(R.string.update_available_title) })
    }

    @Test
    fun laterStoresTheDismissedVersion() {
        val window = start()
        window.tap(text(R.string.update_later))
        val prefs = app.getSharedPreferences("app_update", Context.MODE_PRIVATE)
        // Read with a null default, so a version that was never stored fails the comparison.
        assertEquals("99.1.0", prefs.getString("update_dismissed_version", null))
        assertTrue(window.texts().none { it == text(R.string.update_available_title) })
    }
}
