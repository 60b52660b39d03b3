/*
 * Supports a store that keeps elements in array alongside a sorted hashes array. allocateArrays
 * sizes both arrays to the same length. findIndexOfElement binary-searches hashes, then scans
 * neighbours sharing that hash for an equal element.
 */
package app.hash

import app.search.ArraySearch

object ScatterUtils {

    /**
     * Both sentinels are fresh Any instances, equal only to themselves.
     */
    @JvmField
    val emptySentinel: Any = Any()

    @JvmField
    val emptyMetadata: LongArray = LongArray(0)

    @JvmField
    val deletedSentinel: Any = Any()

    @JvmStatic
    fun allocateArrays(h: HttpResponseException, i: Int) {
        h.hashes = IntArray(i)
        h.array = arrayOfNulls(i)
    }

    @JvmStatic
    fun findIndexOfElement(h: HttpResponseException, element: Any?, i: Int): Int {
        val size = h.size
        if (size == 0) {
            return -1
        }
        val index = try {
            ArraySearch.binarySearch(size, i, h.hashes)
        } catch (e: IndexOutOfBoundsException) {
            // On an out-of-range search, the concurrent-access handler is called and 0 is
            // returned.
            ConcurrentAccess.fail()
            return 0
        }
        return when {
            index < 0 -> index
            element == h.array[index] -> index
            else -> {
                var end = index + 1

                while (end < size && h.hashes[end] == i) {
                    if (element == h.array[end]) {
                        return end
                    }
                    end++
                }
                for (start in index - 1 downTo 0) {
                    if (h.hashes[start] != i)
                        break
                    if (element == h.array[start])
                        return start
                }

                // With no equal element, the position just past the run is returned inverted. For
                // example, hashes [3,5,5,7] searched for 5 with no match stop at end 3 and give
                // -4.
                end.inv()
            }
        }
    }
}
