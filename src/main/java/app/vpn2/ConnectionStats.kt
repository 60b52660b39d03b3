package app.vpn2

/**
 * Connection statistics
 */
data class ConnectionStats(val uploadBytes: Long = 0, val downloadBytes: Long = 0, val totalUploadBytes: Long = 0, val totalDownloadBytes: Long = 0, val connectedSince: Long? = null) {
    // uploadBytes and downloadBytes hold the speeds of the last sample (bytes per second, see
    // TrafficMonitor); the session card reads them as rates, and the session's length in ms.
    @JvmField val uploadRate: Long? = uploadBytes
    @JvmField val downloadRate: Long? = downloadBytes
    @JvmField val duration: Long? = connectedSince?.let { System.currentTimeMillis() - it }

    /**
     * This empty companion lets extension members be declared on ConnectionStats itself.
     */
    companion object
}
