package app.importer

/** Progress of fetching a routing profile from a URL (LocaleHolder.fetchRemoteConfig). */
data class ProfileState(
    val url: String,
    val isLoading: Boolean,
    val failed: Boolean = false
)
