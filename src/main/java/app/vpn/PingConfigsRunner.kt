/*
 * Pings one config in the separate probe process while holding a shared lock, logs a redacted
 * one-line summary, and returns that delay for every requested index. runPingConfigs acquires
 * CalreNexBridge.dispatcher, gets a payload string, and falls back to an empty string if the call
 * fails. It then parses exactly one result and releases the lock in finally. PingConfigsRunner is
 * a suspend function over a scope that pings items concurrently and keeps the lowest delay.
 */
package app.vpn

import android.os.RemoteException
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.telrovik.IncyLog

internal suspend fun runPingConfigs(
    indices: List<Int>,
    runId: Long,
    outboundsJson: List<String>,
    timeoutMs: Int,
    testUrl: String,
): List<Pair<Int, Int?>> {
    // Only the first index is pinged, and an empty list makes first() throw before the lock is
    // taken.
    val index = indices.first()
    val enqueuedAt = System.nanoTime()
    val mutex = CalreNexBridge.dispatcher
    // The lock serializes pings across callers and is released in the finally block, including on
    // parse errors and cancellation.
    mutex.acquire()
    try {
        val startedAt = System.nanoTime()
        val call = "pingConfigs"
        val fallback = ""
        // Ping calls run in a separate probe process; every other call goes over the core binder.
        val payload: String = if (call != "pingConfig" && call != "pingConfigs") {
            val binder = CalreNexBridge.awaitBinder()
            if (binder == null) {
                Log.w("CalreNexBridge", "pingConfigs: binder unavailable, returning fallback")
                fallback
            } else {
                try {
                    val response = withContext(Dispatchers.IO) {
                        PingConfigRunner(testUrl, index, timeoutMs, outboundsJson).invoke(binder) as String
                    }
                    CalreNexBridge.scheduleUnbind()
                    response
                } catch (e: RemoteException) {
                    Log.w("CalreNexBridge", "pingConfigs remote: ${e.message}")
                    // After a remote failure the bridge drops its cached service and marks itself
                    // disconnected.
                    CalreNexBridge.remoteService = null
                    CalreNexBridge.connected = false
                    fallback
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Log.w("CalreNexBridge", "pingConfigs failed: ${e.message}")
                    fallback
                }
            }
        } else {
            try {
                val context = CalreNexBridge.appContext ?: error("Required value was null.")
                FerrumLauncher.startPingServices(
                    context = context, ferrumProcessController = PingConfigRunner(
                        testUrl,
                        index,
                        timeoutMs,
                        outboundsJson
                    )
                ) as String
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("CalreNexBridge", "pingConfigs probe process failed: ${e.message}")
                fallback
            }
        }

        // single() throws unless the parser returns exactly one result for the requested count of
        // 1.
        val results = PingResult.parsePingResults(count = 1, payload = payload)

        val result = results.single()
        val delay = result.delay
        val status = if (delay != null) {
            "ok raw=${delay.toInt()}ms"
        } else {
            "failed: ${result.error}"
        }
        // Queue time is the wait for the lock and total runs from acquiring it until now; nanoTime
        // differences are divided by 1_000_000, so 2_500_000 ns logs as 2ms.
        val line = "run=$runId index=$index server=${result.address} $status queue=${(startedAt - enqueuedAt) / 1_000_000L}ms total=${(System.nanoTime() - startedAt) / 1_000_000L}ms"
        // The line is cut to 2048 characters before masking, and any text matching idPattern then
        // becomes [id].
        val redacted = LogRedaction.idPattern.replace(
            LogRedaction.maskPattern.replace(line.take(2048), LogRedaction::mask),
            "[id]"
        )
        // Newlines and carriage returns become spaces so each ping stays a single log entry.
        IncyLog.INSTANCE.appendEntry("PING", redacted.replace('\n', ' ').replace('\r', ' '))
        // Every requested index gets the same delay, so indices [3, 7] with 120 ms give (3, 120)
        // and (7, 120).
        return indices.map { Pair(it, result.delay) }
    } finally {
        mutex.release()
    }
}

/**
 * ServerPingCoroutine.pingUnique's run over one server's distinct configs: [task] pings each item
 * at once, and the best (lowest) delay answers for the server, null when none answered.
 */
class PingConfigsRunner(
    private val timeoutSec: Int,
    private val items: List<app.subscription.PingItem>,
    private val task: app.subscription.PingItemTask,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Int? {
    /**
     * Each item is pinged concurrently in the caller's scope and failed pings are dropped, so
     * delays [null, 80, 45] give 45, while all-null results or no items give null.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Int? =
        items.map { item -> scope.async { task(item, timeoutSec) } }.awaitAll().filterNotNull().minOrNull()
}
