package llc.itdev.incy.ui

import android.content.ClipData
import android.content.ClipboardManager
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The add sheet of the servers tab (J7): a subscription URL from the clipboard, served here, fetched and stored. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AddContentSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun aSubscriptionUrlIsFetchedParsedAndStored() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/sub") { exchange ->
            val body = ("vless://0b1c2d3e-0000-4000-8000-000000000021@203.0.113.21:443?security=none&type=tcp#First\n" +
                "vless://0b1c2d3e-0000-4000-8000-000000000022@203.0.113.22:443?security=none&type=tcp#Second\n").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/sub"
            val window = MainWindow { entry: AppEntry ->
                runBlocking {
                    entry.settings.dataStore.edit {
                        it[entry.settings.hasLaunchedBeforeKey] = true
                        // Without the device id: its store's file name is a hidden string (StringDecoder).
                        it[entry.settings.sendHwidKey] = false
                    }
                }
            }
            window.awaitText(text(R.string.tab_servers))
            window.tap(text(R.string.tab_servers))
            window.tap(text(R.string.add_server))
            app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", url))
            window.tap(text(R.string.paste_link_hint))
            window.awaitText("SUBSCRIPTION_URL")
            window.tap(text(R.string.action_add))
            window.awaitText("Second")
            val stored = onWorker { window.entry.subscriptions.subscriptions.first() }.single()
            assertEquals(url, stored.url)
            val servers = onWorker { window.entry.servers.observeServersByGroup(stored.subscriptionId).first() }
            assertEquals(listOf("First", "Second"), servers.map { it.name }.sorted())
        } finally {
            server.stop(0)
        }
    }
}
