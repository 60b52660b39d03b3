package app.telrovik

/** The TV's relay pairing as the pairing screen shows it. */
enum class RelayStatus {
    /** No relay code is active. */
    IDLE,

    /** A relay code is open and waits for a phone. */
    WAITING,

    /** A phone's subscription or server list arrived. */
    RECEIVED,

    /** The exchange failed or the code expired. */
    FAILED,
}
