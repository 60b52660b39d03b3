package app.settings

/**
 * One URL scheme entry; description defaults to null when there is none.
 */
data class URLSchemeItem(
    val scheme: String,
    val description: String? = null
)
