package app.subscription

/**
 * A request to restart the tunnel on a server (VpnViewModel.reconnectIfNeeded): the server's id and,
 * for a refresh of a running session, the time that session connected.
 */
data class ReconnectRequest(
    val serverId: String,
    val connectedAt: Long?,
)
