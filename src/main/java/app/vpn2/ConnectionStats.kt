package app.vpn2

/**
 * Connection statistics
 */
data class ConnectionStats(val uploadBytes: Long = 0, val downloadBytes: Long = 0, val totalUploadBytes: Long = 0, val totalDownloadBytes: Long = 0, val connectedSince: Long? = null) {
    /**
     * This empty companion lets extension members be declared on ConnectionStats itself.
     */
    companion object
}
