@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.datastore

import app.actions.MigrationCoroutine
import data.sync.ServerRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Several suspend lambdas sharing one class; [caseIndex] selects the body that runs.
 */
class SwitchedCoroutine(
    @JvmField val capturedArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /** State-machine label. */
    @JvmField
    var label: Int = 0

    constructor(function: Function1<*, *>, completion: Continuation<Any?>?) : this(function as SuspendLambda, completion, 4)

    /**
     * Each call builds a fresh instance with the same captured argument and case, so every run
     * starts at label 0 and never shares state with another run. The value parameter is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        4 -> SwitchedCoroutine(capturedArg as SuspendLambda as Function1<*, *>, completion as Continuation<Any?>)
        15 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 15)
        18 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 18)
        20 -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 20)
        else -> SwitchedCoroutine(capturedArg, completion as Continuation<Any?>, 29)
    }

    /** Hands back the body's own result, which may be a real value or COROUTINE_SUSPENDED. */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SwitchedCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * Label 0 is the first entry, and label 1 is a resume after a suspension. result.getOrThrow() rethrows a failure from
     * the suspended call, so steps after the resume point never run on failure. Any other label
     * throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val target = capturedArg
        when (caseIndex) {
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = target as SuspendLambda
                        label = 1
                        // This case's constructor is the only one that takes the block as a
                        // Function1, and it is invoked with this coroutine as its continuation.
                        if ((block as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            15 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val servers = (target as ServerRepository).getAllServers()
                        label = 1
                        // Same pass-through as case 13. A suspension is returned as is, and the
                        // value arrives on resume through label 1.
                        value = rf.z0_2.m(servers, this)
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val migration = target as MigrationCoroutine
                        label = 1
                        if ((migration as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Unlike case 4, the target is taken directly as a one-argument suspend
                        // function, with no SuspendLambda cast.
                        val function = target as (Continuation<Any?>) -> Any?
                        label = 1
                        if (function.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pagerState: p1.b0_2 = target as p1.b0_2
                        // The target is one past the value l() returns, for example 2 gives 3. No
                        // upper bound is checked here.
                        val page = pagerState.l() + 1
                        label = 1
                        if (p1.b0_2.g(pagerState, page, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
