package app.thunks

import llc.itdev.incy.core.CalreNex

/**
 * Small calls the ping services run under their deadline. Kind 10 is the ping process's teardown:
 * the engine hands its memory back (the tunnel engine of :vpn is not touched).
 */
class IndexedThunk(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> CalreNex.releaseMemory()
        else -> null
    }
}
