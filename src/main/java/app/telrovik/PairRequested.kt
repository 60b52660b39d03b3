package app.telrovik

// ── Events ───────────────────────────────────────────────────────────────────

/**
 * A TV is requesting pairing from this phone.
 */
data class PairRequested(val tvName: String, val fromHost: String) : VpnEvent()
