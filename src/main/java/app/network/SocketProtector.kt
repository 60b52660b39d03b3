package app.network

import android.net.VpnService
import app.telrovik.VpnServiceManager
import java.net.Socket

/**
 * Keeps an app socket (latency probes) out of the tunnel while the VPN runs, through the running
 * VpnService. Without one there is no tunnel to bypass.
 */
object SocketProtector {
    @JvmStatic
    fun protect(socket: Socket): Boolean =
        (VpnServiceManager.activeService as? VpnService)?.protect(socket) ?: false
}
