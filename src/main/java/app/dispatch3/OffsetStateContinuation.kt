/*
 * Continuation that keeps the state of KeySet.awaitOffset across suspension: an offset ref, a
 * saved offset, the scope and a SnapStrategy owner. On resume it stores the result and re-enters
 * awaitOffset with itself.
 */
package app.dispatch3

import app.coroutines.ContinuationBase
import app.pointer.FlowCollector
import app.snap.SnapStrategy
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class OffsetStateContinuation(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    var offsetRef: Ref.LongRef? = null
    var savedOffset: Long = 0L
    var result: Any? = null
    var label: Int = 0
    var scope: FlowCollector? = null
    var owner: SnapStrategy? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sign bit marks a resumed call for the suspending function's state machine
        label = label or Int.MIN_VALUE
        return KeySet.awaitOffset(null, null, null, 0, this)
    }
}
