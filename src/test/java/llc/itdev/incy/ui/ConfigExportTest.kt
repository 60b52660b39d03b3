package llc.itdev.incy.ui

import android.content.ClipboardManager
import androidx.datastore.preferences.core.edit
import app.util.JsonFormatter
import app.vpn2.ProtocolType
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A server's share button on the servers tab: its export sheet and its config viewer. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ConfigExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    private fun serversTab(server: VLESSConfig): MainWindow {
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { entry.servers.addServer(server) }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText(server.name)
        return window
    }

    private fun stored(window: MainWindow, id: String, check: (VLESSConfig?) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check(onWorker { window.entry.servers.getServerById(id) })) {
            check(System.currentTimeMillis() < end) { "server $id never stored as expected" }
            window.idle(5)
        }
    }

    /**
     * The "copy URL" row puts the server's share link on the clipboard; "show QR" opens its QR sheet,
     * whose code holds that link; "copy JSON" puts its outbound config there.
     */
    @Test
    fun theExportSheetCopiesTheLinkAndShowsTheQr() {
        val server = VLESSConfig(
            name = "Export node", address = "127.0.0.1", port = 8443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000021", sni = "cdn.example.org",
        )
        val window = serversTab(server)
        window.tap(text(R.string.export_action_share))
        window.awaitText(text(R.string.export_server_sheet_title))
        window.tap(text(R.string.export_action_copy_url))
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(server.toShareLink(), clip.getItemAt(0).text.toString())
        window.tap(text(R.string.export_action_share))
        window.tap(text(R.string.export_action_show_qr))
        window.awaitText(text(R.string.export_qr_server_subtitle))
        assertTrue(window.texts().contains(server.toShareLink()))
        // the code the sheet draws (QrCodeScreen, ExportUtils.createQrBitmap) holds the share link
        assertEquals(server.toShareLink(), window.qrCode())
        // "copy JSON": the server's outbound as the engine gets it, with its UUID and TLS
        window.tap(text(R.string.export_action_share))
        window.tap(text(R.string.export_action_copy_json))
        val json = JSONObject(app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        val user = json.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0).getJSONArray("users").getJSONObject(0)
        assertEquals(server.uuid, user.getString("id"))
        assertEquals("tls", json.getJSONObject("streamSettings").getString("security"))
        assertEquals("cdn.example.org", json.getJSONObject("streamSettings").getJSONObject("tlsSettings").getString("serverName"))
    }

    private fun jsonServer(name: String, n: Int, json: String) = VLESSConfig(
        name = name, address = "127.0.0.1", port = 9, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-0000000000$n", fullConfigJson = json,
    )

    /** The servers tab with [server], its share sheet's view/edit JSON opened: the config viewer. */
    private fun openViewer(server: VLESSConfig): MainWindow {
        val window = serversTab(server)
        window.tap(text(R.string.export_action_share))
        window.tap(text(R.string.export_action_view_edit_json))
        window.awaitText(text(R.string.config_viewer_format))
        return window
    }

    /** The config viewer formats a server's JSON config; saving stores the formatted JSON. */
    @Test
    fun theConfigViewerSavesTheEditedJson() {
        val compact = """{"outbounds":[{"protocol":"freedom","tag":"proxy"}]}"""
        val server = jsonServer("Json node", 22, compact)
        val window = openViewer(server)
        window.tap(text(R.string.config_viewer_format))
        window.tap(text(R.string.config_viewer_save))
        val formatted = JsonFormatter.format(compact)!!
        stored(window, server.id) { it?.fullConfigJson == formatted }
    }

    /** The viewer's header leaves its close icon room: it is drawn, and a tap on it closes the sheet. */
    @Test
    fun theConfigViewerCloseButtonShowsAndCloses() {
        val window = openViewer(jsonServer("Json close", 24, """{"outbounds":[]}"""))
        assertTrue(contrast(window.pixelsOf(text(R.string.common_close))) > 3.0)
        window.tap(text(R.string.common_close))
        assertFalse(window.texts().contains(text(R.string.config_viewer_format)))
    }

    /** A second edit after a save is saved too (the viewer's field keeps taking edits). */
    @Test
    fun theConfigViewerSavesAnEditAfterASave() {
        val server = jsonServer("Json twice", 23, """{"outbounds":[]}""")
        val window = openViewer(server)
        window.enter("""{"outbounds":[{"tag":"first"}]}""")
        window.tap(text(R.string.config_viewer_save))
        stored(window, server.id) { it?.fullConfigJson == """{"outbounds":[{"tag":"first"}]}""" }
        window.enter("""{"outbounds":[{"tag":"second"}]}""")
        window.tap(text(R.string.config_viewer_save))
        stored(window, server.id) { it?.fullConfigJson == """{"outbounds":[{"tag":"second"}]}""" }
    }
}
