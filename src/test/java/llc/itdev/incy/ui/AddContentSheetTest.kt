/*
 * Exercises the servers tab's add sheet through MainWindow, starting each app as already launched
 * and with the device id turned off. The first test serves two vless links from a JDK HttpServer
 * on loopback, puts its URL on the clipboard and pastes it. It then checks that one subscription
 * with both servers is stored. The second test answers the file button's document picker with a
 * temporary file holding a vless and a trojan link, and checks that both addresses are stored. The
 * private helpers at the end find the sheet's nodes by their semantics and drive them through
 * their actions, idling the window after each action.
 */
package llc.itdev.incy.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpServer
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The add sheet of the servers tab: a subscription URL from the clipboard, served here, fetched and
 * stored; a picked file's share links, all stored.
 */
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
        // Answers every request to /sub with the two links, giving their exact byte length as the
        // content length.
        server.createContext("/sub") { exchange ->
            val body = ("vless://0b1c2d3e-0000-4000-8000-000000000021@203.0.113.21:443?security=none&type=tcp#First\n" +
                "vless://0b1c2d3e-0000-4000-8000-000000000022@203.0.113.22:443?security=none&type=tcp#Second\n").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The finally block stops the server even when an assertion fails.
        try {
            // Built from the port the server actually bound.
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
            // The clipboard is filled after the sheet is open and just before the paste button is
            // tapped.
            app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", url))
            // the sheet's input row: the field, then its paste, file and QR buttons (icons without text)
            tapInputRowButton(window, 0)
            // Waits until the pasted URL is in the field, because tapping add earlier would submit
            // an empty field.
            awaitFieldText(window, url)
            tapButton(window, text(R.string.action_add))
            // "Second" appearing means the fetch and parse have finished and the list has been
            // updated.
            window.awaitText("Second")
            // single() asserts that exactly one subscription was stored.
            val stored = onWorker { window.entry.subscriptions.subscriptions.first() }.single()
            assertEquals(url, stored.url)
            // The fetched servers are stored under the subscription's id as their group.
            val servers = onWorker { window.entry.servers.observeServersByGroup(stored.subscriptionId).first() }
            // Sorted, because the stored order is not part of the check.
            assertEquals(listOf("First", "Second"), servers.map { it.name }.sorted())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPickedFilesLinksAreAllStored() {
        // The file is deleted when the JVM exits, since this test does not delete it itself.
        val file = File.createTempFile("servers", ".txt").apply {
            deleteOnExit()
            writeText(
                "vless://0b1c2d3e-0000-4000-8000-000000000031@203.0.113.31:443?security=none&type=tcp#Filed one\n" +
                    "trojan://secret@203.0.113.32:443?security=tls#Filed two\n"
            )
        }
        val window = MainWindow { entry: AppEntry ->
            runBlocking {
                entry.settings.dataStore.edit {
                    it[entry.settings.hasLaunchedBeforeKey] = true
                    it[entry.settings.sendHwidKey] = false
                }
            }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.tap(text(R.string.add_server))
        // Index 1 of the input row is the file button.
        tapInputRowButton(window, 1)
        // the document picker the file button asked for answers with the file
        val shadow = shadowOf(window.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // Answers the picker's request with RESULT_OK and the temporary file's URI.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the activity handle the result before the field is polled.
        window.idle()
        // The second link's name in the field shows that the whole file was read into it.
        awaitFieldText(window, "Filed two")
        tapButton(window, text(R.string.action_add))
        window.awaitText("Filed one")
        val stored = onWorker { window.entry.servers.serverState.first() }
        // Both addresses, the vless one and the trojan one, must be stored.
        assertEquals(listOf("203.0.113.31", "203.0.113.32"), stored.map { it.address }.sorted())
    }
}

/**
 * Returns an empty list for a node that has no Text property.
 */
private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

/**
 * Invokes the node's click action directly and then idles, so the resulting work runs; it fails if
 * the node has no click action.
 */
private fun click(window: MainWindow, node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
    window.idle()
}

/** Taps the sheet's button that shows [text] (the title and the field's placeholder show it too). */
private fun tapButton(window: MainWindow, text: String) {
    // Only the button's label sits inside a clickable parent, which rules out the title and the
    // placeholder that show the same text.
    val label = sheetNodes().first { n -> n.texts().contains(text) && n.parent?.config?.contains(SemanticsActions.OnClick) == true }
    click(window, label.parent!!)
}

/** Waits (up to 10 s) until the sheet's text field holds [text]. */
private fun awaitFieldText(window: MainWindow, text: String) {
    val end = System.currentTimeMillis() + 10_000
    // The field is the first sheet node that accepts SetText, and an empty field reads as an empty
    // string.
    fun field() = sheetNodes().first { it.config.contains(SemanticsActions.SetText) }
        .config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
    // Uses contains, so text around [text] still matches.
    while (!field().contains(text)) {
        check(System.currentTimeMillis() < end) { "the field never held '$text': '${field()}'" }
        window.idle(5)
    }
}
