package app.stats

/**
 * What the dashboard shows (DashboardViewModel.stats): the traffic totals the settings store keeps
 * (all time and today), the last seven days, and the last server connected to and when.
 */
data class TrafficStats(
    val totalUploadBytes: Long,
    val totalDownloadBytes: Long,
    val totalConnectionTime: Long,
    val connectionsCount: Int,
    val todayUploadBytes: Long,
    val todayDownloadBytes: Long,
    val todayConnectionTime: Long,
    val history: List<DayStat>,
    val lastConnectedServerName: String?,
    val lastConnectionTimestamp: Long?,
)
