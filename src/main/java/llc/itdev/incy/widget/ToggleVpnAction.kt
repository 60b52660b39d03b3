package llc.itdev.incy.widget

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

/**
 * Tap on either widget: hands the toggle to VpnIntentReceiver, which connects or disconnects
 * depending on the current state.
 */
class ToggleVpnAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val intent = Intent("llc.itdev.incy.TOGGLE").apply {
            setClassName(context.packageName, "llc.itdev.incy.receiver.VpnIntentReceiver")
        }
        context.sendBroadcast(intent)
    }
}
