package llc.itdev.incy.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The settings tab's subscription settings and connection screens store what their switches read. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ConnectionSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    private fun settingsTab(): MainWindow {
        val window = MainWindow()
        window.openSettingsTab()
        return window
    }

    /**
     * The subscriptions section's first row opens the first commit's subscription settings screen
     * (it read the selected server's subscription as a list and failed); its update-on-launch switch
     * (on until stored) stores off, its ping-on-update switch on; its auto-update switch stores off
     * under auto-update (it stored connect on boot) and reads it back off when the screen is reopened.
     */
    @Test
    fun theSubscriptionSettingsStoreTheirSwitches() {
        val window = settingsTab()
        window.tap(text(R.string.settings_subscription_settings))
        window.awaitText(text(R.string.settings_auto_update_desc))
        val settings = window.entry.settings
        window.tap(text(R.string.settings_auto_update_desc))
        window.entry.awaitStored(settings.autoUpdateEnabledKey, false)
        if (window.texts().none { it == text(R.string.settings_update_on_launch_desc) }) window.scroll(600f)
        window.tap(text(R.string.settings_update_on_launch_desc))
        window.entry.awaitStored(settings.updateOnLaunchKey, false)
        // The ping-on-update switch (off until stored) stores on.
        window.tap(text(R.string.settings_ping_on_update_desc))
        window.entry.awaitStored(settings.pingOnUpdateKey, true)
        // The send-HWID switch (on until stored) stores off under the setting it reads.
        window.tap(text(R.string.settings_send_hwid_desc))
        window.entry.awaitStored(settings.sendHwidKey, false)
        // Nothing else took the tap: the switches of the other screens keep their defaults.
        check(runBlockingFirst { settings.killSwitchFlow } == false && runBlockingFirst { settings.autoConnectFlow } == false)
        check(runBlockingFirst { settings.allowLanViaProxyFlow } == false)
        check(runBlockingFirst { settings.dataStore.data }[settings.autoConnectOnBootKey] == null) { "the auto-update switch stored connect on boot" }
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.idle()
        window.tap(text(R.string.settings_subscription_settings))
        window.awaitText(text(R.string.settings_auto_update_desc))
        check(switches()[0].config[SemanticsProperties.ToggleableState] == ToggleableState.Off) { "the auto-update switch didn't read its setting back" }
    }

    /**
     * The connection section opens the first commit's ConnectionSettingsScreen, six switches over
     * auto-connect, connect on boot, kill switch, LAN connections, LAN hotspot and LAN via proxy,
     * each titled with its setting (they stood bare): a tap on the kill switch's title is stored
     * under the kill-switch setting and the switch reads it back on.
     */
    @Test
    fun theConnectionScreenStoresTheSettingItsSwitchReads() {
        val window = settingsTab()
        window.tap(text(R.string.settings_section_connection))
        window.awaitText(text(R.string.settings_section_connection))
        val settings = window.entry.settings
        val end = System.currentTimeMillis() + 10_000
        while (switches().size < 6) {
            check(System.currentTimeMillis() < end) { "the connection screen shows ${switches().size} switches: ${window.texts()}" }
            window.idle(5)
        }
        val titles = listOf(R.string.settings_auto_connect, R.string.settings_auto_connect_on_boot, R.string.settings_kill_switch,
            R.string.settings_allow_lan, R.string.settings_allow_lan_hotspot, R.string.settings_allow_lan_via_proxy).map(::text)
        check(window.texts().containsAll(titles)) { "the switches' titles: ${window.texts()}" }
        check(switches()[2].config[SemanticsProperties.ToggleableState] == ToggleableState.Off)
        window.tap(text(R.string.settings_kill_switch), exact = true)
        window.entry.awaitStored(settings.killSwitchKey, true)
        window.idle()
        check(switches()[2].config[SemanticsProperties.ToggleableState] == ToggleableState.On) { "the kill switch didn't read its setting back" }
        // The auto-connect switch (first) stores auto-connect.
        switches()[0].config[SemanticsActions.OnClick].action!!.invoke()
        window.idle()
        window.entry.awaitStored(settings.autoConnectKey, true)
        // The connect-on-boot switch (second) stores connect on boot.
        switches()[1].config[SemanticsActions.OnClick].action!!.invoke()
        window.entry.awaitStored(settings.autoConnectOnBootKey, true)
    }

    private fun <T> runBlockingFirst(flow: () -> kotlinx.coroutines.flow.Flow<T>): T =
        kotlinx.coroutines.runBlocking { flow().first() }

    /** The switches the windows show, top to bottom. */
    private fun switches(): List<SemanticsNode> {
        return windowNodes()
            .filter { SemanticsProperties.ToggleableState in it.config && it.config.contains(SemanticsActions.OnClick) }
            .sortedBy { it.positionInRoot.y }
    }
}
