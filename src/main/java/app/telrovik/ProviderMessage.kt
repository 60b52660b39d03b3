package app.telrovik

/**
 * url, urlButtonName and image are optional, while title, body and forceTimer are always set.
 */
data class ProviderMessage(
    @JvmField
    val title: String,
    @JvmField
    val body: String,
    val url: String?,
    @JvmField
    val urlButtonName: String?,
    @JvmField
    val image: String?,
    val forceTimer: Int
) {
    /** The message's link as its card (ConfigCardContent) reads it. */
    @JvmField val link: String? = url
}
