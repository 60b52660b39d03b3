package app.telrovik

/** TV found during discovery. */
data class DiscoveredTv(
    val name: String,
    val host: String?,
    val port: Int,
    val isAppleTv: Boolean,
)
