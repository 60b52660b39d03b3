package app.imageload

import request.ImageRequest

/**
 * Equality for image models: two [ImageRequest]s are compared field by field,
 * any other models with [Any.equals].
 */
object DefaultModelEqualityDelegate  {

/**
 * Tests if [a] and [b] are equal. [modelHash] returns the same value for any two
 * models this method considers equal.
 */
    fun isEqualModel(a: Any?, b: Any?): Boolean {
        // Both ImageRequests are compared field by field. A request against any other model, or
        // two non-requests, falls back to ==, so null equals only null.
        if (this === b) return true
        if (a !is ImageRequest || b !is ImageRequest) return a == b

        if (a.context != b.context) return false
        if (a.data != b.data) return false
        if (a.memoryCacheKey != b.memoryCacheKey) return false
        if (a.sizeResolver != b.sizeResolver) return false
        if (a.scale !== b.scale) return false
        if (a.precision !== b.precision) return false

        return true
    }


/**
 * Returns a hash code value for [a] that matches [isEqualModel].
 */
    fun modelHash(a: Any?): Int {
        // Non-requests use hashCode, which in Kotlin gives 0 for null, so models equal under ==
        // still hash equal. For requests, every field compared above feeds the hash.
        if (a !is ImageRequest) return a.hashCode()
        var result = a.context.hashCode()
        result = 31 * result + a.data.hashCode()
        result = 31 * 31 * result + a.memoryCacheKey.hashCode()
        result = 31 * 31 * result + a.sizeResolver.hashCode()
        result = 31 * result + a.scale.hashCode()
        result = 31 * result + a.precision.hashCode()
        return result
    }

    override fun toString() = "AsyncImageModelEqualityDelegate.Default"

}
