/*
 * Groups a list of URL scheme items under a title.
 */
package app.settings

data class URLSchemeSection(
    @JvmField val title: String,
    @JvmField val schemes: List<URLSchemeItem>
)
