/*
 * Drives a subscription's settings screen through MainWindow and checks that choices made there
 * reach storage. The setup block marks the app as launched before and saves one subscription. The
 * test then opens the servers tab and the subscription's settings, picks sort by name and a custom
 * 2-hour interval, and saves. The save may land after the tap returns, so the test polls the
 * stored subscription before asserting the sort order, the interval and the override flag in
 * shared preferences.
 */
package llc.itdev.incy.ui

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.AppStartRunner
import llc.itdev.incy.receiver.endAppTest
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A subscription's settings screen, opened from its row on the servers tab. */
@RunWith(AppStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SubscriptionSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @After
    fun end() = endAppTest()

    @Test
    fun aSettingChangedOnTheScreenIsStored() {
        // Only name and url are given; the subscriptionId used below to read the subscription back
        // comes from the model itself.
        val subscription = Subscription(name = "Local provider", url = "http://127.0.0.1:9/sub")
        val window = MainWindow { entry: AppEntry ->
            runBlocking { entry.settings.dataStore.edit { it[entry.settings.hasLaunchedBeforeKey] = true } }
            onWorker { entry.subscriptions.saveSubscription(subscription) }
        }
        window.awaitText(text(R.string.tab_servers))
        window.tap(text(R.string.tab_servers))
        window.awaitText("Local provider")
        window.tap(text(R.string.settings_title))
        window.awaitText(text(R.string.settings_server_list))
        window.tap(text(R.string.sort_by_name))
        // a custom update interval: the switch row shows the interval chips
        window.tap(text(R.string.subscription_custom_interval))
        window.tap(text(R.string.interval_2hours_short))
        window.tap(text(R.string.common_save))
        // The loop stops once serverSortOrder reads "name" or after 10 s. If it times out, the
        // assert below fails and shows the last value read.
        val end = System.currentTimeMillis() + 10_000
        var stored = onWorker { window.entry.subscriptions.getSubscription(subscription.subscriptionId) }
        while (stored?.serverSortOrder != "name" && System.currentTimeMillis() < end) {
            window.idle(5)
            stored = onWorker { window.entry.subscriptions.getSubscription(subscription.subscriptionId) }
        }
        assertEquals("name", stored?.serverSortOrder)
        // 2 * 3_600_000 ms = 7_200_000 ms, the two hours chosen with the chip above.
        assertEquals(2 * 3_600_000L, stored?.updateInterval)
        val prefs = app.getSharedPreferences("incy_prefs", 0)
        // The key is built from the subscription's id. The default is false, so a missing key
        // fails the assertion just as a false one does.
        assertTrue(prefs.getBoolean("serverSortOrderOverride_${subscription.subscriptionId}", false))
    }
}
