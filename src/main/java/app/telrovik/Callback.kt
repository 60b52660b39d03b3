package app.telrovik

/**
 * Listener for the engine's events while a proxy or tunnel runs.
 */
interface Callback {
    fun onStateChange(state: String?, server: String?)

    fun onTrafficUpdate(up: Long, down: Long)

    fun error(method: String?, errorMsg: String?)

    fun needReconnect(errorMsg: String?)
}
