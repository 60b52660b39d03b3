/*
 * Event carrying a received configuration as raw JSON text.
 */
package app.telrovik

data class ConfigReceived(val jsonConfig: String) : VpnEvent()
