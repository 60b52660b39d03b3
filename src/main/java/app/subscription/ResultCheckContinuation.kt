/*
 * Records a Result: successFlag is set on every call, failures included, so it marks arrival; any
 * exception goes to failureRef, and isSuccess is returned.
 */
package app.subscription

import kotlin.jvm.internal.Ref

internal class ResultCheckContinuation(
    private val successFlag: Ref.BooleanRef,
    private val failureRef: Ref.ObjectRef<Throwable?>
) : suspend (Result<Any?>) -> Boolean {
    override suspend fun invoke(res: Result<Any?>): Boolean {
        successFlag.element = true
        res.exceptionOrNull()?.let { failureRef.element = it }
        return res.isSuccess
    }
}
