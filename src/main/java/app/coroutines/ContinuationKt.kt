/*
 * Builds a continuation for a suspending lambda with a receiver, either to start later
 * (asContinuation) or to run at once (invokeWithContinuation). Both paths first pass the caller's
 * continuation through probeCoroutineCreated, then choose a wrapper by whether its context is
 * exactly EmptyContext.
 */
package app.coroutines

import base.Continuation2
import base.ContinuationBase
import base.probeCoroutineCreated
import context.EmptyContext
import kotlin.coroutines.Continuation
import wrappers.ContextContinuation
import wrappers.ContextContinuationImpl
import wrappers.ImmediateContinuation
import wrappers.SafeContinuationWrapper

fun <R : Continuation<*>, T> (suspend R.() -> T).asContinuation(
    receiver: R,
    continuation: Continuation<T>
): Continuation<Unit> {
    val completion = probeCoroutineCreated(continuation)
    // Lambdas that are already ContinuationBase build their own continuation through create, so no
    // wrapper is added.
    return if (this is ContinuationBase) create(
        receiver,
        completion
    ) else {
        val context = completion.context
        if (context === EmptyContext) SafeContinuationWrapper(
            this,
            completion,
            receiver
        ) else ContextContinuation(
            completion,
            context,
            this,
            receiver
        )
    }
}

fun <R, T> (suspend R.() -> T).invokeWithContinuation(
    receiver: R,
    continuation: Continuation<T>
): Any? {
    val completion = probeCoroutineCreated(continuation)
    val context = completion.context
    val wrapped: ContinuationBase = if (context === EmptyContext) ImmediateContinuation(completion) else ContextContinuationImpl(
        completion,
        context
    )
    // The lambda is called as a plain two-argument function with the continuation last, and its
    // untyped result is returned unchanged.
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapped)
}

/**
 * Falls back to the receiver itself when it is not a Continuation2.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? Continuation2)?.intercepted() ?: this
