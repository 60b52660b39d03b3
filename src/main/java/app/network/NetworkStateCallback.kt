/*
 * Turns ConnectivityManager callbacks into one of two outputs, chosen by the constructor used. In
 * listener mode, any capability change reports ConstraintMet and a lost network reports
 * ConstraintNotMet(7). In tracker mode, each change is turned into a ListCollector state and
 * passed to NetworkStateTracker.updateState. Blocked-status changes count only in tracker mode and
 * only for the active network: the tracker's blocked flag is updated under its lock, and then the
 * state is published again.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.logging.Logger2
import app.state.TvState
import app.tracker.NetworkStateTracker
import app.tracker.activeNetworkState
import app.tracker.networkStateOf

/**
 * Network callback that either reports constraint states to a listener (kind 0) or keeps a
 * [NetworkStateTracker] up to date (kind 1).
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback {

    /**
     * Fixed at construction; every callback branches on it and casts target to the type that
     * matches.
     */
    val kind: Int
    val target: Any

    constructor(tracker: NetworkStateTracker) : super() {
        this.kind = 1
        this.target = tracker
    }

    constructor(listener: TvState) : super() {
        this.kind = 0
        this.target = listener
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                Logger2.get()
                (this.target as TvState).invoke(ConstraintMet)
            }
            else -> {
                Logger2.get()
                val status = networkCapabilities.toString()
                val tracker = this.target as NetworkStateTracker
                // On API 28 and up the state comes from the given capabilities; below that it is
                // read through the tracker's ConnectivityManager. Both paths take tracker.blocked,
                // which onBlockedStatusChanged keeps up to date.
                val isValidated = if (Build.VERSION.SDK_INT >= 28) networkStateOf(networkCapabilities, tracker.blocked) else activeNetworkState(tracker.connectivityManager, tracker.blocked)
                tracker.updateState(isValidated)
            }
        }
    }

    override fun onLost(network: Network) {
        if (kind == 0) {
            Logger2.get()
            (this.target as TvState).invoke(ConstraintNotMet(7))
            return
        }
        // Tracker mode publishes a state with every field false, blocked included, and does not
        // read the system.
        Logger2.get()
        (this.target as NetworkStateTracker).updateState(
            ListCollector(
                false,
                false,
                false,
                false,
                false
            )
        )
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        if (kind != 1) {
            super.onBlockedStatusChanged(network, blocked)
            return
        }
        val tracker = this.target as NetworkStateTracker
        // Events for any network other than the current active one are ignored.
        if (network == tracker.connectivityManager.activeNetwork) {
            Logger2.get()
            var capabilities =
                (tracker.cachedState ?: tracker.readSystemState()) as ListCollector // cached state, else read it now
            // The compare and the write happen together under tracker.lock, so a repeated
            // notification with an unchanged value returns without a second update.
            synchronized(tracker.lock) {
                if (tracker.blocked == blocked) {
                    return
                }
                tracker.blocked = blocked
            }
            // Only blocked changes; the other four fields are copied from the cached or freshly
            // read state.
            capabilities = ListCollector(
                capabilities.isConnected,
                capabilities.isValidated,
                capabilities.isMetered,
                capabilities.isNotRoaming,
                blocked
            )
            tracker.updateState(capabilities)
        }
    }

    companion object {
        const val DEFAULT_KIND: Int = 0
    }
}
