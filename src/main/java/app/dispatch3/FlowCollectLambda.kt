/*
 * Suspending pointer block with two behaviours fixed by kind. Kind 0 loops forever: each event
 * awaited in the Dispatchers.Initial pass goes to SnapUtils.evaluate, and the negated result goes
 * to callback. Kind 1 handles one press: it awaits a press, consumes it, sends a ChangeEvent with
 * its position to callback, then awaits the release in the Dispatchers.Main pass and consumes it
 * if one arrives. label records the suspension point (1 after the event or press wait, 2 after the
 * release wait), and receiver holds the scope while it is still needed.
 */
package app.dispatch3

import app.coroutines.ResultChecks
import app.coroutines.SuspendBlock
import app.errors.Logger2
import app.geometry.ChangeEvent
import app.gesture.ReleaseDetection
import app.pointer.Dispatchers
import app.pointer.FlowCollector
import app.pointer.Item
import app.pointer.LayoutResult
import app.pressing.PressDetection
import app.snaputil.SnapUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function1

class FlowCollectLambda(
    val callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var receiver: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Copies callback and keeps kind, so the new instance runs the same branch, and receiver
        // takes the scope.
        return when (kind) {
            0 -> FlowCollectLambda(callback, completion as Continuation<Any?>, 0).also { it.receiver = value }
            else -> FlowCollectLambda(callback, completion as Continuation<Any?>, 1).also { it.receiver = value }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as FlowCollector
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                (create(scope, continuation) as FlowCollectLambda).invokeSuspend(Unit)
                // For kind 0 the value returned by invokeSuspend is not passed on, and the caller
                // always sees COROUTINE_SUSPENDED.
                COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as FlowCollectLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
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
                    receiver = scope
                    label = 1
                    value = scope.awaitEvent(Dispatchers.Initial, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reports the negated result for every event until suspended
                do {
                    // The loop leaves only by suspending, so after the first event each resume
                    // re-enters here with label 1 and the new event in value.
                    val state = !SnapUtils.evaluate(value as LayoutResult)
                    callback.invoke(state)
                    receiver = scope
                    label = 1
                    value = scope.awaitEvent(Dispatchers.Initial, this)
                } while (value !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            else -> {
                var value = result
                // Resumed after awaitRelease: value already holds the release result, so the press
                // steps are skipped.
                if (label == 2) {
                    ResultChecks.throwOnFailure(value)
                } else {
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
                        receiver = scope
                        label = 1
                        value = PressDetection.awaitPress(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    val change = value as Item
                    change.consume()
                    val position = change.position

                    callback.invoke(ChangeEvent(position))

                    // The scope is cleared because the label 2 path never reads it again.
                    receiver = null
                    label = 2
                    value = ReleaseDetection.awaitRelease(scope, Dispatchers.Main, this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // awaitRelease may yield null, in which case nothing is consumed and the block
                // still completes with Unit.
                val released = value as Item?
                released?.consume()
                return Unit
            }
        }
    }
}
