package app.telrovik

/** Pairing or config exchange failed. */
data class PairingError(val message: String) : VpnEvent() {
    /**
     * Prints as "Error(...)" rather than the class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
