/*
 * Tallies a bulk server refresh: success, failure and in-progress counts, error messages, and
 * optional per-id outcome lists.
 */
package app.routing

data class RefreshAllResult(
    val successCount: Int,
    val failureCount: Int,
    val totalServers: Int,
    val errors: List<String>,
    val succeededIds: List<String> = emptyList(),
    val failedIds: List<String> = emptyList(),
    val inProgressCount: Int = 0
)
