/*
 * Models pairing with a discovered TV as a closed set of states, so a `when` over PairingState
 * covers every case. It also gives relay exchanges a failed state that carries a message.
 */
package app.telrovik

sealed class PairingState {
    data object Idle : PairingState()
    data object Searching : PairingState()
    data class Found(val tv: DiscoveredTv) : PairingState()
    data class Connecting(val attempt: Int, val maxAttempts: Int?) : PairingState()
    data class CodeRequired(val tv: DiscoveredTv) : PairingState()
    data class CodeSending(val tv: DiscoveredTv, val attempt: Int) : PairingState()
    data class Success(val tv: DiscoveredTv?) : PairingState()
    data class Failed(val message: String) : PairingState()
}

/** A pairing or relay exchange that ended with [message]. */
data class FailedState(val message: String) : TvRelayState() {
    /**
     * Prints as "Failed(...)", which is the same text PairingState.Failed's generated toString
     * gives.
     */
    override fun toString(): String = "Failed(message=$message)"
}
