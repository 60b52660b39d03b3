/*
 * Pairs a server config with a string key, with data-class equality.
 */
package app.ui.connection

import llc.itdev.incy.domain.model.VLESSConfig

internal data class HomeServerItem(
    val key: String,
    val server: VLESSConfig
)
