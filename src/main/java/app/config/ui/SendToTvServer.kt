/*
 * A ServerState that carries the single VLESSConfig shown for a TV transfer.
 */
package app.config.ui

import llc.itdev.incy.domain.model.VLESSConfig

data class SendToTvServer(val server: VLESSConfig) : ServerState()
