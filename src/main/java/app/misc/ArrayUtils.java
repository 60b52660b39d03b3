/*
 * Two static helpers over Object arrays. One renders a slice as a bracketed, comma-separated
 * string. The other sets a half-open index range to null.
 */
package app.misc;

import pe.ArrayBackedCollection;

public abstract class ArrayUtils {
    public static final String collectionToString(Object[] objArr, int offset, int count, ArrayBackedCollection collection) {
        // The capacity guesses three chars per element plus the two brackets; the builder grows if
        // entries are longer.
        StringBuilder sb = new StringBuilder((count * 3) + 2);
        sb.append("[");
        for (int pos = 0; pos < count; pos++) {
            if (pos > 0) {
                sb.append(", ");
            }
            Object obj = objArr[offset + pos];
            // The reference comparison lets a collection that contains itself print a marker
            // instead of calling its own toString again.
            if (obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static final void clearRange(Object[] objArr, int from, int to) {
        // This call does nothing but force the null check, so a null array fails even when from >=
        // to and the loop would not run.
        objArr.getClass();
        while (from < to) {
            objArr[from] = null;
            from++;
        }
    }
}
