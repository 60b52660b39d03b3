/*
 * Installs a drag gesture on a pointer-input scope for a subscription, in one of two variants. It
 * builds a start handler, two stop handlers and a move handler that share the same selectedIndex
 * and dragTargetIndex values. It packs them into an h1.d0_2 and hands that, with the continuation,
 * to l3_2.e. The result is either the COROUTINE_SUSPENDED marker, returned as is, or oe.c0_2.a.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.tasks.l3_2;

import kotlin.coroutines.Continuation;

import llc.itdev.incy.domain.model.Subscription;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int variant;
    public final Subscription $subscription;
    public final o2.z0_2 $selectedIndex;
    /**
     * Passed to every handler built in invoke together with $selectedIndex, which is how the
     * handlers share drag state.
     */
    public final o2.e1_2 $dragTargetIndex;
    /**
     * Only the move handler receives this and $haptics; the start and stop handlers get only the
     * subscription and the two state values.
     */
    public final float $itemHeightPx;
    public final a3.z_2 $haptics;

    public PointerGestureHandler(Subscription $subscription, o2.z0_2 $selectedIndex, o2.e1_2 $dragTargetIndex, float $itemHeightPx, a3.z_2 $haptics, int variant) {
        this.variant = variant;
        this.$subscription = $subscription;
        this.$selectedIndex = $selectedIndex;
        this.$dragTargetIndex = $dragTargetIndex;
        this.$itemHeightPx = $itemHeightPx;
        this.$haptics = $haptics;
    }

    @Override
    public final Object invoke(w3.a0_2 $this$pointerInput, Continuation completion) {
        int variant = this.variant;
        te.a_2 suspended = te.a_2.COROUTINE_SUSPENDED;
        Subscription subscription = this.$subscription;
        Object unit = oe.c0_2.a;
        switch (variant) {
            case 0:
                {
                    o2.z0_2 selectedIndex = this.$selectedIndex;
                    o2.e1_2 dragTargetIndex = this.$dragTargetIndex;
                    // Variant 0 builds its handlers with variants 0, 0, 1 and 0; the other branch
                    // uses 1, 2, 3 and 1, so the two gestures differ only through those handler
                    // variants.
                    DragStartHandler onDragStart = new DragStartHandler(subscription, selectedIndex, dragTargetIndex, 0);
                    DragStopHandler onDragEnd = new DragStopHandler(selectedIndex, dragTargetIndex, 0);
                    DragStopHandler onDragCancel = new DragStopHandler(selectedIndex, dragTargetIndex, 1);
                    a3.z_2 haptics = this.$haptics;
                    float itemHeightPx = this.$itemHeightPx;
                    DragMoveHandler onDrag = new DragMoveHandler($this$pointerInput, itemHeightPx, haptics, dragTargetIndex, selectedIndex, 0);
                    float dragThreshold = h1.h0_2.a;
                    Object result = l3_2.e($this$pointerInput, new h1.d0_2(onDragStart, onDragEnd, onDragCancel, onDrag, null), completion);
                    // Any result other than COROUTINE_SUSPENDED is replaced by oe.c0_2.a, so
                    // callers see only those two values.
                    if (result != suspended) {
                        result = unit;
                    }
                    return result == suspended ? result : unit;
                }
            default:
                {
                    o2.z0_2 selectedIndex = this.$selectedIndex;
                    o2.e1_2 dragTargetIndex = this.$dragTargetIndex;
                    DragStartHandler onDragStart = new DragStartHandler(subscription, selectedIndex, dragTargetIndex, 1);
                    DragStopHandler onDragEnd = new DragStopHandler(selectedIndex, dragTargetIndex, 2);
                    DragStopHandler onDragCancel = new DragStopHandler(selectedIndex, dragTargetIndex, 3);
                    a3.z_2 haptics = this.$haptics;
                    float itemHeightPx = this.$itemHeightPx;
                    DragMoveHandler onDrag = new DragMoveHandler($this$pointerInput, itemHeightPx, haptics, dragTargetIndex, selectedIndex, 1);
                    float dragThreshold = h1.h0_2.a;
                    Object result = l3_2.e($this$pointerInput, new h1.d0_2(onDragStart, onDragEnd, onDragCancel, onDrag, null), completion);
                    if (result != suspended) {
                        result = unit;
                    }
                    return result == suspended ? result : unit;
                }
        }
    }
}
