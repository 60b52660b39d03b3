/*
 * Builds the subscription and premium objects by hand over an in-memory Room database, with no
 * dependency injection. The single test checks that a new subscription's premium check leaves it
 * unpaid: no cached config for its host, premium disabled, no refresh markers, and a failed device
 * registration.
 */
package app.routing

import android.app.Application
import androidx.room.Room
import app.keys.DispatcherProvider
import app.keys.EncryptedPreferenceStore
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionService
import app.telrovik.PremiumManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.Subscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Premium and provider sync with no backend: the provider-config server's address and the
 * Appwrite endpoint are hidden strings (DeviceUtils.decodeConstant / xorDecode), so the paths stop
 * there and premium stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumUnpaidTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries is needed because runBlocking runs the repository calls on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, IncyDatabase::class.java).allowMainThreadQueries().build()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the test joins this
     * scope's children before asserting.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Properties and init blocks run in declaration order, so the keystore provider is installed
     * and the settings store is forgotten before SettingsRepository and EncryptedPreferenceStore
     * are built below.
     */
    init {
        standin.keystore.AndroidKeyStoreProvider.install()
        llc.itdev.incy.receiver.forgetSettingsStore()
    }

    private val settings = SettingsRepository(app)
    private val store = EncryptedPreferenceStore(app)
    private val devices = DispatcherProvider(app, store)
    private val cache = SubscriptionCache(app, store)
    private val premium = PremiumManager(app, devices, store)
    /**
     * PremiumIntegration needs the subscription repository, and the repository needs the
     * integration, so the repository gets lazy { integration }. That is read only after the second
     * init block has assigned it.
     */
    private lateinit var integration: PremiumIntegration
    private val subscriptions = SubscriptionRepository(
        app, data.sync.SubscriptionRepository(db), data.sync.ServerRepository(db),
        SubscriptionService(devices, app), settings, lazy { integration }, cache,
        RoutingProfileRepository(app), lazy { error("expiry not used here") },
    )

    init {
        integration = PremiumIntegration(app, premium, subscriptions, cache, settings, devices, scope)
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun newSubscriptionCheckLeavesItUnpaid() = runBlocking {
        val sub = Subscription(subscriptionId = "s1", name = "One", url = "https://sub.example/u/1")
        subscriptions.saveSubscription(sub)
        PremiumIntegration.checkSubscription(integration, sub)
        // Waits for every child job started on scope, so any background work from the check
        // finishes before the assertions.
        scope.coroutineContext.job.children.forEach { it.join() }

        assertEquals(listOf("s1"), subscriptions.subscriptions.first().map { it.subscriptionId })
        // Nothing was cached for the subscription's host.
        assertNull(cache.getCachedConfig("sub.example"))
        premium.syncSubscriptionState()
        assertFalse(premium.isEnabled.value)
        // ProviderRefresher's poll: no domain was registered, so no marker and no backend call.
        assertTrue(premium.readSubscriptionRefreshMarkers(setOf("sub.example")).isEmpty())
        // registerDevice returns a Result, and without a registered domain it fails.
        assertTrue(premium.registerDevice("sub.example").isFailure)
    }
}
