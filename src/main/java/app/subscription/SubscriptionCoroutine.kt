package app.subscription

import app.subscription.TelroVikViewModel as ActionsContent
import app.telrovik.TelroVikSearch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.service.TvRelayClient

/**
 * Suspend lambda that sends [subscription] under [tag]. [kind] 0 goes through the pairing
 * service and yields false on any failure; 1 goes through the relay client and yields the
 * outcome wrapped in a result.
 */
class SubscriptionCoroutine : suspend (CoroutineScope) -> Any? {
    @JvmField val kind: Int
    @JvmField val owner: ActionsContent
    @JvmField val tag: String
    @JvmField val subscription: Subscription

    /**
     * Parameter order decides the variant: tag before subscription selects kind 0.
     */
    constructor(owner: ActionsContent, tag: String, subscription: Subscription, continuation: Continuation<*>?) {
        kind = 0
        this.owner = owner
        this.tag = tag
        this.subscription = subscription
    }

    /**
     * Subscription before tag selects kind 1.
     */
    constructor(owner: ActionsContent, subscription: Subscription, tag: String, continuation: Continuation<*>?) {
        kind = 1
        this.owner = owner
        this.subscription = subscription
        this.tag = tag
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val kind = this.kind
        val subscription = subscription
        val owner = owner
        when (kind) {
            0 -> {
                var outcome: Any? = null
                var failure: Throwable? = null
                val tag = tag
                try {
                    val service = owner.session
                    val url = subscription.url
                    val displayName = subscription.displayName
                    // The share result must be a Boolean; any other value fails the cast below
                    // and yields false.
                    outcome = withContext(Dispatchers.IO) { TelroVikSearch(service, tag, true, url, displayName).search() }
                } catch (e: Throwable) {
                    failure = e
                }
                // A caught failure or a non-Boolean outcome yields false.
                if (failure != null) return false
                return outcome as? Boolean ?: false
            }
            else -> {
                // The value returned by send is not kept; only a caught failure changes this
                // outcome.
                val tag = tag
                try {
                    val relayClient = owner.relayWatcher.relayClient
                    val url = subscription.url
                    val displayName = subscription.displayName
                    relayClient.sendEncryptedPayload(tag, TvRelayClient.Payload(url = url, name = displayName))
                } catch (e: Throwable) {
                    // The outcome is wrapped in a result, so a caught failure is returned inside
                    // it rather than thrown.
                    return Result.failure<Unit>(e)
                }
                return Result.success(Unit)
            }
        }
    }
}
