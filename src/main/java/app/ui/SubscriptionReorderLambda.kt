/*
 * Reorders a caller-owned snapshot list of subscriptions while a pointer drags. Each drag event
 * adds its vertical delta to a shared float state and turns the running total into a whole number
 * of item steps. It then moves the subscription whose id is in selectedIdState by that many
 * places. The list, the offset and the selected id are all mutable states held by the caller, so a
 * move here is seen wherever they are read. After a move, only the distance actually used is taken
 * out of the offset, and the remainder carries into the next event.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import llc.itdev.incy.domain.model.Subscription

/**
 * Drag handler: adds the drag delta to [dragOffset] and, once it covers whole item steps,
 * moves the selected subscription by that many slots.
 */
class SubscriptionReorderLambda : Function2<Any?, Any?, Any?> {
    /**
     * Both branches of invoke run identical steps, so the value of switchId does not change the
     * behaviour.
     */
    @JvmField val switchId: Int
    /**
     * Only density is read from this scope, to turn the dp-based sizes into pixels.
     */
    @JvmField val sizeProvider: PointerInputScope
    /**
     * This value is multiplied by density to give the item part of one step, before the fixed gap
     * is added.
     */
    @JvmField val sizeFraction: Float
    @JvmField val subscriptions: SnapshotStateList<Subscription>
    /**
     * The running drag distance in pixels. It is positive downward and is reduced only when a move
     * happens.
     */
    @JvmField val dragOffset: MutableFloatState
    @JvmField val selectedIdState: MutableState<String?>

    constructor(
        sizeProvider: PointerInputScope,
        sizeFraction: Float,
        subscriptions: SnapshotStateList<Subscription>,
        dragOffset: MutableFloatState,
        selectedIdState: MutableState<String?>,
        id: Int,
    ) {
        this.switchId = id
        this.sizeProvider = sizeProvider
        this.sizeFraction = sizeFraction
        this.subscriptions = subscriptions
        this.dragOffset = dragOffset
        this.selectedIdState = selectedIdState
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.switchId) {
            0 -> {
                val change = p1 as PointerInputChange
                // toInt keeps the low 32 bits of packedValue. In Compose's Offset packing these
                // bits hold y, so only the vertical delta is added.
                val offset = (p2 as Offset).packedValue
                // Consuming the change stops other pointer handlers from acting on this drag
                // event.
                change.consume()
                val current = this.dragOffset.floatValue
                this.dragOffset.floatValue = Float.fromBits(offset.toInt()) + current
                val density = this.sizeProvider
                val itemSize = density.density * this.sizeFraction
                // Worked example: with density 2 and sizeFraction 72, itemSize is 144 and step is
                // 2 * 6 + 144 = 156.
                val step = density.density * 6 + itemSize
                // toInt truncates toward zero, so a full step is needed in either direction. An
                // offset of 320 gives shift 2, 150 gives 0, and -170 gives -1.
                val shift = (this.dragOffset.floatValue / step).toInt()
                if (shift != 0) {
                    val selected = this.selectedIdState.value
                    // With no selected id nothing moves, but the offset keeps growing with each
                    // event.
                    if (selected != null) {
                        val list = this.subscriptions
                        var index = -1
                        var position = 0
                        // A linear search finds the first subscription whose id matches the
                        // selected one. If there is no match, index stays -1 and nothing moves.
                        while (position < list.size) {
                            if ((list.get(position) as Subscription).subscriptionId == selected) {
                                index = position
                                break
                            }
                            position++
                        }
                        if (index >= 0) {
                            // The target is clamped to the list bounds. Example: index 1 with
                            // shift 2 in a list of 5 gives target 3. Index 0 with shift -1 gives
                            // target 0, which equals the index, so nothing moves and the offset is
                            // not reduced.
                            val target = (index + shift).coerceIn(0, list.size - 1)
                            if (target != index) {
                                // removeAt shortens the list by one, and add then puts the item
                                // back at target. Its final index is target, since target never
                                // exceeds the shortened list's size.
                                list.add(target, list.removeAt(index))
                                // Only whole steps are removed, so the fractional part remains.
                                // Example: 320 - 2 * 156 leaves 8.
                                this.dragOffset.floatValue = this.dragOffset.floatValue - shift * step
                            }
                        }
                    }
                }
            }
            else -> {
                val change = p1 as PointerInputChange
                val offset = (p2 as Offset).packedValue
                change.consume()
                val current = this.dragOffset.floatValue
                this.dragOffset.floatValue = Float.fromBits(offset.toInt()) + current
                val density = this.sizeProvider
                val itemSize = density.density * this.sizeFraction
                val step = density.density * 6 + itemSize
                val shift = (this.dragOffset.floatValue / step).toInt()
                if (shift != 0) {
                    val selected = this.selectedIdState.value
                    if (selected != null) {
                        val list = this.subscriptions
                        var index = -1
                        var position = 0
                        while (position < list.size) {
                            if ((list.get(position) as Subscription).subscriptionId == selected) {
                                index = position
                                break
                            }
                            position++
                        }
                        if (index >= 0) {
                            val target = (index + shift).coerceIn(0, list.size - 1)
                            if (target != index) {
                                list.add(target, list.removeAt(index))
                                this.dragOffset.floatValue = this.dragOffset.floatValue - shift * step
                            }
                        }
                    }
                }
            }
        }
        // The handler always returns Unit. Its work is done through the state writes above.
        return Unit
    }
}
