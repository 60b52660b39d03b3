/*
 * Returns value unchanged when fraction is NaN or at least 1; otherwise it copies value through
 * ColorUtils with its alpha multiplied by fraction.
 */
package app.coroutines;

import app.graphics.ColorUtils;

public abstract class ScaleMath {
    public static final long scaleDuration(long value, float fraction) {
        return (Float.isNaN(fraction) || fraction >= 1.0f) ? value : ColorUtils.copy(value, ColorUtils.alpha(value) * fraction, 0.0f, 14);
    }
}
