package llc.itdev.incy.receiver

import androidx.compose.runtime.CompositionLocal
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper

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

/**
 * WorkManager and androidx.startup keep their instances in statics, which outlive the test's app
 * (on a device each start is a new process); both are dropped, so the next app's start (through
 * [AppStartRunner]) initializes WorkManager again for its own context.
 */
internal fun forgetWorkManager() {
    for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
}

/** koin-compose keeps the first Koin's root scope as LocalKoinScope's default for the process; the next
 *  test's Koin gets a fresh default. */
@OptIn(KoinInternalApi::class)
internal fun forgetComposeKoinScope() {
    val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        .get(LocalKoinScope)
    holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }
        .set(holder, lazy { GlobalContext.get().scopeRegistry.rootScope })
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
