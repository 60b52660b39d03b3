/*
 * Holds one ping outcome as a ConnectionState: a nullable latency in milliseconds and a nullable
 * failure.
 */
package app.ui.connection

import app.subscription.ConnectionFailure

internal data class PingResult(
    val latencyMs: Int?,
    val failure: ConnectionFailure?
) : ConnectionState {
    override fun toString(): String = "Result(latencyMs=$latencyMs, failure=$failure)"
}
