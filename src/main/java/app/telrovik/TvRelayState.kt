package app.telrovik

/**
 * What the TV side of the relay is doing: [Local] before a code is shown, [ExpiringRelayRoute]
 * while a code waits for a sender, then [ReceivedUrl], [ReceivedConfig] or [FailedState].
 */
abstract class TvRelayState : Outcome() {
    data object Local : TvRelayState()
}

/** A relay code shown to the user, valid until [deadline] (epoch millis). */
data class ExpiringRelayRoute(val deadline: Long, val code: String) : TvRelayState() {
    override fun toString(): String = "Waiting(deadline=$deadline, code=$code)"
}
