package app.telrovik

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import llc.itdev.incy.service.ProxyOnlyService

/**
 * kind 0 reads the first keepAwakeFlow value, kind 1 waits for the service job, and any other
 * value runs both calls below.
 */
internal class ServiceCoroutine(private val service: ProxyOnlyService, private val kind: Int) {
    suspend operator fun invoke(): Any? {
        val routeOwner = this@ServiceCoroutine.service
        return when (kind) {
            0 -> {
                val settings = routeOwner.settings
                firstValue(settings.keepAwakeFlow)
            }
            // Wait for the service job to finish, if there is one.
            1 -> {
                // With no service job there is nothing to wait for, so this returns null at once.
                val job = serviceJobOf(routeOwner) ?: return null
                job.join()
            }
            else -> {
                // Reuses kind 1 to wait for the service job.
                of.d2_2.c(2000L) { ServiceCoroutine(routeOwner, 1)() }
                of.d2_2.c(2000L, PendingTask(2, null, 5))
            }
        }
    }

    private fun serviceJobOf(service: ProxyOnlyService): Job? = service.serviceJob

    private suspend fun firstValue(keepAwakeFlow: Flow<*>): Any? = rf.z0_2.m(keepAwakeFlow)
}
