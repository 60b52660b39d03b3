package app.imageload

import painter.Painter
import request.ImageSuccessResult

/**
 * Success state of an image load.
 *
 * @param painter The [Painter] to render.
 * @param result The [ImageSuccessResult] of the load.
 */
class SuccessResult(
    override val painter: Painter,
   val result: ImageSuccessResult,
) : ImportHandler {

    override fun equals(a: Any?): Boolean {
        if (this === a) return true
        if (a !is SuccessResult) return false
        if (painter != a.painter) return false
        if (result != a.result) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, so equal instances always hash equal.
        var result1 = painter.hashCode()
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Success(painter=$painter, result=$result)"
    }
}
