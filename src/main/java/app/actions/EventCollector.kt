package app.actions

import android.os.Build
import android.util.Log
import android.view.View

import androidx.lifecycle.viewModelScope

import app.animation.FloatState
import app.carousel.CarouselHolder
import app.carousel.DownloadStatus
import app.carousel.RangeFetchTask
import app.channel.NullMarker
import app.animation.AppLog
import app.producer.SnapshotMediator
import app.producer.SnapshotProducer
import app.subscription.DashboardViewModel
import app.subscription.ProtocolLookup
import app.subscription.RoutingViewModel
import app.subscription.StateViewModel
import app.subscription.TelroVikViewModel
import app.telrovik.ConfigReceived
import app.telrovik.ConfigRequested
import app.telrovik.ConfigSent
import app.telrovik.PairRequested
import app.telrovik.PairingError
import app.telrovik.SubscriptionReceived
import app.telrovik.VpnEvent
import app.telrovik.VpnProfile
import compose.effects.EffectHelper
import compose.effects.TaskOwner

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.IOException
import java.util.concurrent.CancellationException

import llc.itdev.incy.IncyApp
import llc.itdev.incy.MainActivity
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingProfile
import llc.itdev.incy.service.SubscriptionRefreshWorker

/**
 * Dispatches each emitted value by kind; target and value are cast to the types that kind expects,
 * so a mismatched pairing throws ClassCastException.
 */
class EventCollector<T>(
    val target: Any,
    val kind: Int,
) : FlowCollector<T> {

    // Prepares the refreshed profile on the activity's view model, then clears it from the pending refresh.
    suspend fun refreshProfile(profile: VpnProfile) {
        val activity = target as MainActivity
        try {
            activity.vpnViewModel.prepareProfile(profile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(activity.logTag, "Unable to prepare refreshed VPN profile (" + e.javaClass.simpleName + ")")
        }
        // Runs even when preparation failed; compareAndSet clears the pending profile only if it
        // is still this one, so a newer profile stored meanwhile is kept.
        SubscriptionRefreshWorker.pendingProfile.compareAndSet(profile, null)
    }

    suspend fun recordConnectedServer(serverId: String) {
        try {
            val app = target as IncyApp
            val repository = app.serverRepository
            // Only IOException is logged and swallowed; other failures reach the collector.
            withContext(repository.dispatcher) { repository.recordConnected(serverId) }
        } catch (e: IOException) {
            Log.w("IncyApp", "Could not record the connected server", e)
        }
    }

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val store = target as RouteStore
                val current = store._state.value
                // No refresh while the current state is an error.
                if (current !is ErrorWrapper) {
                    store.refresh(true)
                }
            }
            1 -> {
                val owner = target as TaskOwner
                // On versions below Android 14 the event is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
                val job = owner.resolve()
                val view = owner.view as View
                EffectHelper.dispatchEffect(job, view)
            }
            2 -> (target as FloatState).sink.push((value as Number).toFloat())
            3 -> {
                val vm = target as StateViewModel
                val tag = value as String
                vm._state.value = ProtocolLookup.fromValue(tag)
            }
            4 -> {
                // The cast only checks the element type; the status is refreshed from the view
                // model itself.
                value as RoutingProfile
                val vm = target as RoutingViewModel
                vm.refreshStatus()
            }
            5 -> {
                val vm = target as DashboardViewModel
                // Fixed layout of at least nine elements: indices 0 to 6 are non-null, and 7 and 8
                // may be null.
                val snapshot = value as Array<*>
                vm._uploadBytes.value = snapshot[0] as Long
                vm._downloadBytes.value = snapshot[1] as Long
                vm._uploadRate.value = snapshot[2] as Long
                vm._connectionCount.value = snapshot[3] as Int
                vm._downloadRate.value = snapshot[4] as Long
                vm._durationMillis.value = snapshot[5] as Long
                vm._pingMillis.value = snapshot[6] as Long
                vm._serverLabel.set(snapshot[7] as String?)
                vm._lastUpdated.set(snapshot[8] as Long?)
            }
            6 -> {
                val event = value as VpnEvent
                val vm = target as TelroVikViewModel
                when (event) {
                    is ConfigRequested -> { }
                    is PairRequested -> AppLog.logSuccess(R.string.toast_tv_connected, event.tvName)
                    is ConfigSent -> {
                        val name = event.tvName
                        val serverCount = event.serverCount
                        // A count of zero reports a subscription being sent instead of servers.
                        if (serverCount > 0) {
                            AppLog.logSuccess(R.string.toast_tv_servers_sent, serverCount, name)
                        } else {
                            AppLog.logSuccess(R.string.toast_tv_subscription_sent, name)
                        }
                    }
                    is SubscriptionReceived -> {
                        val url = event.url
                        val name = event.name
                        // Launched in the view model's scope so emit returns without waiting for
                        // handling.
                        vm.viewModelScope.launch { vm.handleSubscription(url, name) }
                    }
                    is ConfigReceived -> {
                        val json = event.jsonConfig
                        vm.viewModelScope.launch { vm.handleJsonConfig(json) }
                    }
                    is PairingError -> AppLog.error(event.message)
                }
            }
            7 -> recordConnectedServer(value as String)
            8 -> refreshProfile(value as VpnProfile)
            9 -> {
                val mediator = target as SnapshotMediator
                // A null element is passed on as NullMarker.
                val element = value ?: NullMarker
                (mediator as SnapshotProducer).snapshot.resumeSuspend(element)
            }
            else -> {
                val incoming = value as RangeFetchTask
                val holder = target as CarouselHolder
                holder.state = incoming
                // Fields are bound only on the first update after initialization; later updates go
                // straight to handleRangeUpdate.
                if (holder.initialized) {
                    holder.initialized = false
                    holder.bindFields()
                }
                CarouselHolder.handleRangeUpdate(holder, incoming.min.formatted, DownloadStatus.GENERAL)
            }
        }
    }

}
