/*
 * Lets a ContinuationInterceptorKey act as a one-element context. Lookup, fold and minusKey each
 * look only at its own key.
 */
package app.coroutines

import context.ContextKey
import context.ContinuationInterceptorKey
import context.EmptyContext
import kotlin.coroutines.CoroutineContext

/**
 * A matching key returns this element cast to E, and any other key gives null.
 */
operator fun <E : ContinuationInterceptorKey> ContinuationInterceptorKey.get(key: ContextKey<E>): E? =
    if (this.key == key) {
        @Suppress("UNCHECKED_CAST")
        this as E
    } else {
        null
    }

fun <R> ContinuationInterceptorKey.fold(
    initial: R,
    operation: (R, ContinuationInterceptorKey) -> R
): R = operation.invoke(initial, this)

/**
 * Adding to EmptyContext yields the element alone. Otherwise the fold starts from the element and
 * applies combineOperation.
 */
operator fun CoroutineContext.plus(element: ContinuationInterceptorKey): CoroutineContext =
    if (this === EmptyContext) element else fold<CoroutineContext>(
        element,
        ::combineOperation
    )

fun ContinuationInterceptorKey.minusKey(key: ContextKey<*>): CoroutineContext =
    if (this.key == key) EmptyContext else this
