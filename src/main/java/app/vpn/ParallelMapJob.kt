package app.vpn

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

/**
 * One worker of parallelForEach: takes the next unclaimed index until the list is done and sends
 * (index, result) for each item.
 */
internal suspend fun <T, R> ParallelMapJob(
    nextIndex: AtomicInteger,
    items: List<T>,
    results: Channel<Pair<Int, R>>,
    block: suspend (T) -> R,
) {
    while (true) {
        val index = nextIndex.getAndIncrement()
        if (index >= items.size) return
        results.send(Pair(index, block(items[index])))
    }
}
