package app.telrovik

/**
 * Local inbound mixed port and the address it listens on.
 */
data class InboundPorts(
    val mixedPort: Int = 10808,
    val listenAddr: String = "127.0.0.1",
)
