/*
 * Relay state carrying a received config's count and name.
 */
package app.telrovik

data class ReceivedConfig(
    val count: Int,
    val name: String
) : TvRelayState()
