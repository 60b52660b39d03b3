/*
 * Maps a tag string to its ProtocolType, falling back to DEFAULT.
 */
package app.subscription

object ProtocolLookup {
    fun findByTag(s: String): ProtocolType {
        return ProtocolType.entries.firstOrNull { it.tag == s }
            ?: ProtocolType.DEFAULT
    }
}
