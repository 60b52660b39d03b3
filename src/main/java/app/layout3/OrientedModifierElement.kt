/*
 * Builds and refreshes an OrientedModifierNode, passing it a ConfigUpdater and a measure function,
 * with orientation always set to Vertical. State is compared with equals but measureFn by
 * identity, so two elements built with different function instances are unequal even if they
 * behave the same.
 */
package app.layout3

import core.ColorStop
import functions.SuspendFunction2
import app.tasks.Orientation
import modifier.ModifierNode
import node.ModifierNodeElement
import unit.Constraints
import unit.LayoutConstraints

internal class OrientedModifierElement<T>(
    val state: ConfigUpdater,
    val measureFn: SuspendFunction2<Constraints, LayoutConstraints, ColorStop<*, *>>,
) : ModifierNodeElement() {

    override fun create(): ModifierNode {
        return OrientedModifierNode().apply {
            state = this@OrientedModifierElement.state
            measureFn = this@OrientedModifierElement.measureFn
            orientation = Orientation.Vertical
        }
    }

    override fun update(node: ModifierNode) {
        // This cast assumes the node came from create, so any other node type throws
        // ClassCastException.
        val target = node as OrientedModifierNode
        target.state = state
        target.measureFn = measureFn
        target.orientation = Orientation.Vertical
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientedModifierElement<*>) return false
        return state == other.state &&
                measureFn === other.measureFn
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + measureFn.hashCode()
        // Orientation is fixed at Vertical, so this term shifts every hash by the same amount.
        result = 31 * result + Orientation.Vertical.hashCode()
        return result
    }
}
