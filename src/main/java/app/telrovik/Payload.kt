/*
 * Wraps a BackupPayload so it can travel as a PayloadBase.
 */
package app.telrovik

import app.misc.PayloadBase
import llc.itdev.incy.service.BackupPayload

data class Payload(
    val payload: BackupPayload
) : PayloadBase()
