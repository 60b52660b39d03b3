package app.callbacks

import android.content.Context
import android.net.VpnService

/**
 * The fd-protect callback the ping core (app.vpn.CoreService, itself a VpnService, kind 23) hands
 * to its dialer controller: the socket descriptor is protected through that service, so the
 * engine's own connections bypass the tunnel. NetworkRelay treats a throw as false.
 */
class ContextCallback(@JvmField val context: Context, @JvmField val kind: Int) : (Int) -> Boolean {
    override fun invoke(fd: Int): Boolean = (context as VpnService).protect(fd)
}
