/*
 * Builds resized copies of Object arrays around an inserted pair, a removed pair or a removed
 * slot, and pulls five-bit fields out of ints.
 */
package app.coroutines;

import app.misc.ByteArrays;

public abstract class ArrayUtils {
    /**
     * The result is two longer, with first and second at index and index + 1; the two copy calls
     * fill the slots before and after them.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        ByteArrays.copyIntoDefault(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    public static final Object[] removePair(int index, Object[] array) {
        // An array with fewer than two entries gives a negative size here, so allocation throws.
        Object[] result = new Object[array.length - 2];
        ByteArrays.copyIntoDefault(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        ByteArrays.copyIntoDefault(array, result, 0, index, 6);
        ByteArrays.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * The arithmetic shift then the mask keep five bits, 0 to 31; for example, value 416 with
     * shift 5 gives 13.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }
}
