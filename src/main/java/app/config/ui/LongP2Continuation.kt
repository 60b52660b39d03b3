/*
 * Suspend helpers: one scrolls a ScrollState to its start, and one decrements a counter once per
 * second.
 */
package app.config.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay
import w3.n0

suspend fun scrollToStart(scrollState: ScrollState) {
    // Scrolling by the negated current offset brings the position back to zero.
    scrollState.scrollBy(-scrollState.value.toFloat())
}

suspend fun awaitNodeFling(node: n0) {
    with(node.g0) { node.invoke() }
}

// Counts down once per second until it reaches zero.
suspend fun pollLayoutCounter(counter: MutableIntState) {
    // If the counter is already at or below zero, the function returns at once.
    while (counter.intValue > 0) {
        delay(1000L)
        counter.intValue -= 1
    }
}
