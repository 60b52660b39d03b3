/*
 * Exposes the first length slots of a fixed array as a read-only indexed list whose offset is
 * always 0.
 */
package app.misc;

import java.util.Objects;

public final class FixedObjectList extends FlagLContinuation {
    public static final FixedObjectList EMPTY = new FixedObjectList(new Object[0], 0);
    public final transient int length;
    public final transient Object[] elements;

    public FixedObjectList(Object[] objArr, int i) {
        elements = objArr;
        length = i;
    }

    @Override
    public final int copyInto(int i, Object[] objArr) {
        // Copies length elements starting at position i and returns the next free index: i 3 with
        // length 2 fills 3 and 4 and returns 5.
        System.arraycopy(elements, 0, objArr, i, length);
        return i + length;
    }

    @Override
    public final int count() {
        return length;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }

    @Override
    public final Object get(int index) {
        // Bounds come from length, not the array size; a null slot throws NullPointerException.
        IndexChecks.checkIndex(index, length);
        Objects.requireNonNull(elements[index]);
        return elements[index];
    }

    @Override
    public final int size() {
        return length;
    }
}
