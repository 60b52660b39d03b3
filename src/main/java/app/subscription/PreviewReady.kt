package app.subscription

import llc.itdev.incy.service.BackupPayload

// Preview state holding the loaded backup payload
data class PreviewReady constructor(
    val payload: BackupPayload
) : PreviewState
