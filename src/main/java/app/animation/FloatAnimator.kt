/*
 * Runs one of three motions on a float state container, passing value to each. Mode 0 tweens to
 * -400 and publishes null through AppLog once animateTo returns, mode 1 springs to 0, and any
 * other mode snaps straight to value.
 */
package app.animation

import app.motion.FlingSnapNode
import app.motion.StateContainer

import kotlinx.coroutines.CoroutineScope

/**
 * Animates a float value.
 */
class FloatAnimator(
    val animatable: StateContainer<Any?, androidx.compose.animation.core.AnimationVector1D>,
    val value: Float,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                animatable.animateTo(
                    -400f,
                    FlingSnapNode.tween(160, 6, null),
                    value
                )
                AppLog.publish(null)
            }

            1 -> animatable.animateTo(0f, FlingSnapNode.spring(0.75f, 1500f, null, 4), value)
            else -> animatable.snapTo(value)
        }
    }
}
