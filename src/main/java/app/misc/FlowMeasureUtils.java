package app.misc;

import app.snap.SnapTarget;
import app.tasks.Orientation;

public abstract class FlowMeasureUtils {

    public static final float getMainAxisSize(SnapTarget snapTarget) {
        // The offset packs x in the high 32 bits and y in the low 32 bits.
        if (snapTarget.properties().orientation == Orientation.Horizontal) {
            return Float.intBitsToFloat((int) (snapTarget.offset() >> 32));
        } else {
            return Float.intBitsToFloat((int) (snapTarget.offset() & 0xffffffffL));
        }
    }

    /**
     * Reversed targets test -distance, other targets test the main-axis offset. Zero, negative
     * values and NaN all count as at the edge.
     */
    public static final boolean isAtEdge(SnapTarget snapTarget, float distance) {
        // Called only so that a null properties() throws before the check.
        snapTarget.properties().getClass();
        return !((snapTarget.isReversed() ? -distance : getMainAxisSize(snapTarget)) > 0.0f);
    }
}
