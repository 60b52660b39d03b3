@file:JvmName("ConfigSorting")

package app.keys

import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The servers in the order [order] names (a subscription's or the global server sort order):
 * "ping" puts the fastest first and those not measured or not answering last, "name" sorts by name
 * (its flag left out, case ignored), anything else ("none") keeps the stored order.
 */
fun sortConfigs(order: String?, configs: List<VLESSConfig>): List<VLESSConfig> = when (order) {
    "ping" -> configs.sortedWith(
        compareBy<VLESSConfig> { (it.latency ?: -1) < 0 }.thenBy { it.latency ?: Int.MAX_VALUE }
    )
    "name" -> configs.sortedBy { it.nameWithoutFlag.lowercase() }
    else -> configs.sortedBy { it.orderIndex }
}

/** The same ordering under the name the home list's renderer calls it by. */
object ConfigGroups {
    @JvmStatic
    fun group(order: String?, configs: List<VLESSConfig>): List<VLESSConfig> = sortConfigs(order, configs)
}
