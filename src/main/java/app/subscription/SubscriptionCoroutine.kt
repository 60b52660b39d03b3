package app.subscription

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.service.TvRelayClient
import services.SubscriptionShareCoroutine

/**
 * Suspend lambda that sends [subscription] under [tag]. [kind] 0 goes through the pairing
 * service and yields false on any failure; 1 goes through the relay client and yields the
 * outcome wrapped in a result.
 */
class SubscriptionCoroutine : ue.l_2, df.o_2 {
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null
    @JvmField var savedScope: Any? = null
    @JvmField val kind: Int
    @JvmField val owner: ActionsContent
    @JvmField val tag: String
    @JvmField val subscription: Subscription

    /**
     * Parameter order decides the variant: tag before subscription selects kind 0.
     */
    constructor(owner: ActionsContent, tag: String, subscription: Subscription, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 0
        this.owner = owner
        this.tag = tag
        this.subscription = subscription
    }

    /**
     * Subscription before tag selects kind 1.
     */
    constructor(owner: ActionsContent, subscription: Subscription, tag: String, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 1
        this.owner = owner
        this.subscription = subscription
        this.tag = tag
    }

    /**
     * Each variant is rebuilt through its own constructor, so the copy keeps the same kind.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> {
                val tag = tag
                val subscription = subscription
                val coroutine = SubscriptionCoroutine(owner, tag, subscription, completion)
                coroutine.scope = value
                coroutine
            }
            else -> {
                val subscription = subscription
                val tag = tag
                val coroutine = SubscriptionCoroutine(owner, subscription, tag, completion)
                coroutine.scope = value
                coroutine
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val kind = this.kind
        val scope = value as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (kind) {
            0 -> (create(scope, continuation) as SubscriptionCoroutine).invokeSuspend(oe.c0_2.a)
            else -> (create(scope, continuation) as SubscriptionCoroutine).invokeSuspend(oe.c0_2.a)
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        val kind = this.kind
        val subscription = subscription
        val owner = owner
        val suspended = te.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val scope = this.scope
                val state = label
                var outcome: Any? = value
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is caught here and turned into a false result
                    // below.
                    try {
                        oe.a_2.e(value)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    oe.a_2.e(value)
                    val tag = tag
                    try {
                        val service = owner.pairingService
                        val url = subscription.url
                        val displayName = subscription.displayName()
                        // The scope is not needed after the call, so both saved references are
                        // dropped before suspending.
                        this.scope = ue.k.nullOutSpilledVariable(scope)
                        savedScope = ue.k.nullOutSpilledVariable(scope)
                        label = 1
                        // The share result must be a Boolean; any other value fails the cast below
                        // and yields false.
                        outcome = of.a0_2.H(vf.d_2.s, SubscriptionShareCoroutine(service, tag, true, url, displayName, null), this)
                        if (outcome === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A caught failure or a non-Boolean outcome becomes oe.m_2, which is then replaced
                // by false.
                var result: Any? = if (failure != null) {
                    oe.m_2(failure)
                } else {
                    try {
                        ue.b_2.boxBoolean(outcome as Boolean)
                    } catch (e: Throwable) {
                        oe.m_2(e)
                    }
                }
                val fallback = ue.b_2.boxBoolean(false)
                if (result is oe.m_2) result = fallback
                return result
            }
            else -> {
                val scope = this.scope
                val state = label
                // The value returned by send is not kept; only a caught failure changes this
                // outcome.
                var outcome: Any? = oe.c0_2.a
                if (state != 0) {
                    if (state != 1) {
                        v.j_2.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        // A failure delivered on resume is stored as oe.m_2 instead of being
                        // thrown.
                        oe.a_2.e(value)
                    } catch (e: Throwable) {
                        outcome = oe.m_2(e)
                    }
                } else {
                    oe.a_2.e(value)
                    val tag = tag
                    try {
                        val relayClient = owner.relayClient
                        val url = subscription.url
                        val displayName = subscription.displayName()
                        this.scope = ue.k.nullOutSpilledVariable(scope)
                        savedScope = ue.k.nullOutSpilledVariable(scope)
                        label = 1
                        val sent = relayClient.send(tag, TvRelayClient.Payload(url, displayName, null, 19), this)
                        if (sent === suspended) return suspended
                    } catch (e: Throwable) {
                        outcome = oe.m_2(e)
                    }
                }
                // The outcome is wrapped through oe.n_2, so a caught failure is returned inside it
                // rather than thrown.
                return oe.n_2(outcome)
            }
        }
    }
}
