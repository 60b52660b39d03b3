/*
 * Feeds pointer positions into a motion tracker and fits a least-squares polynomial to sampled
 * points. updateTracker clears both axis sample buffers on a press, or on a release after a pause,
 * and otherwise appends the historical positions and then the current one, each moved by an
 * offset. solvePolynomialFit orthonormalizes the rows of x powers using dot, then back-substitutes
 * to get up to three coefficients.
 */
package app.coroutines;

import app.misc.ByteArrays;
import app.checks.Assertions;
import app.collections.EmptyItems;
import app.geometry.ChangeEvent;
import app.input.HistoricalSample;
import app.input.Item;
import app.input.ItemFilter;
import app.velocity.AxisTracker;
import app.velocity.MotionTracker;
import app.velocity.TrackedPointer;
import java.util.List;

public abstract class TrackingMath {
    /**
     * offset is added to every position through ChangeEvent.shift before the position reaches the
     * tracker.
     */
    public static final void updateTracker(TrackedPointer pointer, Item item, long offset) {
        MotionTracker tracker = pointer.tracker;
        tracker.getClass();
        AxisTracker yAxis = tracker.yAxis;
        AxisTracker xAxis = tracker.xAxis;
        // A new press clears both axes and lastEventTime, so samples from the previous gesture
        // never mix into this one.
        if (ItemFilter.changedToDown(item)) {
            ByteArrays.fill(xAxis.samples, null);
            xAxis.index = 0;
            ByteArrays.fill(yAxis.samples, null);
            yAxis.index = 0;
            tracker.lastEventTime = 0L;
        }
        long time = item.time;
        // A release adds no position. Otherwise, historical samples go in list order, with a null
        // history treated as empty, followed by the event's own position.
        if (!ItemFilter.changedToUp(item)) {
            List history = item.historical;
            List samples = history != null ? history : EmptyItems.LIST;
            int size = samples.size();
            int i = 0;
            while (i < size) {
                HistoricalSample sample = (HistoricalSample) samples.get(i);
                tracker.addPosition(sample.time, ChangeEvent.shift(sample.position, offset));
                i++;
            }
            tracker.addPosition(time, ChangeEvent.shift(item.position, offset));
        }
        // A release after more than 40 ms without movement starts tracking over.
        if (ItemFilter.changedToUp(item) && time - tracker.lastEventTime > 40) {
            // Example: a previous event at 1,000 and a release at 1,045 give 45 > 40, so the
            // buffers are cleared here.
            ByteArrays.fill(xAxis.samples, null);
            xAxis.index = 0;
            ByteArrays.fill(yAxis.samples, null);
            yAxis.index = 0;
            tracker.lastEventTime = 0;
        }
        // This is set after the check so that the gap above is measured from the previous event.
        tracker.lastEventTime = time;
    }

    /**
     * The loop length comes from first, so second must be at least as long.
     */
    public static final float dot(float[] first, float[] second) {
        int length = first.length;
        float f = 0.0f;
        for (int i = 0; i < length; i++) {
            f += first[i] * second[i];
        }
        return f;
    }

    // Least-squares polynomial fit (degree at most 2) through QR decomposition.
    public static final void solvePolynomialFit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // Zero samples are reported through Assertions.fail. x and y need sampleCount entries, and
        // coefficients needs degree + 1.
        if (sampleCount == 0) {
            Assertions.fail("At least one point must be provided");
        }
        // Degree starts at 2 and is lowered to sampleCount - 1: one sample fits a constant, two
        // fit a line, and three or more fit a parabola.
        int degree = 2;
        if (2 >= sampleCount) {
            degree = sampleCount - 1;
        }
        int termCount = degree + 1;
        float[][] powers = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            powers[row] = new float[sampleCount];
        }
        // Row k holds x^k for each sample; for example, x = 3 gives the column 1, 3, 9.
        for (int col = 0; col < sampleCount; col++) {
            powers[0][col] = 1.0f;
            for (int row = 1; row < termCount; row++) {
                powers[row][col] = powers[row - 1][col] * x[col];
            }
        }
        float[][] orthonormal = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            orthonormal[row] = new float[sampleCount];
        }
        float[][] upper = new float[termCount][];
        for (int row = 0; row < termCount; row++) {
            upper[row] = new float[termCount];
        }
        // Modified Gram-Schmidt: each copied power row has its projection onto every earlier
        // orthonormal row removed, using the row as updated so far.
        for (int row = 0; row < termCount; row++) {
            float[] basisRow = orthonormal[row];
            float[] powerRow = powers[row];
            powerRow.getClass();
            basisRow.getClass();
            System.arraycopy(powerRow, 0, basisRow, 0, sampleCount);
            for (int previous = 0; previous < row; previous++) {
                float[] previousRow = orthonormal[previous];
                float projection = dot(basisRow, previousRow);
                for (int col = 0; col < sampleCount; col++) {
                    basisRow[col] = basisRow[col] - (previousRow[col] * projection);
                }
            }
            float norm = (float) Math.sqrt((double) dot(basisRow, basisRow));
            // The floor on the norm keeps the division finite when rows are dependent, for example
            // when all x values are equal.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverseNorm = 1.0f / norm;
            for (int col = 0; col < sampleCount; col++) {
                basisRow[col] = basisRow[col] * inverseNorm;
            }
            float[] upperRow = upper[row];
            for (int col = 0; col < termCount; col++) {
                // R is upper triangular: each entry at or above the diagonal is the basis row
                // dotted with power row col, and entries below it are zero.
                upperRow[col] = col < row ? 0.0f : dot(basisRow, powers[col]);
            }
        }
        // Back substitution runs from the highest term down. Each coefficient is the basis row
        // dotted with y, minus the already solved higher terms times R, divided by the diagonal
        // entry.
        for (int row = degree; -1 < row; row += -1) {
            float value = dot(orthonormal[row], y);
            float[] upperRow = upper[row];
            int next = row + 1;
            if (next <= degree) {
                int col = degree;
                while (true) {
                    value -= upperRow[col] * coefficients[col];
                    if (col == next) {
                        break;
                    }
                    col--;
                }
            }
            // coefficients[k] multiplies x^k; for example, x {0,1,2} with y {1,3,5} gives about
            // {1, 2, 0}.
            coefficients[row] = value / upperRow[row];
        }
    }
}
