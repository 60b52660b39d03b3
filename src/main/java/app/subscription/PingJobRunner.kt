package app.subscription

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The ping job VpnViewModel.runPingJob starts: it waits for the previous ping job to finish, then
 * runs [block]. Only variant 1 is created.
 */
internal class PingJobRunner(
    private val previous: Job?,
    private val block: suspend () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.join()
        block()
    }
}
