package app.animation

/**
 * One message AppLog publishes in `logState` for the screen's toast/snackbar: either a plain
 * `message` or a string resource `messageId` formatted with `args`, with its `level`. `timestamp`
 * tells two equal messages apart.
 */
data class SubscribeResult(
    @JvmField val message: String? = null,
    @JvmField val messageId: Int? = null,
    @JvmField val args: Array<Any?>? = null,
    @JvmField val level: LogLevel,
    @JvmField val timestamp: Long = System.currentTimeMillis()
) {
    override fun equals(other: Any?): Boolean =
        other is SubscribeResult && message == other.message && messageId == other.messageId &&
            args.contentEquals(other.args) && level == other.level && timestamp == other.timestamp

    override fun hashCode(): Int =
        ((((message?.hashCode() ?: 0) * 31 + (messageId ?: 0)) * 31 + args.contentHashCode()) * 31 + level.hashCode()) * 31 +
            timestamp.hashCode()
}
