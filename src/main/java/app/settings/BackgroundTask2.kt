/*
 * Runs one suspend job chosen by taskId, taking its argument from the mutable input field, which
 * must already hold the type that job casts to when run is called, or the cast throws. Jobs 0 and
 * 1 publish the core version into a produceState holder, job 2 trims logs until its scope ends,
 * job 4 yields the remote service, and every other id, 3 included, emits null into a flow
 * collector.
 */
package app.settings

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.monotonicFrameClock
import app.telrovik.IncyLog
import app.vpn.CalreNexBridge
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

class BackgroundTask2(private val taskId: Int) {
    var input: Any? = null

    @OptIn(ExperimentalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (taskId) {
        0 -> {
            val holder = input as ProduceStateScope<String>
            val core = CalreNexBridge.fetchCoreVersion()
            // An unreported core version is shown as the default one.
            holder.value = if (core == "unknown") "2.0.0" else core
            Unit
        }
        1 -> {
            val holder = input as ProduceStateScope<String>
            val core = CalreNexBridge.fetchCoreVersion()
            holder.value = if (core == "unknown") "2.0.0" else core
            Unit
        }
        2 -> {
            val scope = input as CoroutineScope
            // Checked once per pass, so cancellation ends the loop either here or by delay
            // throwing, with at most 10 s between trims.
            while (scope.isActive) {
                IncyLog.INSTANCE.trimExpiredLogs(null)
                delay(10_000L)
            }
            Unit
        }
        4 -> CalreNexBridge.remoteService ?: run {
            // Requests the service once on the main thread and waits for it to arrive.
            val deferred = synchronized(CalreNexBridge) {
                // The lock lets only the first caller create the deferred and post bindService;
                // later callers get the same pending deferred.
                var pending = CalreNexBridge.serviceScope
                if (pending == null) {
                    pending = CompletableDeferred()
                    CalreNexBridge.serviceScope = pending
                    CalreNexBridge.mainHandler.post { CalreNexBridge.bindService() }
                }
                pending
            }
            // Throws a timeout cancellation after 3 s if nothing completes the deferred; the
            // deferred stays stored for later callers.
            withTimeout(3_000L) { deferred.await() }
        }
        else -> {
            (input as FlowCollector<Any?>).emit(null)
            Unit
        }
    }
}
