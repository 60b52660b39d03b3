/*
 * Pairs an optional measured latency in milliseconds with an optional probe failure.
 */
package app.subscription

data class CheckConnectionResult(
    val latencyMs: Int?,
    val failure: ProbeFailure?
)
