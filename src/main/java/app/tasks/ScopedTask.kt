package app.tasks

import androidx.lifecycle.viewModelScope
import app.animation.AppLog
import app.subscription.TelroVikViewModel
import app.subscription.handleJsonConfig
import app.subscription.handleSubscription
import app.telrovik.ConfigReceived
import app.telrovik.ConfigRequested
import app.telrovik.ConfigSent
import app.telrovik.PairRequested
import app.telrovik.PairingError
import app.telrovik.TelroVikService
import app.telrovik.TvMessageEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import llc.itdev.incy.R

/**
 * Pairing coroutines. Kind 9, TelroVikViewModel's start: follows the pairing service's events for as
 * long as the view model lives: toasts for a TV paired or servers sent, and what a phone sent is
 * imported. Kind 18, TelroVikService: a server list a phone sent over the LAN ([json]) is reported
 * as a ConfigReceived event.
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
        owner.session.events.collect { event ->
            owner.mutableEvents.tryEmit(event)
            when (event) {
                is ConfigRequested -> Unit
                is PairRequested -> AppLog.logSuccess(R.string.toast_tv_connected, event.tvName)
                is ConfigSent -> {
                    // A count of zero reports a subscription being sent instead of servers.
                    if (event.serverCount > 0) {
                        AppLog.logSuccess(R.string.toast_tv_servers_sent, event.serverCount, event.tvName)
                    } else {
                        AppLog.logSuccess(R.string.toast_tv_subscription_sent, event.tvName)
                    }
                }
                // Handled in the view model's scope so the service's emit does not wait.
                is TvMessageEvent.SubscriptionReceived ->
                    owner.viewModelScope.launch { owner.handleSubscription(event.url, event.name) }
                is ConfigReceived -> owner.viewModelScope.launch { owner.handleJsonConfig(event.jsonConfig) }
                is PairingError -> AppLog.INSTANCE.error(event.message)
                else -> Unit
            }
        }
    }
}
