/*
 * Holds whether per-app proxying is on, its mode string and app set.
 */
package app.vpn2

data class PerAppProxyPolicy(val enabled: Boolean, val mode: String, val apps: Set<String?>) {
    companion object
}
