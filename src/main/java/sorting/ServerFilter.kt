package sorting

import app.keys.sortConfigs
import llc.itdev.incy.domain.model.VLESSConfig

/** A section's servers in the order [order] names (ServerListBuilder): the servers list's sorting. */
object ServerFilter {
    @JvmStatic
    fun apply(order: String, configs: List<VLESSConfig>): List<VLESSConfig> = sortConfigs(order, configs)
}
