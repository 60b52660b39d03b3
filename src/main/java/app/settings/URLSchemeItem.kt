/*
 * Holds a URL scheme with an optional description that defaults to null.
 */
package app.settings

data class URLSchemeItem @JvmOverloads constructor(
    @JvmField val scheme: String,
    @JvmField val description: String? = null
)
