/*
 * A sentinel that marks a closed channel and carries the close cause; two instances are equal when
 * their causes are equal.
 */
package app.channel

class ClosedResult(val cause: Throwable?) : SentinelBase() {
    override fun equals(other: Any?): Boolean = other is ClosedResult && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
