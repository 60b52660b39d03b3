package app.actions2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import app.animation.FloatAnimator
import app.motion.StateContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Written from its one call (app.animation.DragGestureHandler, the swipe-away card's horizontal drag,
 * whose onHorizontalDrag it is): kind 1 consumes the move, feeds the pointer's position to the
 * velocity tracker and moves the card's offset by the drag (FloatAnimator's snap). No tree holds
 * the class; its other kinds have no caller.
 */
class DragAction(
    private val tracker: Any?,
    private val offset: Any?,
    private val scope: CoroutineScope,
    private val kind: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        when (kind) {
            1 -> {
                change.consume()
                (tracker as VelocityTracker).addPosition(change.uptimeMillis, change.position)
                @Suppress("UNCHECKED_CAST")
                val animatable = offset as Animatable<Float, *>
                scope.launch(block = FloatAnimator(animatable as StateContainer<Any?, androidx.compose.animation.core.AnimationVector1D>, animatable.value + dragAmount, 2))
            }
            else -> throw IllegalStateException("DragAction kind $kind")
        }
    }
}
