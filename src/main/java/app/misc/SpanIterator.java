/*
 * Walks the positions of a BackoffEntry from 0 up to size - 1. Depending on kind, it returns the
 * key at each position, an entry object bound to that position, or the value. next and remove
 * compare the owner's modCount with a snapshot taken at construction and call ModCountGuard.fail
 * when they differ. remove deletes the last returned key through the owner and moves the cursor
 * back.
 */
package app.misc;

import app.hash.ModCountGuard;
import java.util.Iterator;

public final class SpanIterator implements Iterator {
    public final int kind;
    public final BackoffEntry source;
    public final BackoffEntry owner;
    public int modCount;
    /**
     * Next position to read, or -1 once exhausted; hasNext tests only its sign.
     */
    public int cursor;
    /**
     * Position last returned by next. remove resets it to -1, so a second remove without an
     * intervening next fails the check.
     */
    public int lastReturned;

    public SpanIterator(BackoffEntry owner, int kind) {
        this.kind = kind;
        this.source = owner;
        this.owner = owner;
        this.modCount = owner.modCount;
        this.cursor = owner.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override
    public boolean hasNext() {
        return this.cursor >= 0;
    }

    @Override
    public Object next() {
        if (this.owner.modCount == this.modCount) {
            if (!hasNext()) {
                kotlin.reflect.jvm.internal.impl.protobuf.a_2.b();
                return null;
            }
            this.lastReturned = this.cursor;
            Object value;
            // kind 0 yields keys, kind 1 yields entries, any other kind yields values
            switch (this.kind) {
                case 0: {
                    BackoffEntry source = this.source;
                    Object companion = BackoffEntry.Companion;
                    Object k = source.keysArray()[this.lastReturned];
                    value = k;
                    break;
                }
                case 1: {
                    BackoffEntry source = this.source;
                    int lastReturned = this.lastReturned;
                    value = new Holder_item_ptr(source, lastReturned);
                    break;
                }
                default: {
                    BackoffEntry source = this.source;
                    Object companion = BackoffEntry.Companion;
                    Object v = source.valuesArray()[this.lastReturned];
                    value = v;
                    break;
                }
            }
            int i = this.cursor + 1;
            // Example: with size 3, returning position 2 makes i equal 3, which is not below size,
            // so the cursor becomes -1.
            this.cursor = i >= this.owner.size ? -1 : i;
            return value;
        }
        ModCountGuard.fail();
        return null;
    }

    @Override
    public void remove() {
        if (this.owner.modCount == this.modCount) {
            IndexChecks.require("no calls to next() since the last call to remove()", lastReturned >= 0);
            // The snapshot rises by 32, so it matches owner.modCount again after the removal only
            // if owner.remove raises its count by that same amount.
            this.modCount += 32;
            BackoffEntry backingIndex = owner;
            int key = lastReturned;
            Object[] keys = backingIndex.keysArray();
            Object theKey = keys[key];
            // Removal goes by the key stored at lastReturned, not by position.
            backingIndex.remove(theKey);
            // Steps back one so the next call reads the same position again. From -1 the cursor
            // goes to -2, which hasNext still treats as exhausted.
            cursor--;
            lastReturned = -1;
            return;
        }
        ModCountGuard.fail();
    }
}
