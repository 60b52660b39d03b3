/*
 * Wraps one raw channel receive outcome. Two results are equal when their wrapped values are
 * equal, and a ClosedResult prints as Closed(...) instead of Value(...).
 */
package app.channel

class ChannelResult(val value: Any?) {

    override fun equals(other: Any?): Boolean = other is ChannelResult && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        if (value is ClosedResult) value.toString()
        else "Value($value)"

    companion object {
        val sentinel=  SentinelBase()
        /**
         * Any SentinelBase, ClosedResult included, becomes null; every other value passes through
         * unchanged.
         */
        fun valueOrNull(value: Any?): Any? = if (value !is SentinelBase) value else null
    }
}
