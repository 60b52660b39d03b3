/*
 * Pairs a prefix with its list of matching strings, both exposed as plain Java fields.
 */
package app.settings

data class GeoSuggestion(
    @JvmField val prefix: String,
    @JvmField val matches: List<String>,
)
