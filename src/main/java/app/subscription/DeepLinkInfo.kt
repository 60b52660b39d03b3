package app.subscription

import android.graphics.Bitmap
import android.net.Uri

/** Данные deep-link'а: URI, размер открытого текста и опциональный QR. */
internal data class DeepLinkInfo(
    val uri: Uri?,
    val plaintextSize: Int,
    val qrBitmap: Bitmap?,
)
