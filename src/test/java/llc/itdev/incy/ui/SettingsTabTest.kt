package llc.itdev.incy.ui

import android.app.StatusBarManager
import android.content.ComponentName
import android.graphics.drawable.Icon
import androidx.datastore.preferences.core.edit
import java.util.concurrent.Executor
import java.util.function.Consumer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStatusBarManager

/** The settings tab from the app's start and the screens its rows open over the pager. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SettingsTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    /** The page's rows show the theme mode, the auto-update mark and the ping protocol by name, not as stored. */
    @Test
    fun theRowsShowTheirSettingsByName() {
        val window = MainWindow(before = { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.autoUpdateEnabledKey] = true; it[entry.settings.pingProtocolKey] = "tcp" } }
        })
        window.openSettingsTab()
        window.awaitText(text(R.string.theme_green))
        window.awaitText(text(R.string.settings_auto_update_short))
        window.awaitText("TCP")
    }

    /** The per-app proxy row opens the picker; its proxy mode is stored. */
    @Test
    fun thePerAppProxyPickerStoresItsMode() {
        val window = MainWindow()
        window.awaitText(text(R.string.onboarding_skip))
        window.tap(text(R.string.onboarding_skip))
        window.tap(text(R.string.tab_settings))
        window.tap(text(R.string.settings_per_app_proxy))
        window.awaitText(text(R.string.per_app_proxy_mode_proxy))
        window.tap(text(R.string.per_app_proxy_mode_proxy))
        window.entry.awaitStored(window.entry.settings.perAppProxyModeKey, "proxy")
    }

    /** The performance screen's idle-timeout "+" stores a longer timeout, shown back. */
    @Test
    fun theIdleTimeoutStepperStoresItsValue() {
        val window = MainWindow()
        window.openSettingsTab()
        window.scroll(1500f)
        window.tap(text(R.string.settings_ping_timeout))
        window.awaitText(text(R.string.advanced_idle_timeout))
        val before = window.texts()
        val shown = before[before.indexOf(text(R.string.advanced_idle_timeout_desc)) + 2]
        check(shown == "300") { "the idle timeout shows $shown" }
        window.tap("+")
        val settings = window.entry.settings
        val end = System.currentTimeMillis() + 10_000
        var stored: Int? = null
        while (stored == null || stored == 300) {
            check(System.currentTimeMillis() < end) { "the idle timeout was never stored" }
            window.idle(5)
            stored = runBlocking { settings.dataStore.data.first()[settings.connectionIdleTimeoutKey] }
        }
        check(stored > 300) { "the stepper stored $stored" }
        window.awaitText(stored.toString())
    }

    /** The reset dialog's theme reset clears the stored theme: a theme the store holds is gone after it. */
    @Test
    fun theThemeResetClearsTheStoredTheme() {
        val window = MainWindow(before = { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.appThemeKey] = "DARK" } }
        })
        window.openSettingsTab()
        window.scroll(5000f)
        window.tap(text(R.string.settings_reset_settings))
        window.awaitText(text(R.string.reset_theme))
        window.tap(text(R.string.reset_theme))
        window.awaitText(text(R.string.reset_theme_confirm))
        window.tap(text(R.string.common_reset))
        val settings = window.entry.settings
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { settings.dataStore.data.first()[settings.appThemeKey] } != null) {
            check(System.currentTimeMillis() < end) { "the theme stayed stored" }
            window.idle(5)
        }
    }

    /** The reset dialog's delete-servers reset deletes every server and clears the selection. */
    @Test
    fun theDeleteServersResetDeletesTheServersAndTheSelection() {
        val window = MainWindow(before = { entry -> entry.selectServer() })
        window.openSettingsTab()
        window.scroll(5000f)
        window.tap(text(R.string.settings_reset_settings))
        window.awaitText(text(R.string.reset_delete_servers))
        window.tap(text(R.string.reset_delete_servers))
        window.awaitText(text(R.string.reset_delete_servers_confirm))
        window.tap(text(R.string.common_reset))
        val entry = window.entry
        val end = System.currentTimeMillis() + 10_000
        while (runBlocking { entry.settings.selectedServerIdFlow.first() } != null ||
            runBlocking { entry.servers.getServerById(entry.server.id) } != null) {
            check(System.currentTimeMillis() < end) { "the server or the selection stayed stored" }
            window.idle(5)
        }
    }

    /** The tile card's add row asks the system to add the app's tile; its details switch stores its setting. */
    @Test
    @Config(shadows = [ShadowTileAddRequest::class])
    fun theTileCardAsksToAddTheTile() {
        ShadowTileAddRequest.requested = null
        val window = MainWindow()
        window.openSettingsTab()
        window.scroll(1500f)
        window.tap(text(R.string.qs_tile_add))
        check(ShadowTileAddRequest.requested?.className == "llc.itdev.incy.service.VpnQuickSettingsTile") { "asked to add ${ShadowTileAddRequest.requested}" }
        window.tap(text(R.string.qs_tile_details))
        window.entry.awaitStored(window.entry.settings.qsTileDetailsKey, false)
    }
}

/** StatusBarManager's tile-add request, which Robolectric's shadow leaves to the system: the tile asked for is kept. */
@Implements(StatusBarManager::class)
class ShadowTileAddRequest : ShadowStatusBarManager() {
    @Implementation(minSdk = 33)
    fun requestAddTileService(tile: ComponentName, label: CharSequence, icon: Icon, executor: Executor, callback: Consumer<Int>) {
        requested = tile
    }

    companion object {
        var requested: ComponentName? = null
    }
}
