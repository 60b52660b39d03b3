package app.vpn

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import app.actions.StopTask
import app.datastore.SwitchedCoroutine
import app.keys.SendTask
import app.misc.ListUtils
import app.misc.TimedSender
import app.runnables.UnbindRunnable
import app.settings.BackgroundTask2
import app.state.StateWrapper
import app.telrovik.ProxyConfig
import app.ui.settings.ServerPingCoroutine
import java.io.FileDescriptor
import java.io.Serializable
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object CalreNexBridge {

    /**
     * This is read and cleared from coroutines on different threads, so writes must be visible
     * without locking.
     */
    @Volatile var remoteService: CoreBridge? = null

    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var serviceScope: of.p_2? = null

    @Volatile
    private var connected = false

    private var listener: CoreBridgeConnection? = null

    /**
     * The unbind task always runs on the main looper, whatever thread schedules it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val unbindTask = UnbindRunnable(7)

    private val dispatcher: xf.h_2 = xf.i_2.a(4)
    private val requestCounter = AtomicLong()


    /**
     * Fetch the core version from the active remote service.
     * Returns "unknown" if the binder is unavailable or the call fails.
     */
    suspend fun fetchCoreVersion(): String {
        val tag = "getVersion"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                ProbeProcess.execute(checkNotNull(appContext), ProbeCall(1))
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
            val result = withContext(Dispatchers.IO, FilterResult(svc, null, 1))
            // The idle timer is only restarted after a successful call. Failures and a missing
            // binder leave any pending unbind as it is.
            scheduleUnbind(this)
            result
        } catch(e: RemoteException) {
            Log.w("CalreNexBridge", "$tag remote: ${e.message}")
            // Only a RemoteException drops the cached binder and clears the connected flag. Other
            // failures keep both.
            remoteService = null
            connected = false
            "unknown"
        } catch(e: CancellationException) {
            // This catch must stay before the Throwable catch. Otherwise cancellation would be
            // swallowed and turned into "unknown" instead of propagating to the caller.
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
    private fun adjustIncyValue(command: String, value: Int?): Int? {
        if (command == "incy") {
            if (value != null) {
                if (value > 0) {
                    // Math.rint rounds to the nearest integer. For example, 10 / 3.3 = 3.03 gives
                    // 3, and 1 / 3.3 = 0.30 gives 0, which is then raised to 1. Zero, negative and
                    // null values skip this and come back unchanged.
                    val adjusted = Math.max(1, Math.rint(value / 3.3).toInt())
                    return adjusted
                }
                return value
            }
        }
        return value
    }

    /**
     * Runs [SendTask] for [path] through [TimedSender] and hands results to [data]
     * (limit 4, 120000 ms).
     */
    suspend fun sendWithTimeout(
        path: List<*>,
        timeout: Int,
        command: String,
        data: df.o_2
    ): Serializable {
        return TimedSender.send(
            pe.s_2.k0(ListUtils.normalize(path)),
            4,
            SendTask(path, timeout, command, null),
            StateWrapper(data, null, 1),
            120_000L
        )
    }

    /**
     * Runs [ServerPingCoroutine] for [path] on the IO dispatcher.
     */
    private suspend fun sendBatch(path: List<*>, timeout: Int, command: String): Any? {
        val stopTask = StopTask(2, null, 11)
        return withContext(
            Dispatchers.IO,
            ServerPingCoroutine(
                path,
                timeout,
                stopTask,
                command,
                null
            )
        )
    }

    suspend fun getActiveSocksConfig(): ProxyConfig? {
        val tag = "activeSocksConfig"
        val raw: String = run {
            // Ping calls go through the separate probe process instead of the bound service.
            if (tag == "pingConfig" || tag == "pingConfigs") {
                return@run try {
                    ProbeProcess.execute(checkNotNull(appContext), ProbeCall(0))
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
                return@run ""
            }
            try {
                val result = withContext(Dispatchers.IO, FilterResult(svc, null, 0))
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
        // Every fallback above ends up here. A parse failure, a missing host or port, or a failed
        // check yields null rather than throwing.
        return runCatching {
            val json = JSONObject(raw)
            val host = json.getString("host")
            val port = json.getInt("port")
            // Only loopback hosts and valid ports are accepted
            if (host !in listOf("127.0.0.1", "::1")) throw IllegalArgumentException("Failed requirement.")
            // For example, port 0 or 65536 fails this check.
            if (port !in 1..65535) throw IllegalArgumentException("Failed requirement.")
            ProxyConfig(
                port = port,
                host = host,
                username = json.optString("username").takeIf { it.isNotEmpty() },
                password = json.optString("password").takeIf { it.isNotEmpty() }
            )
        }.getOrNull()
    }

    suspend fun fetchXrayVersion(): String {
        val tag = "getXrayVersion"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                ProbeProcess.execute(checkNotNull(appContext), ProbeCall(2))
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
            val result = withContext(Dispatchers.IO, FilterResult(svc, null, 2))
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
     * This returns false on every failure path, including a missing binder and a remote error.
     */
    suspend fun protectFd(fd: Int): Boolean {
        val tag = "protectSocket"
        // Ping calls go through the separate probe process instead of the bound service.
        if (tag == "pingConfig" || tag == "pingConfigs") {
            return try {
                ProbeProcess.execute(checkNotNull(appContext), ProtectProbeCall(fd))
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
            val result = withContext(Dispatchers.IO, SwitchedCoroutine(svc, null, fd))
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

    suspend fun protectSocket(socket: Socket): Boolean {
        // Socket internals are private; read the raw descriptor int via reflection.
        val fd = try {
            // The field path impl, then fd, then descriptor is read by reflection. A null at any
            // step returns null from this block.
            run extract@{
                val implField = Socket::class.java.getDeclaredField("impl")
                implField.isAccessible = true
                val socketImpl = implField.get(socket) ?: return@extract null
                val fdField = socketImpl.javaClass.getDeclaredField("fd")
                fdField.isAccessible = true
                val fd = fdField.get(socketImpl) as? FileDescriptor ?: return@extract null
                val descField = FileDescriptor::class.java.getDeclaredField("descriptor")
                descField.isAccessible = true
                // A negative descriptor counts as no descriptor, so the socket is reported as not
                // protected instead of passing an invalid fd to the service.
                descField.getInt(fd).takeIf { it >= 0 }
            }
        } catch(e: Exception) {
            Log.w("CalreNexBridge", "extractFd failed: ${e.message}")
            null
        }
        // Any failure to read the descriptor, whether a missing field, a null impl or a reflection
        // error, ends as false here. The service is never called in those cases.
        return fd?.let { protectFd(it) } ?: false
    }

    /**
     * The binder is acquired on the IO dispatcher so a blocking wait never runs on the caller's
     * thread.
     */
    private suspend fun awaitBinder(scope: CalreNexBridge): CoreBridge? {
        return withContext(
            Dispatchers.IO,
            BackgroundTask2(2, null, 4)
        )
    }

    private fun scheduleUnbind(scope: CalreNexBridge) {
        // Removing before posting keeps at most one unbind pending. Each successful call pushes
        // the unbind 30 s past the latest use.
        mainHandler.removeCallbacks(unbindTask)
        mainHandler.postDelayed(unbindTask, 30_000L)
    }
}
