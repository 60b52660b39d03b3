package callbacks

/**
 * A tap with nothing to do, written from its callers: the home list's manual servers section
 * (ServerListBuilder) has no subscription to connect, show, send or describe, so those of its
 * section's taps are this (kind 7).
 */
class DefaultAction(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
