package app.prefs

/** The display options of the servers list: ping format ("time", "bars", "both", "dots") and sort order. */
data class DisplaySettings(@JvmField val pingDisplayFormat: String, @JvmField val serverSortOrder: String)
