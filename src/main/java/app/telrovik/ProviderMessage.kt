package app.telrovik

/**
 * url, urlButtonName and image are optional, while title, body and forceTimer are always set.
 */
data class ProviderMessage(
    val title: String,
    val body: String,
    val url: String?,
    val urlButtonName: String?,
    val image: String?,
    val forceTimer: Int
)
