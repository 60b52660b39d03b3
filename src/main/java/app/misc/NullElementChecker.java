/*
 * Throws NullPointerException naming the first null among the first size slots, for example "at
 * index 2".
 */
package app.misc;

public abstract class NullElementChecker {
    public static void requireNoNullElements(int size, Object[] array) {
        for (int i = 0; i < size; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
