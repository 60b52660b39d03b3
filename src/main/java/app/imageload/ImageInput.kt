package app.imageload

import loader.ImageLoader
import request.ImageRequest

/**
 * An image loader together with a request and the delegate used to compare requests.
 *
 * @param imageLoader The [ImageLoader] for the [request].
 * @param request The [ImageRequest] to load.
 * @param modelEqualityDelegate The [DefaultModelEqualityDelegate] used to compare [request]s.
 */
class ImageInput(
   val imageLoader: ImageLoader,
   val request: ImageRequest,
   val modelEqualityDelegate: DefaultModelEqualityDelegate,
) {

    override fun equals(a: Any?): Boolean {
        if (this === a) return true
        if (a !is ImageInput) return false
        if (imageLoader != a.imageLoader) return false
        if (modelEqualityDelegate != a.modelEqualityDelegate) return false
        // Equality of requests goes through the delegate, so two inputs holding different request
        // instances with the same compared fields count as the same input.
        if (!modelEqualityDelegate.isEqualModel(request, a.request)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 31 * imageLoader.hashCode() + modelEqualityDelegate.hashCode()
        // modelHash rather than request.hashCode keeps the hash in line with the isEqualModel
        // check in equals.
        result = 31 * result + modelEqualityDelegate.modelHash(request)
        return result
    }

    override fun toString(): String {
        return "Input(imageLoader=$imageLoader, request=$request, modelEqualityDelegate=$modelEqualityDelegate)"
    }
}
