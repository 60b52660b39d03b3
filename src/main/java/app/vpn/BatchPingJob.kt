package app.vpn

import kotlin.coroutines.Continuation

/**
 * One group of a batch ping: the indices of equal configs in [configs]; the first is pinged in a
 * ping service and every index of the group gets that delay (see runPingConfigs).
 */
class BatchPingJob(
    private val runId: Long,
    private val configs: List<String>,
    private val timeoutMs: Int,
    private val testUrl: String,
    continuation: Continuation<*>?,
) : suspend (List<Int>) -> List<Pair<Int, Int?>> {
    override suspend fun invoke(indices: List<Int>): List<Pair<Int, Int?>> =
        runPingConfigs(indices, runId, configs, timeoutMs, testUrl)
}
