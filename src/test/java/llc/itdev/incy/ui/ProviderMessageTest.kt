package llc.itdev.incy.ui

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.telrovik.VpnFlows
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.MainActivity
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The provider message from the app's start: a provider notification's intent stores the message
 * (MainActivity), its dialog shows the first commit's card (ConfigCardContent: title, body, the link
 * button under its name) and its OK clears it.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ProviderMessageTest {
    @After
    fun end() = endAppTest()

    @Test
    fun aProviderNotificationShowsItsMessageUntilOk() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("type", "provider_notification").putExtra("title", "Maintenance tonight")
            .putExtra("body", "Servers restart at 02:00.").putExtra("url", "https://provider.example/status")
            .putExtra("urlButtonName", "Status page").putExtra("forceTimer", "0")
        val window = MainWindow(intent) { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
        }
        window.awaitText("Maintenance tonight")
        window.awaitText("Servers restart at 02:00.")
        window.awaitText("Status page")
        window.tap("OK", exact = true)
        window.idle()
        assertNull(VpnFlows.providerMessages.value)
        assertEquals(false, window.texts().contains("Maintenance tonight"))
    }
}
