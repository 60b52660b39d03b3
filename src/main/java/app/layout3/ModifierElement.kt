/*
 * Describes a FlagWContinuation node that carries a BeyondBoundsInfo. create builds a node holding
 * the info, and update swaps in the new info and requests remeasurement. Two elements are equal
 * only when they hold the very same info instance.
 */
package app.layout3

import bounds.BeyondBoundsInfo
import modifier.ModifierNode
import node.Invalidation
import node.ModifierNodeElement

class ModifierElement(
    val info: BeyondBoundsInfo,
) : ModifierNodeElement() {

    override fun create(): ModifierNode = FlagWContinuation().apply {
        beyondBoundsInfo = info
    }

    override fun update(node: ModifierNode) {
        val target = node as FlagWContinuation
        target.beyondBoundsInfo = info
        // This remeasures so the layout picks up the new info on the next pass.
        Invalidation.invalidateMeasurement(target)
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement) return false
        return info === other.info
    }
}
