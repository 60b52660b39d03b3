package app.routing

import android.app.Application
import androidx.room.Room
import app.keys.DispatcherProvider
import app.keys.EncryptedPreferenceStore
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.Subscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Subscription refresh asked by the provider: a poll reads the provider's refresh marker, refreshes each of
 * its subscriptions once and remembers the request as applied (a later poll with the same marker
 * refreshes nothing); a newer marker refreshes again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderRefresherTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, IncyDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    private fun subscriptionRepository(settings: SettingsRepository): SubscriptionRepository {
        val store = EncryptedPreferenceStore(app)
        return SubscriptionRepository(
            app, data.sync.SubscriptionRepository(db), data.sync.ServerRepository(db),
            SubscriptionService(DispatcherProvider(app, store), app), settings,
            lazy { error("premium not used here") }, SubscriptionCache(app, store),
            RoutingProfileRepository(app), lazy { error("expiry not used here") },
        )
    }

    @Test
    fun providerMarkerRefreshesItsSubscriptionsOnce() = runBlocking {
        val settings = SettingsRepository(app)
        val subscriptions = subscriptionRepository(settings)
        subscriptions.saveSubscription(Subscription(subscriptionId = "s1", name = "One", url = "https://one.example/sub"))
        subscriptions.saveSubscription(Subscription(subscriptionId = "s2", name = "Two", url = "https://two.example/sub"))
        subscriptions.saveSubscription(Subscription(subscriptionId = "s3", name = "Off", url = "https://one.example/off", enabled = false))

        var marker = "2026-01-01T00:00:00Z"
        var clock = 1_000_000L
        val asked = mutableListOf<Set<String>>()
        val sent = mutableListOf<Pair<String, String>>()
        val refresher = ProviderRefresher(
            subscriptions, settings,
            providerLookup = { url -> url.substringAfter("://").substringBefore('/') },
            refreshAction = { keys -> asked.add(keys); mapOf("one.example" to marker) },
            clock = { clock },
            nowMillis = { clock },
            requestSender = { source, callback -> sent.add(source.subscriptionId to callback.providerKey); true },
        )

        assertEquals(setOf("s1"), refresher.poll())
        assertEquals(listOf(setOf("one.example", "two.example")), asked)
        assertEquals(listOf("s1" to "one.example"), sent)
        val saved = settings.providerSubscriptionRefreshFlow.first()["s1:one.example"]!!
        assertEquals(saved.requestedAt, saved.appliedAt)

        // Within five minutes the providers are not asked again and nothing is sent.
        clock += 60_000
        assertTrue(refresher.poll().isEmpty())
        assertEquals(1, asked.size)

        // A newer marker after the poll interval refreshes the subscription again.
        clock += 300_000
        marker = "2026-01-02T00:00:00Z"
        assertEquals(setOf("s1"), refresher.poll())
        assertEquals(2, sent.size)
    }

    @Test
    fun nextPollResumesAfterTheProvidersPolledLast() = runBlocking {
        val settings = SettingsRepository(app)
        val subscriptions = subscriptionRepository(settings)
        // Thirteen providers, one more than a poll asks at once.
        val providers = (1..13).map { "p%02d.example".format(it) }
        for (provider in providers) {
            subscriptions.saveSubscription(Subscription(subscriptionId = provider, name = provider, url = "https://$provider/sub"))
        }

        var clock = 1_000_000L
        val asked = mutableListOf<Set<String>>()
        val refresher = ProviderRefresher(
            subscriptions, settings,
            providerLookup = { url -> url.substringAfter("://").substringBefore('/') },
            refreshAction = { keys -> asked.add(keys); emptyMap() },
            clock = { clock },
            nowMillis = { clock },
            requestSender = { _, _ -> true },
        )

        refresher.poll()
        assertEquals(providers.take(12).toSet(), asked[0])

        // Five minutes on, every provider is due again: the one left out comes first, then the
        // rotation goes on from the start.
        clock += 300_000
        refresher.poll()
        assertEquals((listOf(providers[12]) + providers.take(11)).toSet(), asked[1])
    }
}
