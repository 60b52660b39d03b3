package app.vpn

/**
 * One entry of the engine's batch ping answer: the delay in milliseconds, or null when the server
 * failed, and the HTTP status of the test request (the engine's answer carries none, so null).
 */
data class PingBatchResult(val latencyMs: Int?, val statusCode: Int?) {
    companion object {
        /** The engine's batch answer, read by [PingResult.parsePingResults]; no status comes back. */
        fun parse(count: Int, json: String): List<PingBatchResult> =
            PingResult.parsePingResults(count, json).map { PingBatchResult(it.delay, null) }
    }
}
