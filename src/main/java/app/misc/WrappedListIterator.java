/*
 * Adapts a ListIterator over owner.delegate. It calls validateIterator before each operation and
 * keeps the parent's totalSize in step when elements are added. The index constructor positions
 * the delegate iterator at that index. add also notifies the owner when it goes from empty to
 * non-empty.
 */
package app.misc;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends CollectionIteratorBase implements ListIterator {
    public final ContentSource owner;

    public WrappedListIterator(ContentSource owner, int index) {
        super(owner, ((List)owner.delegate).listIterator(index));
        this.owner = owner;
    }

    public WrappedListIterator(ContentSource owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void add(Object element) {
        ContentSource contentSource = this.owner;
        // Captured before the insert, so the check reflects the state before this element was
        // added.
        boolean wasEmpty = contentSource.isEmpty();
        this.validateIterator();

        ((ListIterator)this.delegateIterator).add(element);
        // Of this class's methods, only add changes the parent's totalSize. set replaces an
        // element in place and leaves the count alone.
        ++contentSource.parent.totalSize;

        if (wasEmpty) {
            contentSource.onBecameNonEmpty();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.validateIterator();
        boolean value = ((ListIterator)this.delegateIterator).hasPrevious();
        return value;
    }

    @Override
    public final int nextIndex() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        this.validateIterator();
        Object element = ((ListIterator)this.delegateIterator).previous();
        return element;
    }

    @Override
    public final int previousIndex() {
        this.validateIterator();
        return ((ListIterator)this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        this.validateIterator();
        ((ListIterator)this.delegateIterator).set(element);

    }
}
