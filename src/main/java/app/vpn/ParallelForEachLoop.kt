/*
 * Runs block over items using a bounded set of worker coroutines, stores each result in collected
 * at its original index, and calls onFilterColor as each result arrives.
 */
package app.vpn

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

suspend fun <T, R> parallelForEach(
    concurrency: Int,
    items: List<T>,
    results: Channel<Pair<Int, R>>,
    nextIndex: AtomicInteger,
    block: suspend (T) -> R,
    collected: ArrayList<R?>,
    onFilterColor: suspend (R) -> Unit
) {
    coroutineScope {
        // For example, concurrency 4 with 10 items launches 4 workers, and an empty list launches
        // none and skips the receive loop.
        val workerCount = minOf(concurrency, items.size)
        repeat(workerCount) {
            launch {
                ParallelMapJob(nextIndex, items, results, block)
            }
        }
        // Results arrive as (index, value) pairs in completion order
        try {
            for (i in 0 until items.size) {
                val msg = results.receive()
                collected[msg.first] = msg.second
                onFilterColor(msg.second)
            }
        } finally {
            results.close()
        }
    }
}
