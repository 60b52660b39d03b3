package app.vpn

/**
 * Keeps server addresses and ids out of the log file: an address is cut to its first characters
 * and ids (UUIDs) become "[id]".
 */
internal object LogRedaction {
    val idPattern = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

    /** The value after "server=" up to the next blank. */
    val maskPattern = Regex("(?<=server=)\\S+")

    fun mask(match: MatchResult): CharSequence {
        val value = match.value
        return if (value.length <= 3) "***" else value.take(3) + "***"
    }
}
