package app.telrovik

/** A subscription URL with its name. */
data class Subscription2(val url: String, val name: String) : BaseHolder() {
    /**
     * Prints as "Subscription(...)" rather than the class name.
     */
    override fun toString(): String = "Subscription(url=$url, name=$name)"
}
