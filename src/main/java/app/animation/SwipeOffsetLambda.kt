package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * The swipe-away card's offset (PairingSheetContent's default kind names it j2.j3_2, kind 1; joined
 * in the name map): the card moves sideways by the drag animation's value. No tree holds the class;
 * its other kinds have no caller.
 */
class SwipeOffsetLambda(private val offset: Any?, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (kind) {
        1 -> {
            @Suppress("UNCHECKED_CAST")
            IntOffset((offset as Animatable<Float, *>).value.roundToInt(), 0)
        }
        else -> throw IllegalStateException("SwipeOffsetLambda kind $kind")
    }
}
