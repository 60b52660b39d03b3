package app.telrovik

import android.content.Intent

/**
 * Asks the VPN process to send its current state again (status, connect time, stats), so this
 * process's copy in VpnServiceManager catches up after missed broadcasts.
 */
internal object StatusPoller {
    fun poll() {
        val context = VpnServiceManager.appContext ?: return
        IncyLog.sendInternalBroadcast(context, Intent("llc.itdev.incy.STATE.REQUEST_SYNC"))
    }
}
