/*
 * Checks the subscription refresh and expiry workers against a local HTTP server that serves a
 * two-entry vless list at /sub. The class runs on AppStartRunner, so WorkManager is initialized by
 * the app's own start, and the unique work "subscription_refresh" lands on that instance. setUp
 * builds AppEntry and starts the server; tearDown stops the server before closing AppEntry.
 * Settings and subscriptions are written through onWorker, so writes that post to the main looper
 * can complete.
 */
package llc.itdev.incy.receiver

import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.TestWorkerBuilder
import app.startup.StartupBlock
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import llc.itdev.incy.IncyApp
import llc.itdev.incy.domain.model.RetentionPolicy
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.SubscriptionConfig
import llc.itdev.incy.domain.model.SubscriptionUserInfo
import llc.itdev.incy.service.SubscriptionExpiryWorker
import llc.itdev.incy.service.SubscriptionRefreshWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background subscription refresh, on the WorkManager the app's start initializes, and the expiry reminders. */
@RunWith(AppStartRunner::class)
class EntryWorkersTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var app: AppEntry
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        app = AppEntry(context)
        // Port 0 lets the system pick a free loopback port, which the test reads back from
        // server.address to build the URL.
        server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        // Every request to /sub gets the same body: two vless lines, named Fresh and Second.
        server.createContext("/sub") { exchange ->
            val body = ("vless://0b1c2d3e-0000-4000-8000-000000000002@203.0.113.8:443?security=none&type=tcp#Fresh\n" +
                "vless://0b1c2d3e-0000-4000-8000-000000000003@203.0.113.9:443?security=none&type=tcp#Second\n").toByteArray()
            // The length is given up front, so the response is sent with a fixed length of
            // body.size bytes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
        app.close()
    }

    @Test
    fun refreshIsPlannedOnTheAppsWorkManagerAndItsWorkerReturns() {
        // A subscription on the local server; the plan below tags its work as due at 0.
        val due = Subscription(name = "Provider", url = "http://127.0.0.1:${server.address.port}/sub")
        onWorker {
            // Without the device id: its store's file name is a hidden string (StringDecoder).
            app.settings.dataStore.edit { it[app.settings.sendHwidKey] = false }
            app.subscriptions.saveSubscription(due)
            // The start's plan (IncyApp launches StartupBlock kind 2), now that a subscription is due.
            coroutineScope { StartupBlock(context as IncyApp, null, 2).invoke(this) }
        }
        val workManager = WorkManager.getInstance(context)
        // single fails if the unique name holds no work entry, or more than one.
        fun work() = workManager.getWorkInfosForUniqueWork("subscription_refresh").get().single()
        // The due time is the number after the colon in the one tag with this prefix;
        // "subscription_refresh_due:0" gives 0.
        fun dueAt(work: WorkInfo) = work.tags.single { it.startsWith("subscription_refresh_due:") }.substringAfter(':').toLong()
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(0L, dueAt(work()))
        // The run, by a worker from WorkManager's own factory: it refreshes from the server, plans
        // the next run for the new due time and returns.
        val worker = TestListenableWorkerBuilder<SubscriptionRefreshWorker>(context)
            .setWorkerFactory(workManager.configuration.workerFactory).build()
        // doWork suspends, so it runs through onWorker while the main looper keeps turning.
        assertEquals(ListenableWorker.Result.success(), onWorker { worker.doWork() })
        val refreshed = onWorker { app.subscriptions.getSubscription(due.subscriptionId) }!!
        assertEquals(2, refreshed.serversCount)
        assertEquals(listOf("Fresh", "Second"), onWorker { app.subscriptions.serversFlow.first() }.map { it.name })
        // After the refresh the worker plans the next run, so the due tag now lies after the new
        // lastUpdated.
        assertTrue(dueAt(work()) > refreshed.lastUpdated!!)
        // With auto-update off nothing is due, and the plan cancels the work.
        onWorker {
            app.settings.dataStore.edit { it[app.settings.autoUpdateEnabledKey] = false }
            coroutineScope { StartupBlock(context as IncyApp, null, 2).invoke(this) }
        }
        // The unique work stays listed, but its state is now CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }

    /**
     * expire is in seconds: now plus daysLeft days, less one hour. For example, daysLeft 2 gives a
     * time 47 hours ahead.
     */
    private fun premium(id: String, daysLeft: Int) = Subscription(
        subscriptionId = id, name = "Provider $id", url = "https://$id.example/list",
        userInfo = SubscriptionUserInfo(expire = System.currentTimeMillis() / 1000 + daysLeft * 86_400L - 3_600),
    )

    @Test
    fun expiryWorkerNotifiesOnlyWithinItsWindow() {
        onWorker {
            app.settings.dataStore.edit { it[app.settings.notifySubscriptionExpiryKey] = true }
            app.subscriptions.saveSubscription(premium("soon", 2))
            app.subscriptions.saveSubscription(premium("later", 10))
        }
        // mode "within" with days 3: "soon", about 2 days out, falls inside the window, and
        // "later", about 10 days out, does not, hence exactly one notification.
        val retention = RetentionPolicy(
            version = "1", title = "Ends in {days} days", body = "{subscription} ends soon",
            url = "https://soon.example/renew", buttonText = "Renew", mode = "within", days = 3, expiredBannerText = "Expired",
        )
        // Put straight into the cache, one entry per host used in premium's URLs.
        for (host in listOf("soon.example", "later.example")) {
            app.cache.configs[host] = SubscriptionConfig(domain = host, isPremium = true,
                settings = SubscriptionConfig.PremiumSettings(expiryNotifications = true, retention = retention))
        }
        // TestWorkerBuilder builds a plain Worker, and doWork is called directly on the test
        // thread.
        val worker = TestWorkerBuilder<SubscriptionExpiryWorker>(context, Executors.newSingleThreadExecutor()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // {days} in the retention title is filled with 2 for "soon".
        assertEquals("Ends in 2 days", posted.single().extras.getString("android.title"))
    }
}
