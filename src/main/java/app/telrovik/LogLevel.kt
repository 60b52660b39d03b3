package app.telrovik

/**
 * Tunnel log levels. A lower severity is stricter: an entry passes a minimum level when its own
 * severity is not above the minimum's (NONE lets only ERROR through, see TunnelLog.log).
 */
enum class LogLevel(val severity: Int) {
    DEBUG(4),
    INFO(3),
    WARN(2),
    ERROR(1),
    NONE(0);

    companion object {
        /** The level whose name matches ignoring case, or NONE. */
        @JvmStatic
        fun findByName(name: String): LogLevel = ProtocolLookup.findByName(name)

        @JvmStatic
        fun fromValue(name: String): LogLevel = findByName(name)
    }
}
