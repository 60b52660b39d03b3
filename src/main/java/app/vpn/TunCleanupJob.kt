package app.vpn

import kotlin.jvm.internal.Ref
import llc.itdev.incy.core.CalreNex

/**
 * Closes a tun descriptor that no engine took over: while [success] is still false the fd is
 * detached from everything and would leak.
 */
internal fun TunCleanupJob(success: Ref.BooleanRef, tunFd: Int) {
    if (!success.element) CalreNex.closeDetachedTunFd(tunFd)
}
