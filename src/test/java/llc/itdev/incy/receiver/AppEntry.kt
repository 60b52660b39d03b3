package llc.itdev.incy.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.routing.ServerManager
import app.routing.SubscriptionRepository
import app.settings2.SettingsRepository
import app.subscription2.SubscriptionCache
import app.telrovik.VpnServiceManager
import app.vpn2.ProtocolType
import kotlinx.coroutines.flow.first
import llc.itdev.incy.IncyApp
import llc.itdev.incy.data.local.IncyDatabase
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.keystore.AndroidKeyStoreProvider

/**
 * The entry points' graph as the app joins it: Robolectric has created IncyApp from the manifest,
 * whose onCreate started Koin with the app's own module; every class is taken from there.
 */
internal class AppEntry(val context: Context) {
    init {
        check(context is IncyApp)
        AndroidKeyStoreProvider.install()
    }
    val db: IncyDatabase = Room.inMemoryDatabaseBuilder(context, IncyDatabase::class.java).build()

    init {
        // The one replaced definition: the module's IncyDatabase takes its file name and key through
        // StringDecoder (hidden strings), so an in-memory IncyDatabase stands in for it.
        loadKoinModules(module { single { db } })
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        VpnServiceManager.markDisconnected()
    }

    private val koin = GlobalContext.get()
    val settings: SettingsRepository = koin.get()
    val servers: ServerManager = koin.get()
    val subscriptions: SubscriptionRepository = koin.get()
    val cache: SubscriptionCache = koin.get()

    val server = VLESSConfig(
        name = "Node 1", address = "203.0.113.7", port = 443, proxyProtocol = ProtocolType.VLESS,
        uuid = "0b1c2d3e-0000-4000-8000-000000000001",
    )

    /** Stores [server] as the selected one (VPN consent skipped: the hide-icon mode needs none). */
    fun selectServer() = onWorker {
        servers.addServer(server)
        settings.dataStore.edit { it[settings.selectedServerIdKey] = server.id }
        settings.dataStore.edit { it[settings.hideVpnIconKey] = true }
        // SOCKS/HTTP auth off: their password store's file name is a hidden string (StringDecoder).
        settings.dataStore.edit { it[settings.socks5AuthEnabledKey] = false; it[settings.httpAuthEnabledKey] = false }
    }

    /**
     * Waits until the store holds [value] under [key]. A connect saves the server after its start;
     * a read that meets that write may get the store's empty default (DataStore 1.1 reads the file
     * unlocked while a write is under way, and on the JVM Files.move replaces it by unlink, then
     * rename), so the next step starts after it.
     */
    fun <T> awaitStored(key: Preferences.Key<T>, value: T) {
        val end = System.currentTimeMillis() + 10_000
        while (onWorker { settings.dataStore.data.first()[key] } != value) {
            check(System.currentTimeMillis() < end) { "${key.name} was never stored" }
            Thread.sleep(20)
        }
    }

    /** The next service start the app asked for, waiting up to [timeoutMs]. */
    fun startedService(timeoutMs: Long): Intent? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            shadowOf(context as Application).nextStartedService?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Each test's IncyApp starts Koin again; the settings store is dropped for the next test's app. */
    fun close() { endAppTest(); db.close() }
}

/** After a test on IncyApp: Koin stops (the next IncyApp starts it again) and the settings store is
 *  dropped, so the next app's store opens in its own files directory (see [forgetSettingsStore]);
 *  so is WorkManager ([forgetWorkManager]). */
internal fun endAppTest() {
    GlobalContext.stopKoin()
    forgetSettingsStore()
    forgetWorkManager()
    forgetComposeKoinScope()
}
