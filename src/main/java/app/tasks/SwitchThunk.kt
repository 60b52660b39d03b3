package app.tasks

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.util.Log
import app.binding.Binding
import app.budget.Budget
import app.cache.BoundedCache
import app.callbacks.ContextCallback
import app.database.DatabaseHelper
import app.database.DbRequest
import app.dialer.DialerState
import app.dispatch2.MathHelper
import app.errors.ErrorHandler
import app.holders.Holder
import app.host.Host
import app.host.Observer
import app.http.DiskCache
import app.http.HttpClient
import app.http.HttpClientBuilder
import app.images.ImageLoader
import app.keys.EncryptedPreferenceStore
import app.launch.Request
import app.layout2.ConfirmDialog
import app.layout2.LayoutSpec
import app.layout2.ViewState
import app.layout3.ProgressBounds
import app.layout3.ProgressSource
import app.layout3.ScrollMetrics
import app.loading.RequestBuilder
import app.media.Image
import app.misc.ListUtils
import app.modifiers.ComposeModifier
import app.pool.Pool
import app.providers.Provider
import app.routing.PremiumIntegration
import app.selection.Indicator
import app.selection.SelectionState
import app.startup.Startup
import app.storage.query.AnnotatedText
import app.subscription2.SubscriptionCache
import app.timing.Snapshot
import app.timing.Ticks
import app.toggles.Toggle
import app.telrovik.NetworkRelay
import app.vpn.CoreService
import calrenex.Calrenex
import kotlinx.coroutines.channels.ReceiveChannel
import llc.itdev.incy.core.CalreNex
import kotlin.jvm.internal.KTypeParameterBase
import ui.unit.Dimension
import ui.unit.DimensionValue
import ui.unit.FloatValue
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Objects
import java.util.UUID

/**
 * kind selects the branch, and data must be the type that branch casts to or a ClassCastException
 * is thrown.
 */
