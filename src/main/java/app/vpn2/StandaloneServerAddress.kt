package app.vpn2

/**
 * target is the raw path plus any "?query". It is null when the input had neither.
 */
data class StandaloneServerAddress(val host: String, val port: Int, val target: String?)
{
    /** The class's companion, which Java callers name before they parse an address (VlessConfigBuilder). */
    companion object
}
