/*
 * Builds one row of a draggable subscription list for a lazy list, looked up by index. The row's
 * elevation animates to 8 dp when its id matches selectedKey and to 0 dp otherwise. Outside
 * compact mode it also attaches a remembered drag handler through pointerInput. The variant field
 * picks the group keys, the animation label and the SubscriptionItem arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.config.ui.id
import app.ui.list.SubscriptionDragState
import llc.itdev.incy.domain.model.Subscription

internal class DraggableSubscriptionItem(
    private val subscriptions: List<Subscription>,
    private val isCompact: Boolean,
    private val dragState: SubscriptionDragState,
    private val selectedKey: MutableState<String?>,
    private val dragGesture: o2.e1_2,
    private val dragSpacing: Float,
    private val variant: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(input: LazyItemScope, input2: Int, input3: Composer, input4: Int) {
        var dirty = input4
        // When bits 6 are clear the caller passed no change info for the scope, so it is compared
        // here and recorded as 4 if changed or 2 if not. The index gets 32 or 16 the same way.
        if ((input4 and 6) == 0) {
            dirty = (if (input3.changed(input)) 4 else 2) or input4
        }
        if ((input4 and 0x30) == 0) {
            dirty = dirty or if (input3.changed(input2)) 32 else 16
        }
        // The masked value equals 146 only when both parameters are reported unchanged, bit 128 is
        // set and bit 1 is clear. For example, input4 = 0 with nothing changed gives dirty = 18,
        // so the body still runs.
        if (input3.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val subscription = subscriptions[input2]
            input3.startReplaceGroup(if (variant == 0) -688054982 else -1298587587)
            val draggingId = selectedKey.value == subscription.id
            val draggingId2 = animateDpAsState(
                if (draggingId) 8.dp else 0.dp,
                null,
                if (variant == 0) "premDragElev" else "dragElevation",
                input3,
                384,
                10
            ).value
            var modifier: Modifier = Modifier
            val elevationModifier: Modifier = if (draggingId) c3.v_2() else modifier
            if (!isCompact) {
                input3.startReplaceGroup(if (variant == 0) -687281750 else -1297854469)
                val key = subscription.id
                val changed = input3.changed(subscription) or input3.changed(dragState)
                var handler = input3.rememberedValue()
                // The handler is rebuilt only when the subscription or drag state changed, or when
                // nothing is cached yet. Other recompositions reuse the same instance.
                if (changed || handler === Composer.Empty) {
                    handler = SubscriptionDragHandler(subscription, selectedKey, dragGesture, dragSpacing, dragState as a3.z_2, if (variant == 0) 0 else 1)
                    input3.updateRememberedValue(handler)
                }
                // Keying pointerInput by the subscription id restarts the gesture handling when
                // this slot shows a different subscription.
                modifier = modifier.pointerInput(key, handler as PointerInputEventHandler)
                input3.endReplaceGroup()
            } else {
                // The compact branch opens and closes an empty group, so both branches keep a
                // matching group structure.
                input3.startReplaceGroup(if (variant == 0) -991928437 else 235306649)
                input3.endReplaceGroup()
            }
            val itemModifier = elevationModifier.then(modifier)
            if (variant == 0) {
                SubscriptionItem(subscription, draggingId, isCompact, draggingId2, true, itemModifier, input3, 24576, 0)
            } else {
                SubscriptionItem(subscription, draggingId, isCompact, draggingId2, false, itemModifier, input3, 0, 16)
            }
            input3.endReplaceGroup()
        } else {
            input3.skipToGroupEnd()
        }
    }
}
