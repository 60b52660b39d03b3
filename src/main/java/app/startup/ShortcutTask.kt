package app.startup

import app.telrovik.VpnStatusStore

import llc.itdev.incy.ShortcutActivity

import app.vpn2.ConnectionState

class ShortcutTask(private val activity: ShortcutActivity) {
    suspend fun runShortcut() {
        activity.performShortcutAction()
    }

    suspend fun dispatchState() {
        // Reads the state once at call time; later transitions are not observed here.
        when (VpnStatusStore.connectionState.value) {
            ConnectionState.Connecting -> activity.performShortcutAction()
            ConnectionState.SwitchingServer -> activity.finishShortcut()
            ConnectionState.SubscriptionExpired -> activity.finishShortcut()
            // Connected leaves the activity open with no action.
            ConnectionState.Connected -> { }
            ConnectionState.Error -> activity.finishShortcut()
            ConnectionState.Disconnected -> activity.performShortcutAction()
        }
    }
}