class SwitchThunk(val data: Any?,val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            // tryReceive never suspends and gives null when the channel is empty or closed.
            0-> (data as ReceiveChannel<*>).tryReceive().getOrNull() as PendingEvent?
            1-> (data as EncryptedPreferenceStore).run {
                try {
                    createEncryptedPreferences()
                } catch (t: Exception) {
                    Log.e("SecureStorage", "EncryptedSharedPreferences unreadable (Keystore desync) \u2014 resetting", t)
                    // Wipe the desynced Keystore master key + file, then try once more.
                    try {
                        val ks = KeyStore.getInstance("AndroidKeyStore")
                        ks.load(null)
                        ks.deleteEntry("_androidx_security_master_key_")
                    } catch (ignored: Exception) {}
                    try {
                        context.deleteSharedPreferences(EncryptedPreferenceStore.fileName)
                    } catch (ignored: Throwable) {}

                    try {
                        // The rebuild is tried only once after the wipe.
                        createEncryptedPreferences()
                    } catch (t2: Exception) {
                        Log.e("SecureStorage", "Encrypted prefs rebuild failed \u2014 using plain fallback file", t2)
                        // On a second failure the values go to a separate unencrypted file, so it
                        // never clashes with the encrypted one.
                        context.getSharedPreferences(EncryptedPreferenceStore.fileName + "_plain", Context.MODE_PRIVATE)
                    }
                }
            }
            2-> { Startup.start(data as Request); Unit }
            3->(data as Host).run{lifecycle.addObserver(Observer(this, 0)); Unit}
            4->(data as ConfirmDialog).run{onConfirm(); Unit}
            5-> (data as ProgressSource).run {
                val c = MathHelper.clamp(
                    ProgressBounds.start,
                    ProgressBounds.end, invoke())
                FloatValue(c)
            }
            6-> (data as LayoutSpec).size
            7-> { (data as ViewState).isVisible.value; Unit }
            // If core init fails, error() throws IllegalStateException and nothing is registered.
            8-> (data as CoreService).run{if(CalreNex.init(this))
            {
                val callback = ContextCallback(this, 23)
                val state = DialerState()
                state.callback = callback
                state.connectivity = getSystemService(ConnectivityManager::class.java)
                Calrenex.registerDialerController(NetworkRelay(state, 14))
                Unit
            }
                else{error("Ferrum ping core initialization failed")}}
            9-> data
            10-> KTypeParameterBase.a(data as KTypeParameterBase)
            11-> ListUtils.build(data as oe.l_2)

            12-> {
    val context = (data as RequestBuilder).context as Context
    // The cache takes 20% of the memory class, or 15% on low-RAM devices.
    var r=0.2

    try {
        val am = context.getSystemService(ActivityManager::class.java)
        if (am.isLowRamDevice) r=0.15
    } catch (ignored: Exception) {}

    require(r in 0.0..1.0){"percent must be in the range [0.0, 1.0]."}

    val provider= Pool(7, 0.toByte())

    // Cache budget is a fraction of the app's memory class, 256 MB when it can't be read.
    var memoryClass = 256
    try {
        val am = context.getSystemService(ActivityManager::class.java)
        // Large-heap apps size the cache from largeMemoryClass.
        memoryClass = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am.largeMemoryClass else am.memoryClass
    } catch (ignored: Exception) {}
    // With memoryClass 256 and r 0.2, this is 0.2 * 268435456 = 53687091 bytes; with r 0.15,
    // 40265318.
    val bytes: Long = (r * (memoryClass * 1048576L)).toLong()

    val sizeOfEntry=Budget(bytes,provider)
    BoundedCache(sizeOfEntry, provider)
}
            // A metric of 1 or more gives 1, anything lower gives 0.3.
            13-> if((data as ScrollMetrics).invoke()>=1f)1f else .3f
            14-> (data as ComposeModifier).node().id
            15-> (data as DbRequest).run {
                // The file goes under noBackupFilesDir only for a named database with noBackup
                // set; otherwise name is passed as given, null included.
                val h = if (name == null || !noBackup) {

                    DatabaseHelper(
                        context, name, ErrorHandler(5) ,factory, readOnly,
                    )

                } else
                    DatabaseHelper(
                    context, File(Objects.requireNonNull(context.noBackupFilesDir), (name!!))
                    .getAbsolutePath(), ErrorHandler(5), factory,
                readOnly

                )
                    // WAL is set on the helper before it is returned.
                    h.setWriteAheadLoggingEnabled(walEnabled)
                return@run h
            }
            16-> Holder.unwrap(data as Holder)
            17-> (data as Array<*>).iterator()
            18-> (data as Iterable<*>).iterator()
            19-> (data as SubscriptionCache).run{HttpClient(HttpClientBuilder().run {
                readTimeout(5L)
                val subConfigCacheDir = File(context.cacheDir, "subscription-config-cache");
                // mkdirs' result is ignored, so an existing directory is fine.
                subConfigCacheDir.mkdirs();
                cache = DiskCache(subConfigCacheDir); return@run this }
            )}
            20-> data as Snapshot
            // The digest is rendered as 64 lowercase hex characters, the same for the same device
            // id.
            21-> (data as PremiumIntegration).run{MessageDigest.getInstance("SHA-256").digest(
                deviceIdProvider.id()
                    .toByteArray(Charsets.UTF_8)).joinToString(""){ "%02x".format(it) }}
            // The listener receives the opposite of the current enabled value.
            22-> { (data as Toggle).run{onChanged(!enabled)}; Unit }
            23-> data as AnnotatedText
            24-> (data as SelectionState).run{snapshot()}
            25-> (data as Orientation).run{Indicator(this, 0f)}
            26-> DimensionValue((data as Dimension).raw())
            // Each call returns a new random UUID.
            27-> (data as Provider).run{UUID.randomUUID().toString()}
            28->(data as ImageLoader).run{store.state.value as Image?}

            else->(data as Binding).run{if((state.value as Ticks).raw==9205357640488583168L||Ticks.isInvalid((state.value as Ticks).raw))null
        else formatter.format((state.value as Ticks).raw)}
        }
    }

}
