/*
 * Carries out the shortcut activity's action, either directly or depending on the current VPN
 * connection state.
 */
package app.startup

import app.telrovik.VpnServiceManager as VpnStatusStore

import llc.itdev.incy.ShortcutActivity

import app.vpn2.ConnectionState

class ShortcutTask(private val activity: ShortcutActivity) {
    suspend fun runShortcut() {
        activity.performShortcutAction()
    }

    suspend fun dispatchState() {
        // Reads the status once rather than observing it. Connecting or disconnected runs the
        // action; reconnecting, disconnecting or error finishes the activity; connected does
        // nothing.
        when (VpnStatusStore.status.value) {
            ConnectionState.CONNECTING -> activity.performShortcutAction()
            ConnectionState.RECONNECTING -> activity.finishShortcut()
            ConnectionState.DISCONNECTING -> activity.finishShortcut()
            ConnectionState.CONNECTED -> { }
            ConnectionState.ERROR -> activity.finishShortcut()
            ConnectionState.DISCONNECTED -> activity.performShortcutAction()
        }
    }
}
