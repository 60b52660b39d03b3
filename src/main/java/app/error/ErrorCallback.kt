package app.error

import androidx.compose.ui.input.pointer.util.VelocityTracker

/**
 * Written from its one call (app.animation.DragGestureHandler, the swipe-away card's horizontal drag,
 * whose onDragStart it is): kind 21 starts a new gesture's velocity from nothing. No tree holds the
 * class; its other kinds have no caller.
 */
class ErrorCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        when (kind) {
            21 -> (target as VelocityTracker).resetTracking()
            else -> throw IllegalStateException("ErrorCallback kind $kind")
        }
    }
}
