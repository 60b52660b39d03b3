/*
 * Connects the app to a bound CalreNexService and routes single queries to it: core version, Xray
 * version, the active SOCKS endpoint, and socket protection. Each query gets a binder from
 * awaitBinder on the IO dispatcher, runs an action object against it on IO, and on success pushes
 * an idle unbind back to 30 seconds later on the main thread. Failures become fallback values
 * ("unknown", empty text, false or null), and a RemoteException also clears the cached binder and
 * connected flag, as unbind does. The binding itself lives in listener, which bindService creates
 * or reuses and unbind drops. Batch pings instead run through runBounded, each batch under its own
 * request id.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import app.misc.runBounded
import app.settings.BackgroundTask2
import app.telrovik.ProxyConfig
import java.io.FileDescriptor
import java.io.Serializable
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import llc.itdev.incy.core.CalreNexService
import kotlinx.coroutines.withContext
import org.json.JSONObject

object CalreNexBridge {

    /**
     * Set to null by any query that hits a RemoteException and by unbind; volatile so a clear made
     * on one thread is seen by the others.
     */
    @JvmField @Volatile var remoteService: CoreBridge? = null

    @JvmField @Volatile
    var appContext: Context? = null

    @JvmField @Volatile
    var serviceScope: CompletableDeferred<CoreBridge?>? = null

    @JvmField @Volatile
    var connected = false

    /**
     * Connection passed to bindService; bindService reuses it when set and unbind nulls it, so
     * null means this object holds no binding to release.
     */
    var listener: CoreBridgeConnection? = null

    /**
     * Bound to the main looper, so the idle unbind always runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, because removeCallbacks matches by identity; scheduleUnbind
     * can cancel the pending unbind only because the same object is posted each time.
     */
    private val unbindTask = Runnable { unbind() }

    val dispatcher: Semaphore = Semaphore(4)
    /**
     * Starts at 0, so incrementAndGet gives the first batch id 1 and each later batch a larger id.
     */
    val requestCounter = AtomicLong()


    /**
     * Fetch the core version from the active remote service.
     * Returns "unknown" if the binder is unavailable or the call fails.
     */
    suspend fun fetchCoreVersion(): String {
        val tag = "getVersion"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                FerrumLauncher.startPingServices(checkNotNull(appContext), HolderAccessor(1)) as String
            } catch(e: CancellationException) {
                throw e
            } catch(e: Exception) {
                Log.w("CalreNexBridge", "$tag probe process failed: ${e.message}")
                "unknown"
            }
        }
        // A null binder short-circuits to the fallback without calling scheduleUnbind, so no idle
        // timer is armed.
        val svc = awaitBinder(this)
        if (svc == null) {
            Log.w("CalreNexBridge", "$tag: binder unavailable, returning fallback")
            return "unknown"
        }
        return try {
            // The blocking cross-process call also runs on IO; its result is cast to String.
            val result = withContext(Dispatchers.IO) { HolderAccessor(1).invoke(svc) as String }
            // Only a successful call restarts the 30 s idle timer.
            scheduleUnbind(this)
            result
        } catch(e: RemoteException) {
            Log.w("CalreNexBridge", "$tag remote: ${e.message}")
            // Dropping the cached binder and flag after a RemoteException lets later calls see the
            // service as not connected.
            remoteService = null
            connected = false
            "unknown"
        } catch(e: CancellationException) {
            // Rethrown before the Throwable branch so a cancelled coroutine stays cancelled
            // instead of yielding "unknown".
            throw e
        } catch(e: Throwable) {
            Log.w("CalreNexBridge", "$tag failed: ${e.message}")
            "unknown"
        }
    }

    /**
     * For the "incy" command, positive values are divided by 3.3 and rounded
     * (at least 1); all other values are returned unchanged.
     */
    fun adjustIncyValue(command: String, value: Int?): Int? {
        if (command == "incy") {
            if (value != null) {
                if (value > 0) {
                    // Math.rint rounds half to even: 10 gives 10/3.3 ≈ 3.03 → 3; 5 gives ≈ 1.52 →
                    // 2; 1 gives ≈ 0.30 → 0, which the max raises to 1.
                    val adjusted = Math.max(1, Math.rint(value / 3.3).toInt())
                    return adjusted
                }
                return value
            }
        }
        return value
    }

    /**
     * Pings the configs of [path] (equal configs once) through [BatchPingJob] with [runBounded] and
     * hands each group's (index, delay) results to [data] (limit 4, 120000 ms).
     */
    suspend fun sendWithTimeout(
        path: List<*>,
        timeout: Int,
        command: String,
        data: suspend (List<Pair<Int, Int?>>) -> Unit
    ): Serializable {
        @Suppress("UNCHECKED_CAST")
        val configs = path as List<String>
        // The groupBy turns ["a","b","a"] into [[0,2],[1]], so each result can be mapped back to
        // every position of that config. Each call draws a new id from requestCounter for its
        // BatchPingJob, and the per-group results are flattened into one list before the
        // Serializable cast.
        @Suppress("UNCHECKED_CAST")
        return runBounded(
            configs.indices.groupBy { configs[it] }.values.toList(),
            4,
            BatchPingJob(requestCounter.incrementAndGet(), configs, timeout, command, null),
            data,
            120_000L
        ).flatten() as Serializable
    }

    /**
     * Reads the active SOCKS endpoint as JSON through HolderAccessor(0) and builds a ProxyConfig,
     * or returns null when the call fails or the reply fails the checks.
     */
    suspend fun getActiveSocksConfig(): ProxyConfig? {
        val tag = "activeSocksConfig"
        val raw: String = run {
            // Ping calls go through the separate probe process instead of the bound service.
            if (tag == "pingConfig" || tag == "pingConfigs") {
                return@run try {
                    FerrumLauncher.startPingServices(checkNotNull(appContext), HolderAccessor(0)) as String
                } catch(e: CancellationException) {
                    throw e
                } catch(e: Exception) {
                    Log.w("CalreNexBridge", "$tag probe process failed: ${e.message}")
                    ""
                }
            }
            val svc = awaitBinder(this)
            if (svc == null) {
                Log.w("CalreNexBridge", "$tag: binder unavailable, returning fallback")
                // Every failure path yields "", which JSONObject rejects, so runCatching below
                // turns it into null.
                return@run ""
            }
            try {
                val result = withContext(Dispatchers.IO) { HolderAccessor(0).invoke(svc) as String }
                // Same rule as the other queries: only success restarts the idle timer.
                scheduleUnbind(this)
                result
            } catch(e: RemoteException) {
                Log.w("CalreNexBridge", "$tag remote: ${e.message}")
                remoteService = null
                connected = false
                ""
            } catch(e: CancellationException) {
                throw e
            } catch(e: Throwable) {
                Log.w("CalreNexBridge", "$tag failed: ${e.message}")
                ""
            }
        }
        return runCatching {
            // A JSONException from malformed text or a missing "host" or "port", and the
            // IllegalArgumentExceptions below, are all caught by runCatching and end as null.
            val json = JSONObject(raw)
            val host = json.getString("host")
            val port = json.getInt("port")
            // Only loopback hosts and valid ports are accepted
            if (host !in listOf("127.0.0.1", "::1")) throw IllegalArgumentException("Failed requirement.")
            if (port !in 1..65535) throw IllegalArgumentException("Failed requirement.")
            // optString gives "" for a missing key and takeIf maps that to null, so absent and
            // empty credentials both become null; port is the first constructor argument.
            ProxyConfig(
                port,
                host,
                json.optString("username").takeIf { it.isNotEmpty() },
                json.optString("password").takeIf { it.isNotEmpty() }
            )
        }.getOrNull()
    }

    /**
     * Same flow as fetchCoreVersion, but through HolderAccessor(2), with "unknown" on any failure.
     */
    suspend fun fetchXrayVersion(): String {
        val tag = "getXrayVersion"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                FerrumLauncher.startPingServices(checkNotNull(appContext), HolderAccessor(2)) as String
            } catch(e: CancellationException) {
                throw e
            } catch(e: Exception) {
                Log.w("CalreNexBridge", "$tag probe process failed: ${e.message}")
                "unknown"
            }
        }
        val svc = awaitBinder(this)
        if (svc == null) {
            Log.w("CalreNexBridge", "$tag: binder unavailable, returning fallback")
            return "unknown"
        }
        return try {
            val result = withContext(Dispatchers.IO) { HolderAccessor(2).invoke(svc) as String }
            scheduleUnbind(this)
            result
        } catch(e: RemoteException) {
            Log.w("CalreNexBridge", "$tag remote: ${e.message}")
            remoteService = null
            connected = false
            "unknown"
        } catch(e: CancellationException) {
            throw e
        } catch(e: Throwable) {
            Log.w("CalreNexBridge", "$tag failed: ${e.message}")
            "unknown"
        }
    }

    /**
     * Sends the raw descriptor to the service through ProtectFdAction; every failure path,
     * including a missing binder, reports false.
     */
    suspend fun protectFd(fd: Int): Boolean {
        val tag = "protectSocket"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                FerrumLauncher.startPingServices(checkNotNull(appContext), ProtectFdAction(fd)) as Boolean
            } catch(e: CancellationException) {
                throw e
            } catch(e: Exception) {
                Log.w("CalreNexBridge", "$tag probe process failed: ${e.message}")
                false
            }
        }
        val svc = awaitBinder(this)
        if (svc == null) {
            Log.w("CalreNexBridge", "$tag: binder unavailable, returning fallback")
            return false
        }
        return try {
            // The reply is cast to Boolean.
            val result = withContext(Dispatchers.IO) { ProtectFdAction(fd).invoke(svc) as Boolean }
            scheduleUnbind(this)
            result
        } catch(e: RemoteException) {
            Log.w("CalreNexBridge", "$tag remote: ${e.message}")
            remoteService = null
            connected = false
            false
        } catch(e: CancellationException) {
            throw e
        } catch(e: Throwable) {
            Log.w("CalreNexBridge", "$tag failed: ${e.message}")
            false
        }
    }

    /**
     * Pulls the int descriptor out of the socket and delegates to protectFd.
     */
    suspend fun protectSocket(socket: Socket): Boolean {
        // Socket internals are private; read the raw descriptor int via reflection.
        val fd = try {
            run extract@{
                // getDeclaredField searches only the exact class, not its superclasses, so a field
                // that is absent there throws, and the catch below turns that into null.
                val implField = Socket::class.java.getDeclaredField("impl")
                implField.isAccessible = true
                // A null impl or a fd value that is not a FileDescriptor yields null, which skips
                // the service call.
                val socketImpl = implField.get(socket) ?: return@extract null
                val fdField = socketImpl.javaClass.getDeclaredField("fd")
                fdField.isAccessible = true
                val fd = fdField.get(socketImpl) as? FileDescriptor ?: return@extract null
                val descField = FileDescriptor::class.java.getDeclaredField("descriptor")
                descField.isAccessible = true
                // A negative descriptor is treated as absent.
                descField.getInt(fd).takeIf { it >= 0 }
            }
        } catch(e: Exception) {
            Log.w("CalreNexBridge", "extractFd failed: ${e.message}")
            null
        }
        // With no descriptor, false is returned without contacting the service or arming the idle
        // timer.
        return fd?.let { protectFd(it) } ?: false
    }

    suspend fun awaitBinder(scope: CalreNexBridge = this): CoreBridge? {
        // BackgroundTask2(4).run() runs off the caller's thread, and its result is cast to
        // CoreBridge?.
        return withContext(
            Dispatchers.IO
        ) { BackgroundTask2(4).run() as CoreBridge? }
    }

    @JvmStatic
    fun scheduleUnbind(scope: CalreNexBridge = this) {
        // Removing before posting keeps at most one pending unbind: calls at 0 s and 20 s move the
        // unbind to 50 s.
        mainHandler.removeCallbacks(unbindTask)
        mainHandler.postDelayed(unbindTask, 30_000L)
    }

    /** Binds CalreNexService; the binder arrives in CoreBridgeConnection and completes [serviceScope]. */
    fun bindService() {
        // Without a context, nothing is bound and no error is raised.
        val context = appContext ?: return
        // Repeated calls reuse the stored connection; otherwise a new one is created and stored.
        val connection = listener ?: CoreBridgeConnection().also { listener = it }
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.bindService(Intent(context, CalreNexService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /** The idle unbind: drops the service binding and the cached binder. */
    fun unbind() {
        // With no stored connection there is nothing to release, so a second unbind does nothing.
        val connection = listener ?: return
        // Cleared before unbindService, so the next bindService builds a fresh connection even if
        // unbinding throws.
        listener = null
        try {
            appContext?.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            Log.w("CalreNexBridge", "unbind: ${e.message}")
        }
        remoteService = null
        connected = false
    }
}
