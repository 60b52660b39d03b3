package app.vpn

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import llc.itdev.incy.core.FerrumPingService0
import llc.itdev.incy.core.FerrumPingService1
import llc.itdev.incy.core.FerrumPingService2
import llc.itdev.incy.core.FerrumPingService3

/**
 * Runs engine calls in the ping processes (:ferrum_ping): takes a free one of the four ping services,
 * binds it, runs the call on its bridge and unbinds again. Each service serves one call at a time.
 */
internal object FerrumLauncher {

    /** The four ping services; a class is lent to one call until release. */
    class ServiceRegistry(private val services: List<Class<*>>) {
        private val busy = HashSet<Class<*>>()
        private val waiters = ArrayDeque<CompletableDeferred<Class<*>>>()

        suspend fun acquire(): Class<*> {
            val waiter = synchronized(this) {
                services.firstOrNull { it !in busy }?.let { busy.add(it); return it }
                CompletableDeferred<Class<*>>().also { waiters.addLast(it) }
            }
            return waiter.await()
        }

        fun release(service: Class<*>) {
            val next = synchronized(this) {
                val waiter = waiters.removeFirstOrNull()
                if (waiter == null) busy.remove(service)
                waiter
            }
            // The class passes straight to the next waiter and stays busy.
            next?.complete(service)
        }
    }

    val serviceRegistry = ServiceRegistry(
        listOf(
            FerrumPingService0::class.java,
            FerrumPingService1::class.java,
            FerrumPingService2::class.java,
            FerrumPingService3::class.java,
        )
    )

    /** Binds a free ping service, runs [ferrumProcessController] on its bridge and returns what it gives. */
    suspend fun <T> startPingServices(context: Context, ferrumProcessController: (CoreBridge) -> T): T {
        val serviceClass = serviceRegistry.acquire()
        val bound = Ref.BooleanRef()
        val result = CompletableDeferred<Any?>()
        val connection = PingServiceConnection(result)
        try {
            withContext(Dispatchers.Main) { bindPingService(context, serviceClass, connection, bound) }
            val bridge = withTimeout(10_000L) { result.await() } as CoreBridge?
                ?: error("Ping service unavailable")
            return withContext(Dispatchers.IO) { ferrumProcessController(bridge) }
        } finally {
            withContext(Dispatchers.Main) { unbindPingService(context, connection, serviceClass, bound) }
        }
    }
}
