package app.viewmodel

/** The logs screen's filter: the search text and the route class shown (app.keys.ListItem name). */
data class FilterOptions(@JvmField val query: String = "", @JvmField val route: String = "ALL")

/** What the settings list shows at the top: the app version and whether the VPN runs. */
data class SettingsUiState(@JvmField val versionName: String, @JvmField val vpnActive: Boolean)

/** The settings list's actions: open a section, and reset every setting. */
class SettingsActions(@JvmField val onOpenSection: (Any?) -> Unit, @JvmField val onReset: () -> Unit)
