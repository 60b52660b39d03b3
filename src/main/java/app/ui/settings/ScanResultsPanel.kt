package app.ui.settings

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.telrovik.Outcome
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The send-to-TV sheet as the overlay router (ServerStateContent) calls it: SettingsComposables'
 * ScanResultsPanel (SettingsComposables.kt), with the router's composer.
 */
@Composable
fun ScanResultsPanel(
    servers: List<VLESSConfig>,
    subscription: Subscription?,
    pairingState: Outcome,
    tvs: List<Any>,
    qrBitmap: Bitmap?,
    onClose: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onSearch: () -> Unit,
    onSend: () -> Unit,
    onSelect: (Any) -> Unit,
    onPaste: () -> Unit,
    onRemove: (Any) -> Unit,
) = ScanResultsPanel(
    servers, subscription, pairingState, tvs, qrBitmap, onClose, onStart, onStop, onSearch, onSend, onSelect, onPaste,
    onRemove, currentComposer, 0,
)
