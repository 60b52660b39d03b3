package app.ui.settings

import app.telrovik.VpnServiceManager
import llc.itdev.incy.domain.model.VLESSConfig

/** The server switch's read of the config the tunnel runs (VpnConfigHolder.dispatcher). */
class DispatcherHolder : () -> VLESSConfig? {
    override fun invoke(): VLESSConfig? = VpnServiceManager.config.value
}
