package llc.itdev.incy.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.keys.DispatcherProvider
import app.keys.EncryptedPreferenceStore
import app.routing.RoutingProfileRepository
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.subscription2.SubscriptionService
import app.telrovik.Socks5PasswordManager
import app.telrovik.SubscriptionExpiryNotifier
import app.telrovik.VpnServiceManager
import app.vpn2.ProtocolType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.keystore.AndroidKeyStoreProvider

/**
 * The app's own classes the entry points reach through Koin, built with their real constructors
 * (the app's Koin module and IncyApp are another part's), on an in-memory database.
 */
internal class EntryGraph(val context: Context) {
    init {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AndroidKeyStoreProvider.install()
        forgetSettingsStore()
    }
    val db: IncyDatabase = Room.inMemoryDatabaseBuilder(context, IncyDatabase::class.java).build()
    val settings = SettingsRepository(context)
    val servers = ServerManager(db.serverDao(), settings)
    private val prefs = EncryptedPreferenceStore(context)
    val cache = SubscriptionCache(context, prefs)
    val routing = RoutingProfileRepository(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var notifier: SubscriptionExpiryNotifier
    val subscriptions = SubscriptionRepository(
        context, db.subscriptionDao(), db.serverDao(), SubscriptionService(DispatcherProvider(context, prefs), context),
        settings, lazy { error("premium is not reached here") }, cache, routing, lazy { notifier },
    )
    val socks = Socks5PasswordManager(settings, prefs)

    init {
        notifier = SubscriptionExpiryNotifier(context, subscriptions, settings, scope)
        stopKoin()
        startKoin {
            modules(module {
                single { settings }
                single { servers }
                single { subscriptions }
                single { routing }
                single { socks }
                single { notifier }
            })
        }
        VpnServiceManager.appContext = context
        VpnServiceManager.markDisconnected()
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun close() {
        stopKoin()
        db.close()
        forgetSettingsStore() // a later test's IncyApp opens its own store
    }
}

/**
 * The settings DataStore is a process-wide singleton (preferencesDataStore) bound to the files
 * directory of the first test's Application, which Robolectric deletes after that test; a later
 * test's writes then never complete. Each test drops it, so the store opens in its own directory.
 */
internal fun forgetSettingsStore() {
    val holder = Class.forName("app.settings2.SettingsDataStoreKt").getDeclaredField("settingsDataStore\$delegate")
    holder.isAccessible = true
    val delegate = holder.get(null)
    val instance = delegate.javaClass.getDeclaredField("INSTANCE")
    instance.isAccessible = true
    instance.set(delegate, null)
}

/** Runs [block] off the main thread while the main looper keeps turning (Room and DataStore may
 *  post to it, which a plain runBlocking on the test thread would block). */
internal fun <T> onWorker(block: suspend () -> T): T {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    val job = GlobalScope.async(Dispatchers.IO) { block() }
    val end = System.currentTimeMillis() + 20_000
    while (!job.isCompleted) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
        check(System.currentTimeMillis() < end) { "onWorker timed out" }
    }
    return runBlocking { job.await() }
}
