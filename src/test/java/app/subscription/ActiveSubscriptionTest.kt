/*
 * Checks that the VPN view model's active subscription follows the selected server: a subscription
 * and a server linked to it are stored, the server is selected, and the view model's flow must
 * emit that subscription. The view model is put into a `ViewModelStore` so `tearDown` can clear it
 * before closing the app entry.
 */
package app.subscription

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.receiver.AppEntry
import llc.itdev.incy.receiver.onWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * VpnViewModel.activeSubscription (the home screen's subscription card): the selected server's subscription id is
 * looked up in the stored subscriptions by FlowTransformLambda kind 0.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveSubscriptionTest {
    private lateinit var app: AppEntry
    private val store = ViewModelStore()

    @Before fun setUp() { app = AppEntry(RuntimeEnvironment.getApplication()) }
    @After fun tearDown() { store.clear(); app.close() }

    @Test
    fun activeSubscriptionIsTheSelectedServersSubscription() {
        val sub = Subscription(name = "Provider", url = "https://sub.example.org/a")
        // Links the test server to the subscription through its id; this link is the only route
        // from the selection to the subscription.
        val server = app.server.copy(subscriptionId = sub.subscriptionId)
        onWorker {
            app.subscriptions.saveSubscription(sub)
            app.servers.addServer(server)
            // The selection is written straight under its key, before the view model is fetched.
            app.settings.dataStore.edit { it[app.settings.selectedServerIdKey] = server.id }
        }
        val vm: VpnViewModel = GlobalContext.get().get()
        store.put("vpn", vm)
        // Waits for the first non-null value because the flow may first emit null while the stores
        // load; the wait fails after 10 seconds.
        val active = onWorker { withTimeout(10_000) { vm.activeSubscription.first { it != null } } }
        assertEquals(sub.subscriptionId, active?.subscriptionId)
        assertEquals("Provider", active?.name)
    }
}
