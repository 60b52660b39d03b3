package app.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The swipe-away card's effect (PairingSheetContent's default kind names it e2.u1_2; joined in the
 * name map), keyed on the message shown: unless [keep], the message clears itself after a while
 * (AppLog.publish(null), as a swipe does), where it is still the one shown. The delay is a reading;
 * no tree holds the class.
 */
class MessageTimeoutTask(
    private val keep: Boolean,
    private val message: SubscribeResult?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (keep || message == null) return
        delay(4_000)
        if (AppLog.logState.value === message) AppLog.publish(null)
    }
}
