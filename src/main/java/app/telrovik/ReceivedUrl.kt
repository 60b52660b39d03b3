package app.telrovik

/**
 * A URL received together with its display name.
 */
data class ReceivedUrl(
    val url: String,
    val name: String,
) : TvRelayState() {
    /**
     * Overridden so the string reads Received rather than ReceivedUrl.
     */
    override fun toString(): String = "Received(url=$url, name=$name)"
}
