package app.telrovik

/**
 * A TV is requesting config from this phone.
 */
data class ConfigRequested(val fromHost: String) : VpnEvent()
