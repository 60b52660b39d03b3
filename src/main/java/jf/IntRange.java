/*
 * Int range whose bounds come from IntProgression; it is empty when start exceeds end, and all
 * empty ranges are equal and hash to -1.
 */
package jf;

public final class IntRange extends IntProgression {
    /**
     * Start 1 and end 0 make this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntRange) {
            // Bounds are compared only when at least one side is non-empty; two empty ranges skip
            // the check and compare equal. The step is not compared.
            if (!isEmpty() || !(((IntRange) o).isEmpty())) {
                IntRange other = (IntRange) o;
                if (!(this.start == other.start)) return false;
                if (!(this.end == other.end)) return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 1..3 hashes to 31 + 3 = 34.
        return (this.start * 31) + this.end;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
