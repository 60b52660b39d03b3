package app.dialer

import android.net.ConnectivityManager

/**
 * What the engine's dialer controller (app.telrovik.NetworkRelay kind 14, registered by the ping
 * core in app.tasks.SwitchThunk kind 8) needs to protect a socket: first [callback] is asked with
 * the descriptor; when it answers false the socket is bound to a non-VPN network of [connectivity].
 */
class DialerState {
    @JvmField var callback: ((Int) -> Boolean)? = null
    @JvmField var connectivity: ConnectivityManager? = null
}
