package app.telrovik

/** TV found during discovery. */
data class DiscoveredTv(
    @JvmField
    val name: String,
    @JvmField
    val host: String?,
    @JvmField
    val port: Int,
    val isAppleTv: Boolean,
) {
    /** The Apple TV flag as the discovered-TV row (ServerInfoContent) reads it. */
    @JvmField val appleTv: Boolean = isAppleTv
}
