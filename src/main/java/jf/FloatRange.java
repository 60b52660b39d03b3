package jf;

public final class FloatRange {
    public final float start;
    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public static boolean lessThanOrEqual(Float a, Float b) {
        // Auto-unboxes both arguments, so a null argument throws NullPointerException.
        return a <= b;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FloatRange) {
            float f = this.start;
            float f2 = this.end;
            // any two empty ranges are equal
            if (!(f <= f2) && !(((FloatRange) o).start <= ((FloatRange) o).end)) {
                return true;
            }
            // Non-empty ranges are equal only when both bounds match with float ==.
            if (f == ((FloatRange) o).start && f2 == ((FloatRange) o).end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float f = this.start;
        float f2 = this.end;
        // !(f <= f2) is also true when a bound is NaN, so such ranges count as empty too.
        if (!(f <= f2)) {
            // Every empty range hashes to -1, matching equals, which treats all empty ranges as
            // equal.
            return -1;
        }
        return Float.hashCode(f2) + (Float.hashCode(f) * 31);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
