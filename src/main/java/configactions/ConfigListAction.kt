package configactions

import app.subscription.ServerListViewModel
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The manual servers' edit mode's "select all" (ServerListBuilder, kind 21): every server of the
 * section [configs] becomes selected in the servers view model.
 */
class ConfigListAction(
    private val kind: Int,
    private val controller: ServerListViewModel,
    private val configs: List<VLESSConfig>,
) : () -> Unit {
    override fun invoke() {
        check(kind == 21) { "ConfigListAction kind $kind" }
        controller.setSelected(configs.map { it.id })
    }
}
