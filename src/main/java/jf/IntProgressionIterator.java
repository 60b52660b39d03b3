/*
 * Iterates first, first+step, and so on, stopping after it returns the value equal to last; for
 * termination, last must be reachable from first in whole steps.
 */
package jf;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasNext;
    public int next;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        boolean nonEmpty;
        this.step = step;
        this.end = last;
        if (step > 0) {
            nonEmpty = first <= last;
        } else {
            nonEmpty = first >= last;
        }
        this.hasNext = nonEmpty;
        // For an empty progression next is set to last and hasNext to false, so the first nextInt
        // finds current == end with hasNext false.
        this.next = !nonEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int current = this.next;
        if (current == this.end) {
            if (!this.hasNext) {
                // Reached only when nextInt is called after the last value was already returned.
                kotlin.reflect.jvm.internal.impl.protobuf.a_2.b();
                return 0;
            }
            this.hasNext = false;
        } else {
            // For example, first 1, last 7 and step 3 yield 1, 4 and 7, and hasNext turns false at
            // 7.
            this.next = this.step + current;
        }
        return current;
    }
}
