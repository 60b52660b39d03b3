/*
 * Read-only ListIterator over a FlagLContinuation, with a cursor that moves between 0 and a size
 * fixed at construction. next reads at the cursor and then advances it. previous steps back and
 * then reads. So nextIndex is always previousIndex plus one. add and set always throw
 * UnsupportedOperationException.
 */
package app.misc;

import java.util.ListIterator;

import ma.IteratorBase;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
    public final FlagLContinuation list;
    /**
     * The length is taken once; hasNext does not see later changes to the list's size.
     */
    public final int size;
    /**
     * Index of the element next() returns, from 0 up to and including size.
     */
    public int index;

    public IndexedListIterator(FlagLContinuation flagLContinuation, int position) {
        super(2);
        int size = flagLContinuation.size();
        // Position equal to size is allowed, starting the iterator after the last element; for
        // size 3, positions 0 to 3 pass.
        if (position < 0 || position > size) {
            com.google.gson.internal.c_2.q(IndexChecks.positionIndexMessage(position, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = position;
        this.list = flagLContinuation;
    }

    /**
     * Positional read that leaves the cursor unchanged.
     */
    public final Object elementAt(int position) {
        return this.list.get(position);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            FlagLContinuation flagLContinuation = this.list;
            int position = this.index;
            // Post-increment: with index 2, next returns element 2 and leaves the cursor at 3.
            this.index = position + 1;
            return flagLContinuation.get(position);
        }
        kotlin.reflect.jvm.internal.impl.protobuf.a_2.b();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            FlagLContinuation flagLContinuation = this.list;
            // Pre-decrement: with index 3, previous moves the cursor to 2 and returns element 2,
            // so alternating next and previous yields the same element.
            int position = this.index - 1;
            this.index = position;
            return flagLContinuation.get(position);
        }
        kotlin.reflect.jvm.internal.impl.protobuf.a_2.b();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
