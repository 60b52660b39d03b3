package app.settings

import llc.itdev.incy.R
import llc.itdev.incy.domain.model.RoutingType

/** The label of each routing mode, as RoutingScreensKt.RoutingModeLabel shows them. */
object RoutingTypeLabels {
    @JvmStatic
    fun labelRes(type: RoutingType): Int = when (type) {
        RoutingType.GLOBAL -> R.string.routing_global
        RoutingType.BYPASS_LAN -> R.string.routing_bypass_lan
        RoutingType.BYPASS_REGION -> R.string.routing_bypass_cn
        RoutingType.CUSTOM -> R.string.routing_custom
    }
}
