/*
 * Represents an inclusive range of Longs from first to last with a fixed step of 1, which
 * LongProgressionIterator walks.
 */
package jf

class LongProgression(
    val first: Long,
    end: Long,
) : Iterable<Long> {
    val last: Long
    val step: Long = 1

    init {
        var lastElement = end
        if (first < lastElement) {
            // Aligns the last element to the step; with a step of 1 it stays where it is.
            val endMod = (lastElement % 1L).let { if (it < 0L) it + 1L else it }
            val firstMod = (first % 1L).let { if (it < 0L) it + 1L else it }
            val difference = ((endMod - firstMod) % 1L).let { if (it < 0L) it + 1L else it }
            lastElement -= difference
        }
        last = lastElement
    }

    override fun iterator() =
        LongProgressionIterator(first, last, step)

    /**
     * Any two empty progressions, where first exceeds last, are equal whatever their bounds;
     * otherwise both bounds must match.
     */
    override fun equals(other: Any?): Boolean =
        (other is LongProgression) && ((first > last && other.first > other.last) || (first == other.first && last == other.last))

    /**
     * Every empty progression hashes to -1, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int
        = if (first > last) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString()
        = "$first.." + "$last"

    companion object {
        /**
         * 1..0 is empty because first exceeds last.
         */
        val EMPTY = LongProgression(1L, 0L)
    }
}
