package llc.itdev.incy.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.vpn2.PerAppProxyPolicy
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService

/**
 * The per-app proxy picker (the settings tab's per-app proxy row) lists the installed apps from
 * the PackageManager; its switch, mode, search and a picked app store the policy the VPN start reads
 * (SettingsRepository.buildPerAppProxyConfig); export copies the picked packages, import adds the
 * clipboard's; the VPN start then carries the policy to the service.
 */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class PerAppProxyTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)!!

    @After
    fun end() = endAppTest()

    private fun install(packageName: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        })
    }

    @Test
    fun thePickedAppAndModeMakeTheVpnPolicy() {
        install("com.example.maps", "Alpha Maps")
        install("com.example.chat", "Beta Chat")
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            entry.selectServer()
        }
        window.awaitText(window.entry.server.name)
        window.tap(text(R.string.tab_settings))
        window.denyBatteryPrompt()
        window.tap(text(R.string.settings_per_app_proxy))
        window.awaitText("Alpha Maps")
        window.awaitText("Beta Chat")
        val settings = window.entry.settings

        toggleBeside(window, text(R.string.per_app_proxy_enable))
        window.entry.awaitStored(settings.perAppProxyEnabledKey, true)
        window.tap(text(R.string.per_app_proxy_mode_proxy))
        window.entry.awaitStored(settings.perAppProxyModeKey, "proxy")

        // The search keeps the apps whose label or package name holds the query.
        window.type(text(R.string.per_app_proxy_search), "chat")
        check(window.texts().none { it == "Alpha Maps" }) { "the search kept Alpha Maps: ${window.texts()}" }
        window.tap("Beta Chat")
        window.entry.awaitStored(settings.perAppProxyAppsKey, setOf("com.example.chat"))
        check(onWorker { settings.buildPerAppProxyConfig(null) } == PerAppProxyPolicy(true, "proxy", setOf("com.example.chat"))) {
            "the VPN's per-app policy is ${onWorker { settings.buildPerAppProxyConfig(null) }}"
        }

        // Export copies the picked packages, one a line.
        window.tap(text(R.string.per_app_proxy_export))
        check(clipboard.primaryClip!!.getItemAt(0).text.toString() == "com.example.chat") { "exported ${clipboard.primaryClip}" }

        // Import adds the clipboard's packages (comments and blank lines skipped) to the picked ones.
        clipboard.setPrimaryClip(ClipData.newPlainText("apps", "# mine\ncom.example.maps\n\n"))
        window.tap(text(R.string.per_app_proxy_import))
        window.entry.awaitStored(settings.perAppProxyAppsKey, setOf("com.example.chat", "com.example.maps"))

        // The VPN start carries the policy to the service.
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.idle()
        window.tap("Home", exact = true)
        window.tap(text(R.string.status_disconnected))
        val ask = shadowOf(window.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(window.activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        var connect: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (connect == null && System.currentTimeMillis() < end) {
            window.idle(5)
            connect = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "llc.itdev.incy.CONNECT" }
        }
        check(connect!!.getBooleanExtra("per_app_proxy_enabled", false)) { "the connect asked for no per-app proxy" }
        check(connect.getStringExtra("per_app_proxy_mode") == "proxy") { "mode ${connect.getStringExtra("per_app_proxy_mode")}" }
        check(connect.getStringArrayExtra("per_app_proxy_apps")!!.toSet() == setOf("com.example.chat", "com.example.maps")) {
            "apps ${connect.getStringArrayExtra("per_app_proxy_apps")?.toList()}"
        }
    }

    /** Taps the switch in the row (or card) that shows [label]. */
    private fun toggleBeside(window: MainWindow, label: String) {
        var n: SemanticsNode? = nodes().first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
        while (n != null) {
            val toggle = toggleIn(n)
            if (toggle != null) {
                toggle.config[SemanticsActions.OnClick].action!!.invoke()
                window.idle()
                return
            }
            n = n.parent
        }
        error("no switch beside '$label'")
    }

    /** The semantics of every window the app shows, the top one first. */
    private fun nodes(): List<SemanticsNode> {
        return windowNodes()
    }

    private fun toggleIn(n: SemanticsNode): SemanticsNode? =
        if (SemanticsProperties.ToggleableState in n.config && n.config.contains(SemanticsActions.OnClick)) n
        else n.children.firstNotNullOfOrNull(::toggleIn)
}
