/*
 * Long version of the progression iterator: it yields first, first+step, and so on, and stops
 * after returning the value equal to last.
 */
package jf;

import kotlin.collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
    public final long end;
    public boolean hasNext;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        boolean nonEmpty;
        this.step = step;
        this.end = last;
        if (step > 0) {
            nonEmpty = first <= last;
        } else {
            nonEmpty = first >= last;
        }
        this.hasNext = nonEmpty;
        // An empty progression starts at last with hasNext false, so the first call to nextLong
        // ends at once.
        this.next = !nonEmpty ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final long nextLong() {
        long current = this.next;
        if (current != this.end) {
            // For example, first 10, last 0 and step -5 yield 10, 5 and 0.
            this.next = this.step + current;
        } else {
            if (!this.hasNext) {
                // Reached only when nextLong is called after the last value was already returned.
                kotlin.reflect.jvm.internal.impl.protobuf.a_2.b();
                return 0L;
            }
            this.hasNext = false;
        }
        return current;
    }
}
