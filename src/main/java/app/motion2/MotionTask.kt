package app.motion2

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * Per-gesture blocks of the app's pointerInput handlers: kind 2 (the tab bar's overlay) consumes
 * every event of the gesture until the last pointer is up, so touches stop at the bar.
 */
class MotionTask(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AwaitPointerEventScope) -> Unit {
    // The pointer scope restricts suspension to its own members, so the loop runs as an extension
    // block on it.
    private val consumeGesture: suspend AwaitPointerEventScope.() -> Unit = {
        do {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        } while (event.changes.any { it.pressed })
    }

    override suspend fun invoke(scope: AwaitPointerEventScope) {
        when (kind) {
            2 -> consumeGesture.invoke(scope)
            else -> throw IllegalStateException("MotionTask kind $kind")
        }
    }
}
