package app.ui.settings

import android.os.ParcelFileDescriptor
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.misc.runBounded
import app.subscription.PingItem
import app.subscription.PingItemTask
import app.telrovik.FileLogger
import app.vpn.BatchPingJob
import app.vpn.CoreBridge
import app.vpn.CalreNexBridge
import app.vpn.PingConfigsRunner
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/** Ping helpers and related coroutine bodies. */
object ServerPingCoroutine {

    /** Moves [listState] to [index] when nothing is running and [key] is set. */
    suspend fun resetIfIdle(
        listState: LazyListState,
        index: Int,
        isRunningState: MutableState<Boolean>,
        key: String?,
    ) {
        // A null key or an active run leaves the list where it is.
        if (!isRunningState.value && key != null) {
            listState.scrollToItem(index)
        }
    }

    /** Pings the distinct configs of [vless] and pairs the first item's id with the result, or -1. */
    suspend fun pingUnique(vless: List<PingItem>, timeoutSec: Int, method: String, tag: String): Pair<String, Int>? {
        // Identical config JSON is pinged once; for example, three items with two distinct configs
        // give two pings.
        val uniqueConfigs = vless.distinctBy { it.configJson }
        val result = coroutineScope(PingConfigsRunner(timeoutSec, uniqueConfigs, PingItemTask(tag, null, 0), null))
        // first() throws NoSuchElementException on an empty list; only the first item's id is
        // reported, and a null normalized result becomes -1.
        return vless.first().originalId to (CalreNexBridge.adjustIncyValue(method, result) ?: -1)
    }

    /**
     * Writes the config at [index] (with file logging added when a log directory is known)
     * to a temporary file and pings it through [core]. The temporary file is always deleted.
     */
    suspend fun OnTemplateEvent(
        core: CoreBridge,
        configs: List<String>,
        index: Int,
        timeoutSec: Int,
        method: String,
    ): String? {
        val jsonArray = JSONArray()
        val configObj = JSONObject(configs[index])

        val logDir = FileLogger.SimpleMenuDialog
        if (logDir != null) {
            configObj.put(
                "log",
                JSONObject()
                    .put("loglevel", "warning")
                    .put("access", "none")
                    .put("error", File(logDir, "incy.log").absolutePath),
            )
        }

        // The config goes in as one JSON string, not a nested object.
        jsonArray.put(configObj.toString())
        val json = jsonArray.toString()

        // Throws IllegalStateException when no app context is set, before any file is created.
        val context = checkNotNull(CalreNexBridge.appContext)
        val tempFile = File.createTempFile("ping-", ".json", context.cacheDir)
        try {
            tempFile.writeText(json)
            return ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                tempFile.delete()
                core.pingConfigs(descriptor, timeoutSec, method)
            }
        } finally {
            // Still needed when writeText or open fails, because the early delete is then never
            // reached.
            tempFile.delete()
        }
    }

    /** Pings every config once per distinct value, four groups at a time, and sorts the results. */
    suspend fun pingAll(
        vless: List<String>,
        timeoutSec: Int,
        method: String,
        onResult: suspend (List<Pair<Int, Int?>>) -> Unit,
    ): List<Pair<Int, Int?>> {
        // Empty input returns without taking a run id or writing a log entry.
        if (vless.isEmpty()) return emptyList()
        val runId = CalreNexBridge.requestCounter.incrementAndGet()
        FileLogger.appendEntry("PING", "run=$runId count=${vless.size} timeout=${timeoutSec}s concurrency=4 method=HEAD")
        // Equal config strings share one group, so each distinct config is pinged once; for
        // example, [a, b, a] gives groups [0, 2] and [1].
        val groups = vless.indices.groupBy { vless[it] }.values.toList()
        // Passes a limit of four groups and 120000 ms to runBounded; results are flattened and
        // sorted ascending by the Int.
        return runBounded(
            groups,
            4,
            BatchPingJob(runId, vless, timeoutSec, method, null),
            onResult,
            120000L,
        ).flatten().sortedBy { it.first }
    }

    /** Collects the flow at [index] into [channel]; the last finishing collector closes the channel. */
    suspend fun collectIndexed(
        flows: Array<out Flow<Any?>>,
        index: Int,
        remaining: AtomicInteger,
        channel: Channel<Any?>,
    ) {
        try {
            flows[index].collect { channel.send(IndexedValue(index, it)); yield() }
        } finally {
            // Runs even when collection fails or is cancelled, so the count always drops and the
            // channel closes once every flow has finished.
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
