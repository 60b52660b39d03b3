package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.settings.emit
import app.subscription.ServerListViewModel
import app.subscription.VpnViewModel
import kotlinx.coroutines.launch

/**
 * The settings screen's server buttons: kind 0 refreshes every subscription (a
 * [ServerListViewModel]), kind 5 pings every server (a [VpnViewModel]).
 */
class ServerListAction(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 5) {
            (viewModel as VpnViewModel).pingAllServers()
        } else {
            val servers = viewModel as ServerListViewModel
            servers.viewModelScope.launch { servers.refreshSubscriptions(null) }
        }
    }
}

/** The connection statistics panel of the settings screen, called with the composer. */
object StatusViews {

    /**
     * Upload [up], download [down] and connected time [time] in three columns, in [accent],
     * [text] and [secondary] (packed colours); muted while not [connected].
     */
    @JvmStatic
    fun statsPanel(
        connected: Boolean,
        up: String,
        down: String,
        time: String,
        accent: Long,
        text: Long,
        secondary: Long,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.emit { StatsPanel(connected, up, down, time, Color(accent.toULong()), Color(text.toULong()), Color(secondary.toULong())) }
    }
}

@Composable
private fun StatsPanel(connected: Boolean, up: String, down: String, time: String, accent: Color, text: Color, secondary: Color) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(accent.copy(alpha = if (connected) 0.10f else 0.04f)).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        for ((label, value, color) in listOf(Triple("↑", up, accent), Triple("↓", down, secondary), Triple("⏱", time, text))) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(label, color = color, fontSize = 12.sp)
                Text(value, color = if (connected) text else text.copy(alpha = 0.5f), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
