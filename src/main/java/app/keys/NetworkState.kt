/*
 * Connectivity snapshot and transport categories that NetworkMonitor reports.
 */
package app.keys

data class NetworkState(
    val isConnected: Boolean,
    val type: NetworkType,
    val isMetered: Boolean,
    val signalStrength: Int?
)

enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    ETHERNET,
    VPN,
    OTHER
}
