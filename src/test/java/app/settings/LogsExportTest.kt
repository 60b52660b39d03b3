package app.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.runtime.mutableStateOf
import app.telrovik.IncyLog
import java.io.File
import llc.itdev.incy.IncyApp
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The logs export: IncyApp's two log files go into one file that the FileProvider hands to the share chooser. */
@RunWith(RobolectricTestRunner::class)
class LogsExportTest {
    @After fun tearDown() = endAppTest()

    @Test
    fun exportSharesTheLogsThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication() as IncyApp
        // IncyApp's start set the log directory; a session rotation leaves two log files.
        IncyLog.INSTANCE.appendEntry("APP", "first session")
        IncyLog.INSTANCE.rotateAndStartSession("second session")
        val logs = IncyLog.readLogFiles()
        assertEquals(2, logs.size)

        // The logs screen runs it with its activity's context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExportAction(activity, mutableStateOf(logs), 1).invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("llc.itdev.incy.fileprovider", uri.authority)
        // The provider resolves the URI to the export in the cache directory, which holds both logs.
        val name = app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
        val shared = File(activity.cacheDir, name).readText()
        assertTrue(shared.startsWith("=== incy.log"))
        assertTrue(shared.contains("[SESSION] second session") && shared.contains("=== incy_1.log"))
        assertTrue(shared.contains("[APP] first session"))
    }
}
