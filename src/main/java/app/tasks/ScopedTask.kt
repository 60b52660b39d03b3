package app.tasks

import app.actions.EventCollector
import app.subscription.TelroVikViewModel
import app.telrovik.ConfigReceived
import app.telrovik.TelroVikService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Pairing coroutines. Kind 9, TelroVikViewModel's start: follows the pairing service's events for as
 * long as the view model lives (EventCollector kind 6). Kind 18, TelroVikService: a server list a
 * phone sent over the LAN ([json]) is reported as a ConfigReceived event.
 */
class ScopedTask private constructor(
    private val kind: Int,
    private val target: Any,
    private val json: String?,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: TelroVikViewModel, completion: Continuation<*>?, kind: Int) : this(kind, owner, null)
    constructor(service: TelroVikService, json: String, completion: Continuation<*>?, kind: Int) : this(kind, service, json)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 18) {
            (target as TelroVikService).eventChannel.emit(ConfigReceived(json!!))
            return
        }
        val owner = target as TelroVikViewModel
        owner.session.events.collect(EventCollector(owner, 6))
    }
}
