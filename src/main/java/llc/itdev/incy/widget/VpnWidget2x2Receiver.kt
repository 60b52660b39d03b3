/*
 * Registers the 2x2 layout as a Glance app widget through a VpnWidget2x2 instance.
 */
package llc.itdev.incy.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class VpnWidget2x2Receiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = VpnWidget2x2()
}
