/*
 * Continuation that keeps the state of KeySet.awaitScan across suspension: a boolean flag ref, the
 * scope and an AboutServersContent owner. On resume it stores the result and re-enters awaitScan
 * with itself.
 */
package app.dispatch3

import app.coroutines.ContinuationBase
import app.pointer.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class ScanStateContinuation(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    var flag: Ref.BooleanRef? = null
    var result: Any? = null
    var label: Int = 0
    var scope: FlowCollector? = null
    var owner: AboutServersContent? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Sign bit marks a resumed call for the suspending function's state machine
        label = label or Int.MIN_VALUE
        return KeySet.awaitScan(null, null, null, null, this)
    }
}
