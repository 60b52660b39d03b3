/*
 * View over a window of length elements that starts at offset within a parent FlagLContinuation
 * and shares the parent's backing array. Reads and nested sublists are checked against length,
 * shifted by offset, and passed to the parent.
 */
package app.misc;

public final class SubListView extends FlagLContinuation {
    public final FlagLContinuation parent;
    public final transient int offset;
    public final transient int length;

    public SubListView(FlagLContinuation flagLContinuation, int offset, int length) {
        this.parent = flagLContinuation;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        // Bounds are relative to the parent's start, so offsets add up through nesting. With
        // parent start 4, offset 2 and length 3, the view covers array slots 6 to 9, exclusive.
        return this.parent.arrayStart() + this.offset + this.length;
    }

    @Override
    public final int arrayStart() {
        return this.parent.arrayStart() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final FlagLContinuation subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // The range is moved into parent indexes and handed to the parent rather than wrapped
        // around this view; with offset 5, subList(1, 3) becomes parent range 6 to 8.
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final Object get(int position) {
        IndexChecks.checkElementIndex(position, this.length);
        return this.parent.get(position + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
