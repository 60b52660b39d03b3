/*
 * Runs one of three service tasks chosen by kind. Kind 0 returns the first value of the settings'
 * keep-awake flow, and kind 1 waits for the service's job. Any other kind runs a bounded stop
 * sequence that reuses kind 1.
 */
package app.telrovik

import app.settings2.SettingsRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import llc.itdev.incy.service.ProxyOnlyService

internal class ServiceCoroutine(private val service: ProxyOnlyService, continuation: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; all the work is done by the operator invoke.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        val routeOwner = this@ServiceCoroutine.service
        return when (kind) {
            0 -> {
                // lazyState is cast to a Lazy of the settings repository, so reading value creates
                // the repository on first access.
                @Suppress("UNCHECKED_CAST") val settings = (routeOwner.lazyState as Lazy<SettingsRepository>).value
                firstValue(settings.keepAwakeFlow)
            }
            // Wait for the service job to finish, if there is one.
            1 -> {
                // With no service job there is nothing to wait for, and the result is null.
                val job = serviceJobOf(routeOwner) ?: return null
                job.join()
            }
            else -> {
                // Each step gets at most 2 seconds. On a timeout withTimeoutOrNull yields null and
                // the next step still runs, so the whole path takes about 4 seconds at most.
                withTimeoutOrNull(2000L) { ServiceCoroutine(routeOwner, null, 1)() }
                withTimeoutOrNull(2000L) { VpnStopCoroutine(2, null, 5).run() }
            }
        }
    }

    private fun serviceJobOf(service: ProxyOnlyService): Job? = service.serviceJob

    private suspend fun firstValue(keepAwakeFlow: Flow<*>): Any? = keepAwakeFlow.first()
}
