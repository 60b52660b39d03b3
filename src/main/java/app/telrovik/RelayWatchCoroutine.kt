package app.telrovik

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs the TV side of the relay for [code]: opens the pair, waits for a phone's encrypted payload
 * (RelayExchange) and hands the result to [callback]; [watcher]'s status follows the exchange.
 */
class RelayWatchCoroutine(
    private val code: String,
    private val watcher: RelayStatusWatcher,
    private val callback: (BaseHolder) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val relay = watcher.relayClient
        val mirror = scope.launch { relay.state.collect { show(it) } }
        try {
            with(RelayExchange(code, relay, callback)) { scope.exchange() }
        } finally {
            mirror.cancel()
            // The mirror may not have run since the exchange's last change: its end state is shown here.
            show(relay.state.value)
        }
    }

    private fun show(state: Any?) {
        when (state) {
            is ExpiringRelayRoute -> watcher.mutableStatus.value = RelayStatus.WAITING
            is ReceivedUrl, is ReceivedConfig -> watcher.mutableStatus.value = RelayStatus.RECEIVED
            is FailedState -> watcher.mutableStatus.value = RelayStatus.FAILED
            else -> Unit
        }
    }
}
