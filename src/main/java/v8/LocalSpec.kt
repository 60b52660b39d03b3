package v8

/**
 * Default values of the app's composition locals: kind 8, ServerListScreens.LocalServerListShape,
 * the ping protocol the main screen provides, is none until it is provided.
 */
class LocalSpec(@Suppress("unused") private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
