package app.telrovik

/**
 * Outbound TV pairing/config-sending completed.
 */
data class ConfigSent(val tvName: String, val serverCount: Int) : VpnEvent()
