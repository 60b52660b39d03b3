package llc.itdev.incy.ui

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.edit
import app.telrovik.IncyLog
import java.io.File
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The logs screen, opened from the settings tab's debug row. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LogsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /**
     * The level menu stores the picked level; the filter hides the lines that don't match; export
     * shares the log files as one file through the chooser; delete empties the log files.
     */
    @Test
    fun theFilterHidesLinesExportSharesAndDeleteEmptiesTheLogs() {
        val logs = File(app.filesDir, "logs")
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        // the app's start opened its log (IncyLog); two entries, and a tunnel log beside it
        IncyLog.INSTANCE.appendEntry("APP", "alpha entry one")
        IncyLog.INSTANCE.appendEntry("VPN", "bravo entry two")
        File(logs, "tunnel.log").writeText("tunnel line\n")
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.denyBatteryPrompt()
        window.scroll(3000f)
        window.tap(text(R.string.settings_tunnel_logs))
        window.awaitText("alpha entry one")
        window.awaitText("bravo entry two")
        // the lines are drawn in their colours (not see-through): they stand out from the screen
        assertTrue(contrast(window.pixelsOf("alpha entry one")) >= 3)

        // The level menu (its button shows the current level, after the subtitle that shows it too)
        // stores the level picked in it.
        val levelShown = windowNodes().last { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text(R.string.log_level_none) } }
        generateSequence(levelShown) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        window.idle()
        window.tap(text(R.string.log_level_debug), exact = true)
        window.entry.awaitStored(window.entry.settings.logLevelKey, "debug")

        window.enter("bravo")
        window.awaitText(text(R.string.log_filter_copy_matches))
        assertTrue(window.texts().any { it.contains("bravo entry two") })
        assertFalse(window.texts().any { it.contains("alpha entry one") })

        window.tap(text(R.string.log_filter_export_all))
        val chooser = shadowOf(window.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // the provider names the export in the cache directory
        val name = app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
        val shared = File(app.cacheDir, name).readText()
        assertTrue(shared.contains("alpha entry one") && shared.contains("bravo entry two"))

        window.tap(text(R.string.common_delete), exact = true)
        window.awaitText(text(R.string.tunnel_logs_connect_to_start))
        assertEquals(0L, File(logs, "incy.log").length())
        assertFalse(File(logs, "tunnel.log").exists())
    }
}
