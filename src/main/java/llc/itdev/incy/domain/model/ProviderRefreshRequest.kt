package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/**
 * Persisted refresh-request marker for a provider-managed subscription.
 */
@Serializable
data class ProviderRefreshRequest(
    /** Stable subscription identifier. */
    val subscriptionId: String,
    /** Time when the request was submitted. */
    val requestedAt: Long,
    /** Time when the request was applied. */
    val appliedAt: Long? = null,
    /** Scheduled retry time; a refresh is held back while it is at most five minutes ahead. */
    val retryAt: Long? = null
) {
    constructor(requestedAt: Long, subscriptionId: String) : this(subscriptionId, requestedAt, null, null)

    /** Returns true if a refresh is still needed at [nowMs]. */
    fun needsRefresh(nowMs: Long): Boolean {
        // A requestedAt later than appliedAt reopens the request.
        if (appliedAt != null && requestedAt <= appliedAt) return false
        // Holds back only when retryAt is 1..300_000 ms ahead; a passed retryAt, or one further
        // out, still refreshes.
        if (retryAt != null && retryAt - nowMs in 1..300_000) return false
        return true
    }

    /** Returns a new request with a later requestedAt (retryAt cleared), or this one if [nowMs] is not later. */
    fun withRequestedAt(nowMs: Long): ProviderRefreshRequest {
        // Keeps requestedAt from moving backwards or resetting retryAt on an equal time.
        if (nowMs <= requestedAt) return this
        return copy(requestedAt = nowMs, retryAt = null)
    }
}
