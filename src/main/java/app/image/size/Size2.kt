package app.image.size

/**
 * Represents a [width] and [height] pair.
 *
 * @param width The width.
 * @param height The height.
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {

    companion object {
        /**
         * Both dimensions are OriginalDimension; RealSizeResolver always returns this value.
         */
        @JvmField val ORIGINAL = Size(OriginalDimension, OriginalDimension)
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
