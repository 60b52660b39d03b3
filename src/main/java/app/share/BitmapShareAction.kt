package app.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

/**
 * The QR sheet's share button (kind 4): the QR [bitmap] is written as a PNG in the cache directory
 * and shared through the app's FileProvider, under the share [title].
 */
class BitmapShareAction(
    private val bitmap: Bitmap?,
    private val context: Context,
    private val title: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                val image = bitmap ?: return
                val file = File(context.cacheDir, "incy_qr.png")
                file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                val send = Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(send, title)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
            else -> throw IllegalStateException("BitmapShareAction kind $kind")
        }
    }
}
