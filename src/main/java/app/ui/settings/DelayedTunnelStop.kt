package app.ui.settings

import app.tunnel.TunnelHandle
import kotlinx.coroutines.delay

/**
 * Waits briefly, then stops the tunnel, ignoring any exception thrown while stopping.
 */
internal suspend fun delayedTunnelStop(tunnel: TunnelHandle) {
    // Exceptions from stopping are swallowed, so a caller never sees a failed stop.
    delay(100L)
    try {
        TunnelHandle.stop(tunnel)
    } catch (e: Exception) {
    }
}
