package app.subscription

import kotlin.jvm.internal.Ref

/** Marks that a result arrived, keeps its failure if any and reports whether it succeeded. */
fun captureResult(
    invoked: Ref.BooleanRef,
    captured: Ref.ObjectRef<Throwable?>
): suspend (Result<*>) -> Boolean = { result ->
    invoked.element = true
    val exception = result.exceptionOrNull()
    if (exception != null) captured.element = exception
    result.isSuccess
}
