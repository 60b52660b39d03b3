package app.telrovik

import android.content.Context
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.vpn2.ConnectionState
import app.vpn2.TunnelSettings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import llc.itdev.incy.widget.VpnWidget
import llc.itdev.incy.widget.VpnWidget2x2
import llc.itdev.incy.widget.VpnWidgetState

/**
 * Launched by VpnServiceManager after every status change: writes the connection state and the
 * connected server into the state of every placed home-screen widget and redraws them. While not
 * connected the last server name and flag are kept, so the card still names it.
 */
class BackgroundRefreshJob(
    private val context: Context,
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val connected = VpnServiceManager.status.value == ConnectionState.CONNECTED
            val detail = VpnServiceManager.detail.value as TunnelSettings?
            update(VpnWidget(), VpnWidget::class.java, connected, detail)
            update(VpnWidget2x2(), VpnWidget2x2::class.java, connected, detail)
        } catch (e: Exception) {
            Log.w("VpnServiceManager", "Widget refresh failed", e)
        }
    }

    private suspend fun update(widget: GlanceAppWidget, type: Class<out GlanceAppWidget>, connected: Boolean, detail: TunnelSettings?) {
        val ids = GlanceAppWidgetManager(context).getGlanceIds(type)
        for (id in ids) {
            updateAppWidgetState(context, id) { prefs ->
                prefs[VpnWidgetState.IS_CONNECTED] = connected
                if (detail != null) {
                    prefs[VpnWidgetState.SERVER_NAME] = detail.serverName
                    prefs[VpnWidgetState.SERVER_FLAG] = detail.serverFlag ?: ""
                }
            }
            widget.update(context, id)
        }
    }
}
