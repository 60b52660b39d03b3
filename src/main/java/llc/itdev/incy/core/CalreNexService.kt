/*
 * A VpnService that returns a CoreBridgeStub from onBind and can run a callback under a deadline.
 * By default isPingEnabled is false, so pingWithDeadline just calls the callback. When a subclass
 * enables it, a task on SchedulerHolder.scheduler races the callback, and two flags guarded by a
 * shared lock decide which one finished first.
 */
package llc.itdev.incy.core

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import app.vpn.CoreBridgeStub
import app.vpn.SchedulerHolder
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

open class CalreNexService : VpnService() {

    companion object

    val binder2 = CoreBridgeStub(this)

    override fun onCreate() {
        super.onCreate()
        android.os.Process.myPid()
    }

    final override fun onBind(i: Intent?): IBinder {
        return binder2
    }

    open fun isPingEnabled(): Boolean = false

    fun pingWithDeadline(t: Int, h: () -> Any?): Any? {
        if (!isPingEnabled()) return h()
        val ex = SchedulerHolder.scheduler
        // Clamps t to 3 when it is not positive and to 30 when it is above 30. The deadline is
        // base+2 seconds, so t=10 gives 12000 ms.
        val base = when {
            t <= 0 -> 3
            t > 30 -> 30
            else -> t
        }
        val dlMs = ((base + 2).toLong()) * 1000
        val installFilter2: () -> Unit = {}
        val lock = Any()
        val dwsLock1 = Ref.BooleanRef()
        val dwsLock2 = Ref.BooleanRef()
        val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(dlMs)
        // The timer task does nothing if the callback is already marked done. Otherwise it sets
        // both flags, so a result that arrives later is rejected.
        val cancelTask = ex.schedule(Runnable {
            synchronized(lock) {
                if (dwsLock1.element) return@Runnable
                dwsLock1.element = true
                dwsLock2.element = true
            }
            installFilter2()
        }, dlMs, TimeUnit.MILLISECONDS)
        var result: Any? = null
        try {
            result = h()
            synchronized(lock) {
                // A TimeoutException is thrown if the timer fired, or if the deadline passed
                // before the timer ran, even though h returned.
                if (dwsLock2.element || System.nanoTime() >= deadline) {
                    if (!dwsLock2.element) {
                        dwsLock2.element = true
                        installFilter2()
                    }
                    throw TimeoutException("Native ping exceeded its deadline")
                }
                dwsLock1.element = true
            }
            return result
        } finally {
            synchronized(lock) { dwsLock1.element = true }
            cancelTask.cancel(false)
        }
    }
}
