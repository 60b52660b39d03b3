/*
 * Tests which stored settings the two reset calls restore, and how the per-app proxy policy merges
 * stored values with a subscription's own. Values are written straight into the DataStore, a reset
 * or build call runs, and the flows or the returned policy are compared with expected defaults.
 * The store is cleared after each test because it persists between tests in the same JVM.
 */
package app.settings2

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.vpn2.PerAppProxyPolicy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.domain.model.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Resetting setting groups in the settings store, and the per-app policy a connect uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsResetTest {
    /**
     * Lazy, so the repository is only created once a test runs and the Robolectric application
     * exists.
     */
    private val settings by lazy { SettingsRepository(RuntimeEnvironment.getApplication()) }

    // The store outlives a test in this JVM: leave it empty for the next one.
    @After
    fun clearStore() = runBlocking<Unit> { settings.dataStore.edit { it.clear() } }

    @Test
    fun resetsRestoreDefaultsOfTheirGroupOnly() = runBlocking {
        settings.dataStore.edit {
            it[settings.tunnelModeKey] = "FULL"
            it[settings.vpnDnsKey] = "9.9.9.9"
            it[settings.perAppProxyEnabledKey] = true
            it[settings.killSwitchKey] = true
            it[settings.autoConnectKey] = true
        }
        // Written through the setter API rather than raw keys; the id "srv-1" is later read back
        // from `selectedServerIdFlow`.
        settings.saveBooleanSetting(true)
        settings.updateStringSetting("srv-1")

        // Expected to reset tunnel mode, DNS and per-app proxying while leaving the kill switch
        // and the selected server alone.
        settings.loadSnapshot()
        assertEquals("TUN_PROXY", settings.tunnelModeFlow.first())
        assertEquals("198.18.0.2", settings.vpnDnsFlow.first())
        assertFalse(settings.perAppProxyEnabledFlow.first())
        assertTrue(settings.killSwitchFlow.first())
        assertEquals("srv-1", settings.selectedServerIdFlow.first())

        // Expected to reset the kill switch and auto-connect, set auto-connect-on-boot to true,
        // and still keep the selected server.
        settings.refreshSnapshot()
        assertFalse(settings.killSwitchFlow.first())
        assertFalse(settings.autoConnectFlow.first())
        assertTrue(settings.autoConnectOnBootFlow.first())
        assertEquals("srv-1", settings.selectedServerIdFlow.first())
    }

    @Test
    fun perAppPolicyComesFromTheSubscriptionWhenItHasOne() = runBlocking {
        settings.dataStore.edit {
            it[settings.perAppProxyEnabledKey] = true
            it[settings.perAppProxyModeKey] = "bypass"
            it[settings.perAppProxyAppsKey] = setOf("org.example.a")
        }
        fun sub(enabled: Boolean, mode: String, apps: Set<String>) = Subscription(name = "P", url = "https://sub.example/p",
            perAppProxyEnabled = enabled, perAppProxyMode = mode, perAppProxyApps = apps)

        // With no subscription, or one with per-app proxying off and no apps, the stored policy is
        // used as is.
        assertEquals(PerAppProxyPolicy(true, "bypass", setOf("org.example.a")), settings.buildPerAppProxyConfig(null))
        assertEquals(PerAppProxyPolicy(true, "bypass", setOf("org.example.a")), settings.buildPerAppProxyConfig(sub(false, "proxy", emptySet())))
        // An enabled subscription in "BYPASS" mode adds the stored app to its own; `Set` equality
        // ignores the order.
        assertEquals(PerAppProxyPolicy(true, "BYPASS", setOf("org.example.b", "org.example.a")),
            settings.buildPerAppProxyConfig(sub(true, "BYPASS", setOf("org.example.b"))))
        // In "proxy" mode only the subscription's apps are expected, without the stored one.
        assertEquals(PerAppProxyPolicy(true, "proxy", setOf("org.example.b")),
            settings.buildPerAppProxyConfig(sub(true, "proxy", setOf("org.example.b"))))
        // A subscription that lists apps but has per-app proxying off turns it off.
        assertEquals(PerAppProxyPolicy(false, "proxy", setOf("org.example.b")),
            settings.buildPerAppProxyConfig(sub(false, "proxy", setOf("org.example.b"))))
    }
}
