package app.imageload

import painter.Painter
import request.ImageErrorResult

/**
 * Error state of an image load.
 *
 * @param painter The [Painter] to render, if any.
 * @param result The [ImageErrorResult] of the load.
 */
class ErrorResult(
    override val painter: Painter?,
   val result: ImageErrorResult,
) : ImportHandler {

    override fun equals(a: Any?): Boolean {
        if (this === a) return true
        if (a !is ErrorResult) return false
        if (painter != a.painter) return false
        if (result != a.result) return false
        return true
    }

    override fun hashCode(): Int {
        // A null painter hashes to 0, matching equals, where two null painters compare equal.
        var result1 = painter?.hashCode() ?: 0
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Error(painter=$painter, result=$result)"
    }
}
