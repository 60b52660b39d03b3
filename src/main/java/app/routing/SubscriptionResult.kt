package app.routing

import llc.itdev.incy.domain.model.Subscription

/** Outcome of SubscriptionRepository.saveSubscription. */
sealed class SubscriptionResult {
    /** Stored (inserted, or updated under its own id). */
    data class Ok(val subscription: Subscription) : SubscriptionResult()

    /** Another subscription already has this URL; nothing was stored. */
    object Duplicate : SubscriptionResult()
}
