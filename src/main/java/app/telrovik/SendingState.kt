package app.telrovik

/** Sending to a TV. */
data class SendingState(val tvName: String) : Outcome() {
    /**
     * Prints as Sending(tvName=...), without the State suffix of the class name.
     */
    override fun toString(): String = "Sending(tvName=$tvName)"
}
