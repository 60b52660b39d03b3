package app.ui

import app.telrovik.StatusPoller

/**
 * Posted to the main thread from MainActivity.onResume (kind 6): asks the VPN process to send its
 * current state again (StatusPoller, as VpnStopCoroutine kind 6 does), so the screen shows the
 * status after broadcasts missed while paused.
 */
class TickRunnable(@Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        StatusPoller.poll()
    }
}
