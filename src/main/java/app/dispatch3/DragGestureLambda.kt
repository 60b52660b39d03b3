/*
 * Suspending two-argument block that runs against a pointer scope, waits in
 * SnapThreshold.awaitDrag from startOffset with a DispatchLambda built over the shared dragRef,
 * and then classifies the outcome as ImportHandler.Drag, Up or Cancel. label 0 means first entry
 * and label 1 means resumed after awaitDrag, while receiver carries the scope across that
 * suspension.
 */
package app.dispatch3

import app.coroutines.ResultChecks
import app.coroutines.SuspendBlock
import app.errors.Logger2
import app.tasks.SnapThreshold
import app.dispatch.DispatchLambda
import app.pointer.FlowCollector
import app.pointer.Item
import app.pointer.ItemFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class DragGestureLambda(
    val startOffset: Long,
    val dragRef: Ref.LongRef,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var receiver: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val lambda = DragGestureLambda(startOffset, dragRef, completion as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        // Each call builds a fresh instance through create, so label starts at 0 and the scope is
        // already stored in receiver before the body runs.
        return (create(value as FlowCollector, completion as Continuation<Any?>) as DragGestureLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val ref = dragRef
        var value = result
        val scope: FlowCollector
        if (label != 0) {
            if (label != 1) {
                Logger2.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = receiver as FlowCollector
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            scope = receiver as FlowCollector
            val onSlop = DispatchLambda(ref, 8)
            // Stored before suspending so the resumed call at label 1 can recover the scope.
            receiver = scope
            label = 1
            value = SnapThreshold.awaitDrag(scope, startOffset, onSlop, this)
            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // A change arrived and the tracked offset is not the unspecified sentinel
        if ((value as Item?) != null && (ref.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            return ImportHandler.Drag
        }

        // With no drag, the outcome depends on the first change of the owner's last event, and an
        // empty change list makes first() throw.
        val change = (scope.owner.lastEvent.changes as List<*>).first() as Item
        if (ItemFilter.isChangedToUp(change)) {
            change.consume()
            return ImportHandler.Up
        } else {
            return ImportHandler.Cancel
        }
    }
}
