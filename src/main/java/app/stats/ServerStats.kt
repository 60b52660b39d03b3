package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.vpn2.ConnectionStats

/** The traffic statistics the statistics overlay shows (DashboardViewModel.dashboardState). */
typealias ServerStats = TrafficStats

/**
 * The statistics overlay: DetailComponents.showActionItem with the statistics, the running
 * connection (null when none) and its close action.
 */
@Composable
fun showActionItem(stats: ServerStats, connection: ConnectionStats?, onClose: () -> Unit) {
    DetailComponents.showActionItem(stats, connection, onClose, currentComposer, 0)
}
