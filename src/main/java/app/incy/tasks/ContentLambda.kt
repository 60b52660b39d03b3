package app.incy.tasks

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.animation.ExportUtils
import app.ui.body2
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription

/**
 * The subscription export sheet's menu (kind 14, ExportUtils.SubscriptionExportSheet): copy the
 * subscription's link, share it, or show it as a QR code ([onShowQr]); each closes the sheet
 * ([onDismiss]) first where the sheet has done its job.
 */
class ContentLambda(
    @Suppress("unused") private val kind: Int,
    context: Context,
    subscription: Subscription,
    onDismiss: () -> Any?,
    onShowQr: () -> Any?,
) : (Composer, Int) -> Unit by body2({
    val copyLabel = stringResource(R.string.export_action_copy_url)
    val shareLabel = stringResource(R.string.export_action_share)
    val copied = stringResource(R.string.export_toast_url_copied)
    Column {
        val copy: () -> Unit = {
            ExportUtils.copyToClipboard(context, copyLabel, ExportUtils.buildSubscriptionLink(context, subscription))
            Toast.makeText(context, copied, Toast.LENGTH_SHORT).show()
            onDismiss()
        }
        ExportUtils.ExportButton(Icons.Filled.ContentCopy as p3.g_2, copyLabel, copy as df.a_2, currentComposer as o2.p_2, 0)
        HorizontalDivider()
        val share: () -> Unit = {
            ExportUtils.shareText(context, ExportUtils.buildSubscriptionLink(context, subscription), subscription.displayName)
            onDismiss()
        }
        ExportUtils.ExportButton(Icons.Filled.Share as p3.g_2, shareLabel, share as df.a_2, currentComposer as o2.p_2, 0)
        HorizontalDivider()
        val qr: () -> Unit = { onShowQr() }
        ExportUtils.ExportButton(Icons.Filled.QrCode as p3.g_2, stringResource(R.string.export_action_show_qr), qr as df.a_2, currentComposer as o2.p_2, 0)
    }
})
