package links

/** Builds a subscription URL that reaches the same path through another host. */
object UrlBuilder {
    private val authority = Regex("^([A-Za-z][A-Za-z0-9+.-]*://)([^/?#]*)")

    /**
     * Puts [host] (optionally with a port) in place of the host of [base]; path and query stay.
     * A [base] without a scheme is returned unchanged.
     */
    fun build(base: String, host: String): String =
        authority.find(base)?.let { base.replaceRange(it.groups[2]!!.range, host.trim()) } ?: base
}
