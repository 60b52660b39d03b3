/*
 * Binds the VpnWidget Glance widget to its own app widget receiver for the platform.
 */
package llc.itdev.incy.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class VpnWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = VpnWidget()
}
