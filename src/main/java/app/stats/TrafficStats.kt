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
) {
    // The names the statistics screen reads these values under (DetailComponents, StatsSectionContent,
    // ScreenLambda, TaggedFunction): today's and the all-time bar (upload, download, connection
    // time; the all-time bar's index is the connection count), the history list, and the last
    // connection (server name and time).
    @JvmField val todayBytes: Long = todayUploadBytes
    @JvmField val todayPeak: Long = todayDownloadBytes
    @JvmField val todayAverage: Long = todayConnectionTime
    @JvmField val totalBytes: Long = totalUploadBytes
    @JvmField val totalPeak: Long = totalDownloadBytes
    @JvmField val totalAverage: Long = totalConnectionTime
    @JvmField val totalIndex: Int = connectionsCount
    @JvmField val summary: List<DayStat> = history
    @JvmField val items: List<DayStat> = history
    @JvmField val label: String? = lastConnectedServerName
    @JvmField val value: Long? = lastConnectionTimestamp
    @JvmField val selection: Long? = lastConnectionTimestamp
    @JvmField val duration: Long = totalConnectionTime
    @JvmField val connections: Int = connectionsCount
}
