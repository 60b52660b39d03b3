/*
 * Suspends on the main event pass until a LayoutResult arrives that has a flag bit from mask 0x42
 * set and items that all pass ItemFilter, then returns its first item.
 */
package app.coroutines

import events.EventPass
import events.EventReceiver
import events.Item
import events.ItemFilter
import events.LayoutResult

@Suppress("UNCHECKED_CAST")
suspend fun <T> EventReceiver.firstValue(): T {
    while (true) {
        val value = awaitEvent(EventPass.Main) as LayoutResult
        val items = value.items as List<*>
        // Results with neither bit of the mask set are skipped.
        if ((value.flags and 0x42) == 0) continue
        var accepted = true
        for (i in 0 until items.size) {
            if (!ItemFilter.accepts(items[i] as Item)) {
                accepted = false
                break
            }
        }
        // Empty lists and lists with any rejected item go back to waiting.
        if (!accepted || items.isEmpty()) continue
        return items[0] as T
    }
}
