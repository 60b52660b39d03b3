package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keys.ByteCountFormatter
import app.settings.emit
import app.vpn2.ConnectionStats

/** The statistics screen's session card (app.settings.DispatchingLambda kind 2): the session's rates and totals. */
object ItemCards {
    @JvmStatic
    fun ItemCard(stats: ConnectionStats, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit {
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Line("↑", ByteCountFormatter.formatBytesWithDefaultLocale(stats.uploadBytes) + "/s", ByteCountFormatter.formatBytesWithDefaultLocale(stats.totalUploadBytes))
                Line("↓", ByteCountFormatter.formatBytesWithDefaultLocale(stats.downloadBytes) + "/s", ByteCountFormatter.formatBytesWithDefaultLocale(stats.totalDownloadBytes))
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun Line(label: String, rate: String, total: String) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("$label $rate", color = MaterialTheme.colorScheme.onSurface, fontSize = 14.sp)
            Text(total, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
    }
}
