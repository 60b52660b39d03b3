package app.settings

/**
 * Pairs one prefix with its list of matches, in the order given.
 */
data class GeoSuggestion(
    val prefix: String,
    val matches: List<String>,
)
