package app.ui.settings

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.telrovik.DiscoveredTv
import app.telrovik.Outcome
import llc.itdev.incy.R
import llc.itdev.incy.domain.model.Subscription
import llc.itdev.incy.domain.model.VLESSConfig

/**
 * The send-to-TV panel the overlay router opens for a subscription or one server (the parameter
 * order of its restart lambda, SubscriptionDetailsContent): the title, the servers that go to the
 * TV, the pairing QR while this device shows one, the TVs found on the network (a tap picks one),
 * and the actions: search again, start and stop showing the pairing code, send, close.
 */
@Composable
fun ScanResultsPanel(
    servers: List<VLESSConfig>,
    subscription: Subscription?,
    @Suppress("UNUSED_PARAMETER") pairingState: Outcome,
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
) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        Text(stringResource(R.string.tv_pairing_title))
        subscription?.let { Text(it.name) }
        servers.forEach { server ->
            Row(Modifier.fillMaxWidth()) {
                Text(server.displayName, Modifier.weight(1f))
                if (servers.size > 1) TextButton(onClick = { onRemove(server) }) { Text("\u00d7") }
            }
        }
        qrBitmap?.let { Image(it.asImageBitmap(), null, Modifier.size(200.dp)) }
        if (tvs.isEmpty()) Text(stringResource(R.string.tv_scan_not_found))
        tvs.forEach { tv ->
            val name = (tv as? DiscoveredTv)?.name?.removePrefix("INCY-TV-") ?: tv.toString()
            Text(name, Modifier.fillMaxWidth().clickable { onSelect(tv) }.padding(vertical = 12.dp))
        }
        TextButton(onClick = onSearch) { Text(stringResource(R.string.tv_pairing_refresh_action)) }
        TextButton(onClick = onStart) { Text(stringResource(R.string.tv_pairing_start_search)) }
        TextButton(onClick = onStop) { Text(stringResource(R.string.tv_pairing_search_action)) }
        TextButton(onClick = onPaste) { Text(stringResource(R.string.tv_relay_code_placeholder)) }
        TextButton(onClick = onSend) { Text(stringResource(R.string.tv_pairing_send_action)) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.common_close)) }
    }
}
