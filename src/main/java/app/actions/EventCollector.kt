/*
 * Routes each value emitted by a flow to a target object chosen at construction, with the integer
 * kind deciding both how the target is cast and what the value is treated as. Kinds 3 to 5 write
 * into view model state or trigger a refresh. Kind 6 turns TV pairing events into log messages or
 * launches subscription and config handling. Kind 7 records a connected server id through the
 * application's repository. Any other kind is ignored.
 */
package app.actions

import android.util.Log

import androidx.lifecycle.viewModelScope

import app.animation.AppLog
import app.subscription.DashboardViewModel
import app.subscription.ProtocolLookup
import app.subscription.RoutingViewModel
import app.subscription.StateViewModel
import app.subscription.TelroVikViewModel
import app.subscription.handleJsonConfig
import app.subscription.handleSubscription
import app.telrovik.ConfigReceived
import app.telrovik.ConfigRequested
import app.telrovik.ConfigSent
import app.telrovik.PairRequested
import app.telrovik.PairingError
import app.telrovik.TvMessageEvent.SubscriptionReceived
import app.telrovik.VpnEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException

import llc.itdev.incy.IncyApp
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile

class EventCollector<T>(
    val target: Any,
    val kind: Int,
) : FlowCollector<T> {

    /**
     * Runs the repository write on the repository's own dispatcher; an IOException is only logged
     * as a warning, so the collector keeps running, while other exceptions reach the caller.
     */
    suspend fun recordConnectedServer(serverId: String) {
        try {
            val app = target as IncyApp
            val repository = app.serverRepository
            withContext(repository.dispatcher) { repository.recordConnected(serverId) }
        } catch (e: IOException) {
            Log.w("IncyApp", "Could not record the connected server", e)
        }
    }

    override suspend fun emit(value: T) {
        when (kind) {
            3 -> {
                val vm = target as StateViewModel
                val tag = value as String
                // The emitted value is a tag string, and the state flow receives whatever
                // ProtocolLookup returns for it.
                vm.stateFlow.value = ProtocolLookup.findByTag(tag)
            }
            4 -> {
                // The value itself is unused; the cast only requires it to be a RoutingProfile
                // before the status refresh runs.
                value as RoutingProfile
                val vm = target as RoutingViewModel
                vm.refreshStatus()
            }
            5 -> {
                val vm = target as DashboardViewModel
                // The snapshot is read by fixed position: 0 to 6 are the counters, latency and
                // timing values, 7 is the nullable error text and 8 is the server name slot, each
                // cast to the type its flow expects.
                val snapshot = value as Array<*>
                (vm.downloadBytes as MutableStateFlow<Any?>).value = snapshot[0] as Long
                (vm.uploadBytes as MutableStateFlow<Any?>).value = snapshot[1] as Long
                (vm.downloadSpeed as MutableStateFlow<Any?>).value = snapshot[2] as Long
                (vm.latency as MutableStateFlow<Any?>).value = snapshot[3] as Int
                (vm.uploadSpeed as MutableStateFlow<Any?>).value = snapshot[4] as Long
                (vm.uptime as MutableStateFlow<Any?>).value = snapshot[5] as Long
                (vm.lastPingTime as MutableStateFlow<Any?>).value = snapshot[6] as Long
                (vm.errorMessage as MutableStateFlow<Any?>).value = snapshot[7] as String?
                (vm.serverName as MutableStateFlow<Any?>).value = snapshot[8] as Long?
            }
            6 -> {
                val event = value as VpnEvent
                val vm = target as TelroVikViewModel
                // ConfigRequested is deliberately a no-op; the other branches either log through
                // AppLog or hand work to the view model.
                when (event) {
                    is ConfigRequested -> { }
                    is PairRequested -> AppLog.logSuccess(R.string.toast_tv_connected, event.tvName)
                    is ConfigSent -> {
                        val name = event.tvName
                        val serverCount = event.serverCount
                        // The server count picks the message, so a count of 3 logs the
                        // servers-sent text with 3 and the TV name, while 0 logs the
                        // subscription-sent text with only the name.
                        if (serverCount > 0) {
                            AppLog.logSuccess(R.string.toast_tv_servers_sent, serverCount, name)
                        } else {
                            AppLog.logSuccess(R.string.toast_tv_subscription_sent, name)
                        }
                    }
                    is SubscriptionReceived -> {
                        val url = event.url
                        val name = event.name
                        // Launched in the view model's scope, so emit returns without waiting and
                        // the work stops if that scope is cancelled.
                        vm.viewModelScope.launch { vm.handleSubscription(url, name) }
                    }
                    is ConfigReceived -> {
                        val json = event.jsonConfig
                        // Same pattern as the subscription case: the JSON is handled
                        // asynchronously in the view model's scope.
                        vm.viewModelScope.launch { vm.handleJsonConfig(json) }
                    }
                    is PairingError -> AppLog.INSTANCE.error(event.message)
                }
            }
            7 -> recordConnectedServer(value as String)

        }
    }

}
