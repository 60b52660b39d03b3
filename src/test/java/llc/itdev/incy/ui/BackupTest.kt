package llc.itdev.incy.ui

import android.content.ClipboardManager
import android.content.Intent
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.datastore.preferences.core.edit
import app.routing.RoutingProfileRepository
import app.telrovik.ParseFailed
import app.telrovik.ParseMerged
import app.telrovik.Payload
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import llc.itdev.incy.service.BackupPayload
import llc.itdev.incy.service.BackupService
import llc.itdev.incy.service.EncryptedWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The backup screen's export with a password, and the restore of an incy://backup/ link. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BackupTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    private fun await(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "$what never happened" }
            Thread.sleep(20)
        }
    }

    /** A start past the onboarding, as a second launch is. */
    private fun started(intent: Intent = Intent(Intent.ACTION_MAIN)) = MainWindow(intent) { entry ->
        runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
    }

    /**
     * The settings page's backup row opens the backup screen; with a password typed under its
     * advanced options, the export shares a sealed backup (an EncryptedWrapper) that opens with that
     * password alone and holds the stored subscription and manual server; its link sheet shares the
     * backup's deep link, which holds the same sealed backup, and its copy puts that link on the
     * clipboard.
     */
    @Test
    fun theExportWithAPasswordSharesASealedBackup() {
        val window = started()
        onWorker {
            window.entry.subscriptions.saveSubscription(Subscription(name = "Exported sub", url = "https://sub.example.org/s"))
            window.entry.servers.addServer(VLESSConfig(name = "Manual one", address = "manual.example.org", port = 8443))
        }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.backup_title))
        window.awaitText(text(R.string.backup_export_title))
        window.tap(text(R.string.backup_advanced_options))
        window.type(text(R.string.backup_password_field), "s3cret pass")
        window.tap(text(R.string.backup_export_button))

        var chooser: Intent? = null
        await("the export's share") { chooser = shadowOf(app).nextStartedActivity; window.idle(2); chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getStringExtra(Intent.EXTRA_TEXT)!!
        val wrapper = Json.decodeFromString(EncryptedWrapper.serializer(), shared)
        assertNotNull(wrapper.data)
        assertTrue(!shared.contains("sub.example.org"))

        val service = BackupService()
        assertEquals(ParseFailed, service.parsePreview(shared, null))
        assertEquals(ParseMerged, service.parsePreview(shared, "wrong"))
        val payload = (service.parsePreview(shared, "s3cret pass") as Payload).payload
        assertEquals(listOf("https://sub.example.org/s"), payload.subscriptions.map { it.url })
        assertEquals(listOf("manual.example.org"), payload.manualConfigs.map { it.address })

        // The link buttons make the backup's deep link (sealed with the same password), shown in
        // the link sheet, whose share hands it on.
        window.tap(text(R.string.backup_deep_link_show))
        window.awaitText(text(R.string.backup_qr_sheet_title))
        window.tap(text(R.string.backup_deep_link_share))
        var linkChooser: Intent? = null
        await("the link's share") { linkChooser = shadowOf(app).nextStartedActivity; window.idle(2); linkChooser != null }
        val link = linkChooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link.startsWith("incy://backup/"))
        // The copy button beside the shown link puts the link on the clipboard.
        val shown = windowNodes().first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == link } }
        shown.parent!!.children.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        window.idle()
        assertEquals(link, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        val zipped = Base64.decode(link.removePrefix("incy://backup/"), Base64.URL_SAFE)
        val linked = GZIPInputStream(zipped.inputStream()).bufferedReader().readText()
        val fromLink = (service.parsePreview(linked, "s3cret pass") as Payload).payload
        assertEquals(listOf("https://sub.example.org/s"), fromLink.subscriptions.map { it.url })
    }

    /**
     * An incy://backup/ link opened at the start shows the restore sheet with the backup's items;
     * its restore in the default mode (merge) stores them beside what was stored.
     */
    @Test
    fun aBackupLinkRestoresItsItemsMerged() {
        val window = started(linkIntent())
        onWorker { window.entry.subscriptions.saveSubscription(Subscription(name = "Kept", url = "https://kept.example.org/s")) }
        window.awaitText(text(R.string.backup_restore_title))
        window.tap(text(R.string.backup_restore_button))

        await("the restore") { onWorker { window.entry.subscriptions.subscriptions.first() }.size == 2 }
        assertEquals(setOf("https://kept.example.org/s", "https://restored.example.org/s"),
            onWorker { window.entry.subscriptions.subscriptions.first() }.map { it.url }.toSet())
        assertRestoredServerAndProfile(window)
    }

    /** The same link restored in the replace mode leaves only the backup's items. */
    @Test
    fun aBackupLinkRestoredReplacingDropsTheStoredItems() {
        val window = started(linkIntent())
        onWorker {
            window.entry.subscriptions.saveSubscription(Subscription(name = "Dropped", url = "https://dropped.example.org/s"))
            window.entry.servers.addServer(VLESSConfig(name = "Dropped server", address = "dropped.example.org", port = 443))
        }
        window.awaitText(text(R.string.backup_restore_title))
        window.tap(text(R.string.backup_mode_replace))
        window.tap(text(R.string.backup_restore_button))

        await("the restore") {
            onWorker { window.entry.subscriptions.subscriptions.first() }.map { it.url } == listOf("https://restored.example.org/s")
        }
        assertRestoredServerAndProfile(window)
        assertEquals(listOf("restored.example.org"), onWorker { window.entry.servers.serverState.first() }.map { it.address })
    }

    /**
     * A sealed backup's link asks for its password: a wrong one is refused (the dialog says so),
     * the right one shows the restore sheet, whose restore stores the backup's items.
     */
    @Test
    fun aSealedBackupLinkAsksForItsPassword() {
        val window = started(linkIntent("link pass"))
        window.awaitText(text(R.string.backup_password_prompt))
        window.type(text(R.string.backup_password_field), "not it")
        window.tap(text(R.string.common_ok))
        window.awaitText(text(R.string.backup_password_wrong))
        window.type(text(R.string.backup_password_field), "link pass")
        window.tap(text(R.string.common_ok))
        window.awaitText(text(R.string.backup_restore_title))
        window.tap(text(R.string.backup_restore_button))

        await("the restore") {
            onWorker { window.entry.subscriptions.subscriptions.first() }.map { it.url } == listOf("https://restored.example.org/s")
        }
        assertRestoredServerAndProfile(window)
    }

    /**
     * The restore card's file button: the document picker's backup file is read (BackgroundTask
     * kind 4) and its items shown for the restore, which stores them.
     */
    @Test
    fun aPickedBackupFileRestoresItsItems() {
        val window = started()
        val file = java.io.File.createTempFile("backup", ".json")
        val service = BackupService()
        file.writeText(service.encode(BackupPayload(
            version = 1, appVersion = "4.0.4", createdAt = "2026-12-17T10:00:00Z",
            subscriptions = listOf(Subscription(name = "Restored sub", url = "https://restored.example.org/s")),
            manualConfigs = listOf(VLESSConfig(name = "Restored server", address = "restored.example.org", port = 443)),
            routingProfiles = listOf(RoutingProfile(name = "Restored rules")),
        ), null))
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.backup_title))
        pick(window, file)
        window.awaitText(text(R.string.backup_restore_title))
        window.tap(text(R.string.backup_restore_button))
        await("the restore") { onWorker { window.entry.subscriptions.subscriptions.first() }.any { it.url == "https://restored.example.org/s" } }
        assertRestoredServerAndProfile(window)
        file.delete()
    }

    /**
     * The export carries a favourite server and a setting; the backup's file, restored replacing
     * after the settings' reset and the favourite's removal, puts both back.
     */
    @Test
    fun aBackupCarriesTheFavouritesAndSettings() {
        val window = started()
        val settings = window.entry.settings
        onWorker {
            settings.saveStringSetting("fav-fingerprint")
            settings.dataStore.edit { it[settings.killSwitchKey] = true }
        }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.backup_title))
        window.tap(text(R.string.backup_export_button))
        var chooser: Intent? = null
        await("the export's share") { chooser = shadowOf(app).nextStartedActivity; window.idle(2); chooser != null }
        val file = java.io.File.createTempFile("backup", ".json")
        file.writeText(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!)
        onWorker { settings.refreshSnapshot(); settings.removeStringSetting("fav-fingerprint") }
        pick(window, file)
        window.awaitText(text(R.string.backup_restore_title))
        window.tap(text(R.string.backup_mode_replace))
        window.tap(text(R.string.backup_restore_button))
        await("the restored setting") { onWorker { settings.killSwitchFlow.first() } }
        assertEquals(setOf("fav-fingerprint"), onWorker { settings.favoriteFingerprintsFlow.first() })
        file.delete()
    }

    /** A picked plain text file is no backup: the screen says so and asks for no password. */
    @Test
    fun aPickedTextFileIsNoBackup() {
        val window = started()
        val file = java.io.File.createTempFile("notes", ".txt").apply { writeText("just some notes") }
        window.awaitText(text(R.string.tab_settings))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.backup_title))
        pick(window, file)
        window.awaitText(text(R.string.backup_import_parse_failed))
        assertTrue(text(R.string.backup_password_prompt) !in window.texts())
        file.delete()
    }

    /** The restore card's file button, and [file] picked in the document picker it opens. */
    private fun pick(window: MainWindow, file: java.io.File) {
        window.tap(text(R.string.backup_import_button))
        val shadow = shadowOf(window.activity)
        val request = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
    }

    private fun assertRestoredServerAndProfile(window: MainWindow) {
        val routing: RoutingProfileRepository = GlobalContext.get().get()
        await("the restored server") {
            onWorker { window.entry.servers.serverState.first() }.any { it.address == "restored.example.org" }
        }
        await("the restored profile") { onWorker { routing.customProfiles.first() }.any { it.name == "Restored rules" } }
    }

    /**
     * An incy://backup/ link made by the app's encoder (BackupService.deepLink, what the export
     * card's link buttons use) of the app's backup text (BackupService.encode, sealed with
     * [password] when one is given).
     */
    private fun linkIntent(password: String? = null): Intent {
        val payload = BackupPayload(
            version = 1, appVersion = "4.0.4", createdAt = "2026-12-17T10:00:00Z",
            subscriptions = listOf(Subscription(name = "Restored sub", url = "https://restored.example.org/s")),
            manualConfigs = listOf(VLESSConfig(name = "Restored server", address = "restored.example.org", port = 443)),
            routingProfiles = listOf(RoutingProfile(name = "Restored rules")),
        )
        val service = BackupService()
        return Intent(Intent.ACTION_VIEW, service.deepLink(service.encode(payload, password)))
    }
}
