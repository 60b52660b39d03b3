package app.vpn2

/** Earliest next due time, and the entries that are already due. */
data class Plan(val nextDueAt: Long?, val due: List<Any?>)
