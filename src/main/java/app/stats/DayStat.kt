package app.stats

/** One day of the dashboard history: its short weekday label (upper case). */
data class DayStat(val label: String)
