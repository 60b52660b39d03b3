/*
 * Measures its child, then passes the child's size and the incoming constraints to measureFn,
 * which returns new anchors and a target value. When the anchors change, it stores them in state.
 * If the drag mutex is free, it moves the drag offset to the target's position; otherwise it
 * records the target for the running drag. didLookahead lets later lookahead passes skip this
 * work.
 */
package app.layout3

import collections.EmptyMap
import core.ColorStop
import functions.SuspendFunction2
import app.tasks.Orientation
import layout.Disposable
import layout.Measurable2
import layout.MeasureScope
import modifier.ModifierNode
import node.LayoutModifierNode
import placement.PlacementAction
import unit.Constraints
import unit.LayoutConstraints

class OrientedModifierNode :
    ModifierNode(),
    LayoutModifierNode {

    var state: ConfigUpdater? = null
    var measureFn: SuspendFunction2<Constraints, LayoutConstraints, ColorStop<*, *>>? = null
    var orientation: Orientation? = null

    var didLookahead = false

    override fun measureLayout(
        scope: MeasureScope,
        measurable: Measurable2,
        constraints: Long,
    ): Disposable {
        val placeable = measurable.measure(constraints)
        // Anchors are recomputed unless a lookahead pass has already done so.
        if (!scope.isLookingAhead() || !didLookahead) {
            // Width goes in the high 32 bits and height in the low 32. For example, width 100 and
            // height 40 pack to (100 shl 32) or 40.
            val layoutSize = measureFn!!.invoke(
                Constraints(placeable.width.toLong() shl 32 or (placeable.height.toLong() and 0xFFFFFFFFL)),
                LayoutConstraints(constraints),
            )
            val state = this.state!!
            val newAnchors = layoutSize.first as RandContinuation
            val target = layoutSize.second
            if (state.currentAnchors() != newAnchors) {
                state.anchorsState.value = newAnchors
                val mutex = state.dragMutex.mutex
                // tryLock never waits. When a drag holds the mutex, the target is passed to
                // updateDragTarget below instead of being applied here.
                val locked = mutex.tryLock()
                if (locked) {
                    try {
                        val dragScope = state.anchoredDragScope
                        val offset = state.currentAnchors().positionOf(target)
                        // A NaN position means the target has no anchor. In that case the offset
                        // is left as it is and only the current value is updated.
                        if (!offset.isNaN()) {
                            AnchoredDragScope.dragTo(dragScope, offset)
                            state.updateDragTarget(null)
                        }
                        state.updateCurrentValue(target)
                    } finally {
                        mutex.unlock(null)
                    }
                }
                if (!locked) {
                    state.updateDragTarget(target)
                }
            }
        }
        h0Update(scope)
        return scope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, PlacementAction(scope, this, placeable, 14))
    }

    private fun h0Update(scope: MeasureScope) {
        didLookahead = scope.isLookingAhead() || didLookahead  // Set to true as soon scope.isLookingAhead is true
    }

    override fun onDetach() {
        // Resetting this means a re-attached node recomputes anchors on its next lookahead pass.
        didLookahead = false
    }
}
