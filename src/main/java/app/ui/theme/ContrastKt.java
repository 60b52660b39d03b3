/*
 * Returns a foreground colour that reaches a 4.5:1 contrast ratio against a background, unchanged
 * if it already does, otherwise blended toward black or white by bisection.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public abstract class ContrastKt {
    public static final long ensureContrast(long fg, long bg) {
        float bgL = ColorKt.luminance_8_81llA(bg);
        float fgL = ColorKt.luminance_8_81llA(fg);
        float currentContrast = (Math.max(fgL, bgL) + 0.05f) / (Math.min(fgL, bgL) + 0.05f);
        if (currentContrast >= 4.5f) {
            return fg;
        }
        long targetMix = bgL > 0.179f ? Color.Companion.getBlack_0d7_KjU() : Color.Companion.getWhite_0d7_KjU();
        float low = 0.0f;
        float high = 1.0f;
        // high only ever takes passing fractions, so after twelve halvings (precision 1/4096) the
        // blend passes, or is pure black or white when no tested fraction did.
        for (int i = 0; i < 12; i++) {
            float mid = (low + high) / 2.0f;
            long adjusted = ColorKt.lerp_jxsXWHM(fg, targetMix, mid);
            float adjL = ColorKt.luminance_8_81llA(adjusted);
            float ratio = (Math.max(adjL, bgL) + 0.05f) / (Math.min(adjL, bgL) + 0.05f);
            if (ratio >= 4.5f) {
                high = mid;
            } else {
                low = mid;
            }
        }
        return ColorKt.lerp_jxsXWHM(fg, targetMix, high);
    }
}
