/*
 * Turns a position within the range f..f2 into progress along a quarter-ellipse arc, or along a
 * straight segment, and gives a constant-speed velocity along it. The constructor sums arc length
 * degree by degree, normalises it and inverts it into lookupTable, which maps linear progress to
 * the angle fraction that covers an equal share of arc length. setProgress stores sinAngle and
 * cosAngle from that table, and the velocity getters read those fields, so setProgress must run
 * first. The constructor also overwrites entries of the static FlingSnapNode.ARC_TABLE.
 */
package app.motion;

import java.util.Arrays;

public final class ArcEasing {
    public final float[] lookupTable;
    public final float scaledDeltaX;
    public final float scaledDeltaY;
    public float cosAngle;
    public float sinAngle;
    public final float direction;
    public final float inverseRange;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final float controlX;
    public final float controlY;
    public final float originX;
    public final float originY;
    public final float totalLength;
    public final float scaledLength;
    public final boolean isLinear;

    public ArcEasing(int arcMode, float f, float f2, float f3, float f4, float f5, float f6) {
        this.startX = f;
        this.endX = f2;
        this.startY = f3;
        this.endY = f4;
        this.controlX = f5;
        this.controlY = f6;
        float deltaX2 = f5 - f3;
        float deltaY2 = f6 - f4;
        // Mode 1 always flips the arc, mode 4 flips it when f6 - f4 is positive and mode 5 when it
        // is negative; any other mode keeps direction at 1.
        boolean isArcAbove = arcMode == 1 || (arcMode == 4 ? deltaY2 > 0.0f : arcMode == 5 && deltaY2 < 0.0f);
        this.direction = isArcAbove ? -1.0f : 1.0f;
        float range = f2 - f;
        this.inverseRange = 1 / range;

        int resolution = 100;
        float[] lookupTable2 = new float[resolution + 1];
        this.lookupTable = lookupTable2;

        // Mode 3, or an offset under 0.001 on either axis, falls back to a straight segment.
        boolean isStraightLine = arcMode == 3 || Math.abs(deltaX2) < 0.001f || Math.abs(deltaY2) < 0.001f;
        this.isLinear = isStraightLine;

        if (isStraightLine) {
            float distance = (float) Math.hypot(deltaY2, deltaX2);
            this.totalLength = distance;
            this.scaledLength = distance * this.inverseRange;
            // In this branch originX and originY hold per-unit-of-range rates, scaledDeltaX and
            // scaledDeltaY are NaN so the velocity getters yield NaN, and lookupTable stays all
            // zero.
            this.originX = deltaX2 * this.inverseRange;
            this.originY = deltaY2 * this.inverseRange;
            this.scaledDeltaX = Float.NaN;
            this.scaledDeltaY = Float.NaN;
            return;
        }

        float scaledDeltaX = deltaX2 * this.direction;
        this.scaledDeltaX = scaledDeltaX;
        float scaledDeltaY = deltaY2 * (-this.direction);
        this.scaledDeltaY = scaledDeltaY;
        float arcX = isArcAbove ? f5 : f3;
        this.originX = arcX;
        float arcY = isArcAbove ? f4 : f6;
        this.originY = arcY;
        int steps = 90;
        float[] table = FlingSnapNode.ARC_TABLE;
        float angleScale = 90.0f;
        float controlOriginY = f5 - f3;
        float controlOriginX = f4 - f6;
        // the quarter ellipse starts at angle 0, i.e. at (0, controlOriginX)
        float prevX = 0.0f;
        float prevY = controlOriginX;
        float accumulatedLength = 0.0f;
        // cumulative arc length at each degree of the quarter ellipse
        for (int row = 1; row <= steps; row++) {
            // Samples x = sin(theta)·(f5 - f3), y = cos(theta)·(f4 - f6) at 1-degree steps and
            // sums the chord lengths.
            float theta = (float) Math.toRadians((((double) row) * 90.0d) / ((double) steps));
            float sinTheta = (float) Math.sin(theta);
            float cosTheta = (float) Math.cos(theta);
            float currentX = sinTheta * controlOriginY;
            float currentY = cosTheta * controlOriginX;
            float segmentLength = (float) Math.hypot(currentX - prevX, currentY - prevY);
            accumulatedLength += segmentLength;
            table[row] = accumulatedLength;
            prevX = currentX;
            prevY = currentY;
        }
        this.totalLength = accumulatedLength;
        // After this loop table[90] is 1; for a circle, table[k] is about k/90.
        for (int row = 1; row <= steps; row++) {
            table[row] = table[row] / accumulatedLength;
        }
        // invert the normalized length table: progress -> angle fraction
        for (int i = 0; i < lookupTable.length; i++) {
            float targetProgress = ((float) i) / ((float) resolution);
            int foundIndex = Arrays.binarySearch(table, 0, steps + 1, targetProgress);
            if (foundIndex >= 0) {
                lookupTable[i] = ((float) foundIndex) / angleScale;
            } else if (foundIndex == -1) {
                lookupTable[i] = 0.0f;
            } else {
                // A miss returns -(insertion point) - 1, so the target lies between table[rightIdx
                // - 2] and table[rightIdx - 1]; for example, 0.5 between table[44] and table[45]
                // gives foundIndex -46, rightIdx 46 and a result of (44 + fraction)/90.
                int rightIdx = -foundIndex;
                float prev = table[rightIdx - 2];
                lookupTable[i] = ((((targetProgress - prev) / (table[rightIdx - 1] - prev)) + ((float) (rightIdx - 2))) / angleScale);
            }
        }
        this.scaledLength = this.totalLength * this.inverseRange;
    }

    /**
     * Scales the tangent (dx, -scaledDeltaY·sinAngle) to length scaledLength; the local dy is that
     * tangent's length, so the velocity's magnitude equals scaledLength at every angle.
     */
    public final float getVelocityX() {
        float dx = this.scaledDeltaX * this.cosAngle;
        float dy = (float) Math.hypot(dx, (-this.scaledDeltaY) * this.sinAngle);
        float currentDistance = this.scaledLength;
        return (dx * this.direction) * (currentDistance / dy);
    }

    public final float getVelocityY() {
        float dx = this.scaledDeltaX * this.cosAngle;
        float dy = (-this.scaledDeltaY) * this.sinAngle;
        float hypot = (float) Math.hypot(dx, dy);
        float currentDistance = this.scaledLength;
        return (dy * this.direction) * (currentDistance / hypot);
    }

    public final void setProgress(float x) {
        // With direction -1, progress counts back from endX, and a t at or beyond either end is
        // clamped to 0 or 1 before the table is read. For t = 0.257 the index is 25 and the
        // remainder 0.7, so the result interpolates 70% of the way from lookupTable[25] to
        // lookupTable[26].
        float t = this.inverseRange * (this.direction == -1.0f ? this.endX - x : x - this.startX);
        float progressRatio = 0.0f;
        if (!(t <= 0.0f)) {
            progressRatio = 1.0f;

            if (!(t >= 1.0f)) {
                float scaledT = t * 100.0f;
                int index = (int) scaledT;
                float remainingT = scaledT - index;
                progressRatio = (this.lookupTable[index] + ((this.lookupTable[index + 1] - this.lookupTable[index]) * remainingT));
            }
        }
        // fraction of a quarter turn, in radians
        double angleRad = progressRatio * 1.5707964f;
        this.sinAngle = (float) Math.sin(angleRad);
        this.cosAngle = (float) Math.cos(angleRad);
    }
}
