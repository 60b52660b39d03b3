package app.ui

import androidx.compose.foundation.gestures.ScrollScope

import app.events.AppEvents
import app.list.ListController

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that forwards every [AppEvents.events] emission to [controller]
 * through an [EventCollector] in the given [mode]. The block never completes normally.
 */
fun collectEvents(controller: ListController, mode: Int): suspend CoroutineScope.() -> Unit = {
    AppEvents.events.collect(EventCollector(controller, mode))
}

/** Returns a scroll block that moves [controller] to [index]. */
fun scrollToIndex(controller: ListController, index: Int): suspend ScrollScope.() -> Unit = {
    controller.scrollToItem(index)
}
