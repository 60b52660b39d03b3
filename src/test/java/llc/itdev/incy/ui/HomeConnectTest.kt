package llc.itdev.incy.ui

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowVpnService
import app.vpn2.ProtocolType
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.receiver.onWorker

/** The home screen's first-commit header and connect button (SubscriptionContent). */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeConnectTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() = endAppTest()

    /**
     * The connect button (ActionInvoker kind 25) asks for the VPN permission; once it is granted
     * the VPN service is asked to connect the selected server.
     */
    @Test
    fun theConnectButtonStartsTheVpnWithTheSelectedServer() {
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            entry.selectServer()
        }
        window.awaitText(window.entry.server.name)
        assertTrue(window.texts().contains("INCY"))
        window.tap(app.getString(R.string.status_disconnected))
        val ask = shadowOf(window.activity).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(window.activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
        var connect: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (connect == null && System.currentTimeMillis() < end) {
            window.idle(5)
            connect = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == "llc.itdev.incy.CONNECT" }
        }
        assertEquals(window.entry.server.id, connect!!.getStringExtra("server_id"))
    }

    /** With auto-connect on and the VPN consent given, the app's start asks the VPN service to connect the selected server. */
    @Test
    fun autoConnectConnectsTheSelectedServerAtTheStart() {
        ShadowVpnService.setPrepareResult(null)
        val window = MainWindow { entry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true; it[entry.settings.autoConnectKey] = true } }
            entry.selectServer()
        }
        val connect = generateSequence { window.entry.startedService(10_000) }.first { it.action == "llc.itdev.incy.CONNECT" }
        assertEquals(window.entry.server.id, connect.getStringExtra("server_id"))
    }

    /**
     * The selected server's subscription heads the home list (its section and servers), with its
     * provider's promo in the subscription card (VpnScreensKt.SubscriptionCard) and the session's
     * statistics panel (VpnScreensKt.StatsPanel). The provider config is put in the cache the
     * provider server fills (its address is a hidden string).
     */
    @Test
    fun theSelectedSubscriptionsSectionAndProviderPromoShow() {
        val provider = Subscription(name = "Promo provider", url = "http://127.0.0.1:9/promo")
        val node = VLESSConfig(
            name = "Promo node", address = "203.0.113.51", port = 443, proxyProtocol = ProtocolType.VLESS,
            uuid = "0b1c2d3e-0000-4000-8000-000000000051", subscriptionId = provider.subscriptionId,
        )
        val window = MainWindow { entry ->
            entry.cache.configs["127.0.0.1"] = SubscriptionConfig(
                "127.0.0.1", true, settings = SubscriptionConfig.PremiumSettings(bannerEnabled = true, bannerText = "Provider promo")
            )
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true; it[entry.settings.selectedServerIdKey] = node.id } }
            onWorker { entry.subscriptions.saveSubscription(provider); entry.servers.addServer(node) }
        }
        window.awaitText("Promo node")
        window.awaitText("Provider promo")
        assertTrue(window.texts().contains("Promo provider"))
        assertTrue(window.texts().contains(app.getString(R.string.stats_upload)))
        // The only subscription heads the list: no "other providers" heading follows with nothing under it.
        assertFalse(window.texts().any { it.equals(app.getString(R.string.subscription_other_providers), ignoreCase = true) })
    }
}
