package app.tasks

import app.telrovik.TelroVikService
import eh.PrepareCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TelroVikService's kind 18: a server list a phone sent over the LAN ([json]) is reported as a
 * ConfigReceived event, by the first commit's PrepareCoroutine kind 18.
 */
class ScopedTask(
    private val service: TelroVikService,
    private val json: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PrepareCoroutine(kind, service, json).invoke(scope)
    }
}
