package app.telrovik

/** Looking for TVs over NSD. */
data object DiscoveringState : Outcome() {
    override fun toString(): String = "Discovering"
}

/** NSD discovery or registration failed with [message]. */
data class DiscoveryFailed(val message: String) : Outcome()

/** Messages a TV gets from a phone. */
sealed class TvMessageEvent : VpnEvent() {
    /** A subscription [url] named [name] arrived from a phone. */
    data class SubscriptionReceived(val url: String, val name: String) : TvMessageEvent()
}
