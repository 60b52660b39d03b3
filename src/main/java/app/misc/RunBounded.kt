package app.misc

import app.vpn.parallelForEach
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeout

/**
 * Runs [block] over [items] with at most [concurrency] at once, hands each result to [onResult] as it
 * arrives, and returns the results in the order of [items]. The whole run is limited to [timeoutMs]
 * (a TimeoutCancellationException when it runs over).
 */
suspend fun <T, R> runBounded(
    items: List<T>,
    concurrency: Int,
    block: suspend (T) -> R,
    onResult: suspend (R) -> Unit,
    timeoutMs: Long,
): List<R> = withTimeout(timeoutMs) {
    val collected = ArrayList<R?>(items.size)
    repeat(items.size) { collected.add(null) }
    parallelForEach(concurrency, items, Channel(Channel.UNLIMITED), AtomicInteger(), block, collected, onResult)
    @Suppress("UNCHECKED_CAST")
    collected as List<R>
}
