package app.settings

/**
 * One titled group of URL schemes, kept in list order.
 */
data class URLSchemeSection(
    val title: String,
    val schemes: List<URLSchemeItem>
)
