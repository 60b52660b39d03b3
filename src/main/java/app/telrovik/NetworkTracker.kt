/*
 * Tracks one chosen network through connectivity callbacks and reports, through boolean returns,
 * when it becomes active, is lost, or stops being metered. Each callback carries the id it was
 * registered under and is ignored unless that id matches generation, which reset bumps so late
 * callbacks from an earlier registration do nothing. pending and dirty record that a network came
 * up after one had already been validated, and consumePending hands the pending flag out once.
 */
package app.telrovik

import android.net.Network

class NetworkTracker {
    var generation = 0L
    /**
     * onAvailable only accepts callbacks for this network; activeNetwork follows it once
     * confirmed.
     */
    var network: Any? = null
    var validated = false
    var route: String? = null
    var metered = false
    var pending = false
    var dirty = false
    var activeNetwork: Any? = null

    fun onAvailable(id: Long, network: Network, usable: Boolean): Boolean {
        if (id != generation) return false
        if (!usable) return false
        if (this.network != network) return false

        // A repeat announcement of the current network only re-marks validation and reports no
        // change.
        return if (activeNetwork == network) {
            validated = true
            false
        } else {
            // These turn on only if validated was already true: after reset the first network
            // leaves them false, while a later switch, or a return after onLost set validated,
            // sets them.
            pending = pending || validated
            dirty = dirty || validated
            validated = true
            activeNetwork = network
            route = null
            metered = false
            true
        }
    }

    fun onCapabilitiesChanged(id: Long, network: Network, meteredNow: Boolean): Boolean {
        if (id != generation) return false
        if (activeNetwork != network) return false

        // Only a metered-to-unmetered transition counts as a change.
        val changed = metered && !meteredNow
        metered = meteredNow
        if (changed) dirty = true
        return changed
    }

    fun onLost(id: Long, network: Network): Boolean {
        if (id != generation) return false
        // Forgets the wanted network even if it was never active, so a later onAvailable for it is
        // refused.
        if (this.network == network) this.network = null
        if (activeNetwork != network) return false

        activeNetwork = null
        validated = true
        route = null
        return true
    }

    fun reset() {
        generation++
        activeNetwork = null
        network = null
        validated = false
        route = null
        metered = false
        pending = false
        dirty = false
    }

    fun consumePending(id: Long): Boolean {
        if (id != generation) return false
        // Nothing is handed out while no network is active, the active one differs from the wanted
        // one, or it is metered; pending stays set for a later call.
        if (activeNetwork == null || activeNetwork != network || metered) return false
        if (!pending) return false

        pending = false
        return true
    }
}
