package viewmodel

import android.graphics.Bitmap
import android.net.Uri

/**
 * The backup's deep link as the export card's link buttons make it (app.datastore.StateMachineTask
 * kind 25): the incy://backup/ link (null when none could be made), its length, and its QR code
 * (null when the link is too long for one).
 */
data class BackupShareState(val deepLink: Uri?, val length: Int, val qrBitmap: Bitmap?)
