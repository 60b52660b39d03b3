/*
 * Sends a relay message to a TV, either through explicitly selected configs or through a
 * subscription. With selected configs, an empty list reports an error and a non-empty one is
 * handed to SendRelayCodeCoroutine. Otherwise it takes the selected subscription, or the first
 * stored one, and starts two SubscriptionCoroutine deliveries, using select until one succeeds or
 * both finish. Server state is refreshed after either outcome, and the type of the last failure
 * picks the error message.
 */
package app.subscription

import app.animation.AppLog
import app.telrovik.AlreadySentError
import app.telrovik.CodeNotFoundError
import app.telrovik.TooManyAttemptsException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.flow.first
import llc.itdev.incy.R

internal class TvRelaySender(
    private val owner: TelroVikViewModel,
    private val msg: String,
) {
    suspend fun send(scope: CoroutineScope) {
        val session = owner.session
        val items = owner.selectedConfigs
        // A non-null selection takes precedence over subscriptions even when it is empty, and then
        // it ends with an error instead of falling back.
        if (items != null) {
            if (items.isEmpty()) {
                AppLog.logError(R.string.toast_tv_no_servers)
                return
            }
            val message = msg
            // coroutineScope suspends until the relay coroutine and all its children complete.
            coroutineScope {
                SendRelayCodeCoroutine(items, owner, message).invoke(this)
            }
            return
        }
        val subscription = owner.selectedSubscription
            ?: owner.subscriptionRepository.subscriptions.first().firstOrNull()
        if (subscription == null) {
            AppLog.logError(R.string.toast_tv_no_servers)
            return
        }
        // Both deliveries run in parallel; the first success wins
        val job1 = scope.async {
            SubscriptionCoroutine(owner, msg, subscription, null).invoke(this) as Boolean
        }
        val job2 = scope.async {
            SubscriptionCoroutine(owner, subscription, msg, null).invoke(this) as Result<*>
        }
        var done1 = false
        var done2 = false
        var lastError: Throwable? = null
        // Each select takes whichever pending job finishes first; a finished job's clause is left
        // out so it is never awaited twice.
        while (!done1 || !done2) {
            val win = select<Boolean> {
                if (!done1) job1.onAwait { result ->
                    done1 = true
                    result
                }
                if (!done2) job2.onAwait { result ->
                    done2 = true
                    // Only job2 supplies an error, since job1 reports a plain false.
                    lastError = result.exceptionOrNull()
                    result.isSuccess
                }
            }
            // On the first success both jobs are cancelled; cancelling the one that already
            // finished has no effect.
            if (win) {
                job1.cancel(null)
                job2.cancel(null)
                session.updateServerState()
                AppLog.logSuccess(R.string.tv_relay_sent)
                return
            }
        }
        // Reached only when job1 returned false and job2 failed; error types not listed, including
        // null, map to the network error.
        session.updateServerState()
        val error = lastError
        AppLog.logError(
            when (error) {
                is CodeNotFoundError -> R.string.tv_relay_error_code_not_found
                is TooManyAttemptsException -> R.string.tv_relay_error_too_many_attempts
                is AlreadySentError -> R.string.tv_relay_error_already_sent
                else -> R.string.error_network
            }
        )
    }
}
