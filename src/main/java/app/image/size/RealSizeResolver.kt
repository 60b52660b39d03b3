/*
 * Provides a stateless size source that reports the original size, where all instances compare
 * equal and share one hash code.
 */
package app.image.size

/**
 * A [SizeProvider] that always resolves to [Size.ORIGINAL].
 */
class RealSizeResolver : SizeProvider {

    override suspend fun resolveSize() = Size.ORIGINAL

    override fun equals(other: Any?): Boolean = this === other || other is RealSizeResolver

    override fun hashCode(): Int = Size.ORIGINAL.hashCode()

    override fun toString() = "RealSizeResolver(size=${Size.ORIGINAL})"
}
